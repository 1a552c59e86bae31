/*
 * Collects the shared network data flow and recomposes on each new value. It shows either the
 * airplane card or the network and signal sections for the primary cell.
 */
package cat.naval.atalaya.ui.screens.exposure

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cat.naval.atalaya.CellDataRepository
import cz.lorrolin.netmonster.core.model.connection.PrimaryConnection

@Composable
fun ExposureScreen() {
    val networkData by CellDataRepository.networkDataFlow.collectAsState()
    // The first cell whose status equals a fresh PrimaryConnection(); null if none, and passed on
    // as is.
    val primaryCellInfo = networkData.cells.firstOrNull { it.connectionStatus == PrimaryConnection() }
    Column {
        // Airplane mode takes precedence, so the network sections are skipped entirely.
        if (networkData.isAirplaneEnabled) {
            AirplaneCard()
        } else {
            NetworkInfoCard(networkData, primaryCellInfo)
            SignalSection(networkData, primaryCellInfo)
        }

    }
}
