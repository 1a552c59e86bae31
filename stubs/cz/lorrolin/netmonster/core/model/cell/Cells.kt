// Stand-in for the cell library cz.lorrolin.netmonster.core, which no registry serves: only what the app calls.
package cz.lorrolin.netmonster.core.model.cell

import cz.lorrolin.netmonster.core.model.connection.IConnection
import cz.lorrolin.netmonster.core.model.signal.SignalCdma
import cz.lorrolin.netmonster.core.model.signal.SignalGsm
import cz.lorrolin.netmonster.core.model.signal.SignalLte
import cz.lorrolin.netmonster.core.model.signal.SignalNr
import cz.lorrolin.netmonster.core.model.signal.SignalTdscdma
import cz.lorrolin.netmonster.core.model.signal.SignalWcdma

/** One visible cell; [network] is MCC and MNC ("214-07"), null where the modem gives none. */
sealed interface ICell {
    val network: String?
    val connectionStatus: IConnection
}

data class CellGsm(
    override val network: String?, val cid: Int?, val lac: Int?, val arfcn: Int?,
    val signal: SignalGsm, override val connectionStatus: IConnection,
) : ICell

data class CellWcdma(
    override val network: String?, val ci: Int?, val lac: Int?, val psc: Int?,
    val signal: SignalWcdma, override val connectionStatus: IConnection,
) : ICell

data class CellLte(
    override val network: String?, val eci: Int?, val tac: Int?, val pci: Int?,
    val signal: SignalLte, override val connectionStatus: IConnection,
) : ICell

data class CellNr(
    override val network: String?, val nci: Long?, val tac: Int?, val pci: Int?,
    val signal: SignalNr, override val connectionStatus: IConnection,
) : ICell

data class CellCdma(
    override val network: String?, val bid: Int?, val nid: Int?, val sid: Int?,
    val signal: SignalCdma, override val connectionStatus: IConnection,
) : ICell

data class CellTdscdma(
    override val network: String?, val ci: Int?, val lac: Int?, val cpid: Int?,
    val signal: SignalTdscdma, override val connectionStatus: IConnection,
) : ICell
