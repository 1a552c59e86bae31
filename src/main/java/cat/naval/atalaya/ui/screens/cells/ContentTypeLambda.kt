/*
 * Adapts a per-item content-type function into an index-based one by reading items[index].
 */
package cat.naval.atalaya.ui.screens.cells

class ContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
