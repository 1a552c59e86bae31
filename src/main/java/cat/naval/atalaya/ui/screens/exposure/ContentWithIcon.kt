/*
 * A layout helper: a full-width row with 16 dp padding, the icon centred vertically, a 16 dp gap,
 * then the caller's content stacked with 4 dp between children.
 */
package cat.naval.atalaya.ui.screens.exposure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * An icon at the start, with the content stacked in a column beside it.
 */
@Composable
fun ContentWithIcon(icon: @Composable () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        icon()
        // content is passed straight to Column, so it runs in ColumnScope and can use modifiers
        // that belong to a column.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp), content = content)
    }
}
