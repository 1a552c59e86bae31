package cat.naval.atalaya.ui.screens.cells

/**
 * Returns null for every item: the content type when none is given, so all items share one.
 */
object NoKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
