/*
 * Turns a per-item key function into an index-based one over items.
 */
package cat.naval.atalaya.ui.screens.cells

class KeyLambda(private val key: (Any?) -> Any, private val items: List<Any>) : (Int) -> Any {
    override fun invoke(idx: Int): Any {
        return key(items[idx])
    }
}
