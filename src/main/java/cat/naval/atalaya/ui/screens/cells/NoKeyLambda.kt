package cat.naval.atalaya.ui.screens.cells

/**
 * Returns null for every item, so no explicit key is supplied.
 */
object NoKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
