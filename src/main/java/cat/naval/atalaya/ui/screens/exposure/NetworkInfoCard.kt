/*
 * A card that summarises the serving cell, which the caller picks and may pass as null.
 * networkData adds only the number of visible cells. The technology and identity lines come from
 * the functions used on the Cells tab, so both places show the same text.
 */
package cat.naval.atalaya.ui.screens.exposure

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cat.naval.atalaya.base.network.NetworkData
import cat.naval.atalaya.ui.screens.cells.identity
import cat.naval.atalaya.ui.screens.cells.technology
import cz.lorrolin.netmonster.core.model.cell.ICell

/**
 * The serving cell's technology, network and identity, or a line saying there is none.
 */
@Composable
fun NetworkInfoCard(networkData: NetworkData, primaryCellInfo: ICell?) {
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text("Serving cell", style = MaterialTheme.typography.titleLarge)
            // For example, a feed with only a neighbour GSM cell shows "No serving cell" and
            // "Visible cells: 1".
            if (primaryCellInfo == null) {
                Text("No serving cell")
            } else {
                // network holds MCC and MNC joined by a dash, so a fed LTE cell shows "LTE ·
                // network 214-07". A missing network shows "unknown".
                Text("${primaryCellInfo.technology()} · network ${primaryCellInfo.network ?: "unknown"}")
                Text(primaryCellInfo.identity())
            }
            // This counts the raw list before any duplicates are removed, so it can be larger than
            // the number of rows on the Cells tab.
            Text("Visible cells: ${networkData.cells.size}", style = MaterialTheme.typography.bodySmall)
        }
    }
}
