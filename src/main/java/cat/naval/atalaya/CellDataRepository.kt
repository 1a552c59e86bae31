/*
 * Keeps one shared NetworkData in a state flow and rebuilds it on each refresh from the telephony
 * layer. The list of visible cells and the airplane flag are replaced every time. The serving
 * cell's signal is appended to the history for its technology, so those lists grow from one
 * refresh to the next. Screens only collect networkDataFlow, and refresh is the single path that
 * writes.
 */
package cat.naval.atalaya

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import cat.naval.atalaya.base.network.NetworkData
import cz.lorrolin.netmonster.core.CellSource
import cz.lorrolin.netmonster.core.model.cell.CellCdma
import cz.lorrolin.netmonster.core.model.cell.CellGsm
import cz.lorrolin.netmonster.core.model.cell.CellLte
import cz.lorrolin.netmonster.core.model.cell.CellNr
import cz.lorrolin.netmonster.core.model.cell.CellTdscdma
import cz.lorrolin.netmonster.core.model.cell.CellWcdma
import cz.lorrolin.netmonster.core.model.connection.PrimaryConnection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** Holds what the phone's telephony layer last reported; [refresh] reads it anew. */
object CellDataRepository {
    /**
     * Private and mutable, while networkDataFlow is a read-only view of it. Because a StateFlow
     * only emits values that differ, a refresh that changes nothing (the same cells, the same
     * flag, no serving cell) causes no recomposition.
     */
    private val networkData = MutableStateFlow(NetworkData())
    val networkDataFlow: StateFlow<NetworkData> = networkData.asStateFlow()

    /** Takes the visible cells and the airplane-mode setting, and appends the serving cell's reading to its history. */
    fun refresh(context: Context) {
        // Android refuses the cells without location permission, which the activity asks for.
        val located = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        // Without the permission the list is empty, so that round also finds no serving cell and
        // appends nothing to any history.
        val cells = if (located) CellSource.getCells(context) else emptyList()
        // A missing setting reads as the default 0, which counts as off; any non-zero value counts
        // as on.
        val airplane = Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
        // update re-runs the lambda if another write landed first, so a concurrent refresh cannot
        // drop an appended reading.
        networkData.update { data ->
            val next = data.copy(cells = cells, isAirplaneEnabled = airplane)
            // The serving cell is the first whose status equals a new PrimaryConnection. For
            // example, with a serving LTE cell and a neighbour GSM cell, only lteSignal gains one
            // entry. ICell is sealed, so this when needs no else branch.
            when (val serving = cells.firstOrNull { it.connectionStatus == PrimaryConnection() }) {
                is CellGsm -> next.copy(gsmSignal = next.gsmSignal + serving.signal)
                is CellWcdma -> next.copy(wcdmaSignal = next.wcdmaSignal + serving.signal)
                is CellLte -> next.copy(lteSignal = next.lteSignal + serving.signal)
                is CellNr -> next.copy(nrSignal = next.nrSignal + serving.signal)
                is CellCdma -> next.copy(cdmaSignal = next.cdmaSignal + serving.signal)
                is CellTdscdma -> next.copy(tdscdmaSignal = next.tdscdmaSignal + serving.signal)
                // With no serving cell, such as a neighbour-only feed or an empty list, the
                // histories stay as they were and only the cells and the flag change.
                null -> next
            }
        }
    }
}
