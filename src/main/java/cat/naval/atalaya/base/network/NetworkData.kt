package cat.naval.atalaya.base.network

import cz.lorrolin.netmonster.core.model.cell.ICell
import cz.lorrolin.netmonster.core.model.signal.SignalCdma
import cz.lorrolin.netmonster.core.model.signal.SignalGsm
import cz.lorrolin.netmonster.core.model.signal.SignalLte
import cz.lorrolin.netmonster.core.model.signal.SignalNr
import cz.lorrolin.netmonster.core.model.signal.SignalTdscdma
import cz.lorrolin.netmonster.core.model.signal.SignalWcdma

/**
 * The cells seen at the last refresh, the airplane-mode setting, and per technology the serving
 * cell's readings, oldest first.
 */
data class NetworkData(
    val cells: List<ICell> = emptyList(),
    val isAirplaneEnabled: Boolean = false,
    val gsmSignal: List<SignalGsm> = emptyList(),
    val wcdmaSignal: List<SignalWcdma> = emptyList(),
    val lteSignal: List<SignalLte> = emptyList(),
    val nrSignal: List<SignalNr> = emptyList(),
    val cdmaSignal: List<SignalCdma> = emptyList(),
    val tdscdmaSignal: List<SignalTdscdma> = emptyList(),
)
