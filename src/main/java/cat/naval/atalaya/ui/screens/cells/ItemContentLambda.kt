/*
 * Gives a lazy list its per-index item content: each index renders that cell as a
 * LocationItemView.
 */
package cat.naval.atalaya.ui.screens.cells

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cz.lorrolin.netmonster.core.model.cell.ICell

class ItemContentLambda(private val items: List<ICell>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, idx: Int) {
        // animateItem is only reachable with LazyItemScope as receiver, so with(scope) supplies
        // it.
        LocationItemView(items[idx], modifier = with(scope) { Modifier.animateItem() })
    }
}
