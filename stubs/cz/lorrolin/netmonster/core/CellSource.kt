// Stand-in for the cell library cz.lorrolin.netmonster.core, which no registry serves: only what the app calls.
package cz.lorrolin.netmonster.core

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.CellIdentityNr
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthNr
import android.telephony.TelephonyManager
import cz.lorrolin.netmonster.core.model.cell.CellCdma
import cz.lorrolin.netmonster.core.model.cell.CellGsm
import cz.lorrolin.netmonster.core.model.cell.CellLte
import cz.lorrolin.netmonster.core.model.cell.CellNr
import cz.lorrolin.netmonster.core.model.cell.CellTdscdma
import cz.lorrolin.netmonster.core.model.cell.CellWcdma
import cz.lorrolin.netmonster.core.model.cell.ICell
import cz.lorrolin.netmonster.core.model.connection.NoneConnection
import cz.lorrolin.netmonster.core.model.connection.PrimaryConnection
import cz.lorrolin.netmonster.core.model.signal.SignalCdma
import cz.lorrolin.netmonster.core.model.signal.SignalGsm
import cz.lorrolin.netmonster.core.model.signal.SignalLte
import cz.lorrolin.netmonster.core.model.signal.SignalNr
import cz.lorrolin.netmonster.core.model.signal.SignalTdscdma
import cz.lorrolin.netmonster.core.model.signal.SignalWcdma

/** Reads the modem's cell infos and converts each into the library's model; other kinds are skipped. */
object CellSource {
    /** Needs ACCESS_FINE_LOCATION, as [TelephonyManager.getAllCellInfo] does. */
    @SuppressLint("MissingPermission")
    fun getCells(context: Context): List<ICell> =
        context.getSystemService(TelephonyManager::class.java)?.allCellInfo.orEmpty().mapNotNull(::convert)

    private fun Int.valid() = takeIf { it != CellInfo.UNAVAILABLE }
    private fun network(mcc: String?, mnc: String?) = if (mcc != null && mnc != null) "$mcc-$mnc" else null

    private fun convert(info: CellInfo): ICell? {
        val status = if (info.isRegistered) PrimaryConnection() else NoneConnection()
        return when (info) {
            is CellInfoGsm -> with(info.cellIdentity) {
                val s = info.cellSignalStrength
                CellGsm(network(mccString, mncString), cid.valid(), lac.valid(), arfcn.valid(),
                    SignalGsm(s.rssi.valid(), s.timingAdvance.valid()), status)
            }
            is CellInfoWcdma -> with(info.cellIdentity) {
                val s = info.cellSignalStrength
                // Android gives no WCDMA RSSI; dBm is the RSCP.
                CellWcdma(network(mccString, mncString), cid.valid(), lac.valid(), psc.valid(),
                    SignalWcdma(null, s.dbm.valid(), s.ecNo.valid()), status)
            }
            is CellInfoLte -> with(info.cellIdentity) {
                val s = info.cellSignalStrength
                CellLte(network(mccString, mncString), ci.valid(), tac.valid(), pci.valid(),
                    SignalLte(s.rssi.valid(), s.rsrp.valid(), s.rsrq.valid(), s.rssnr.valid()), status)
            }
            is CellInfoNr -> with(info.cellIdentity as CellIdentityNr) {
                val s = info.cellSignalStrength as CellSignalStrengthNr
                CellNr(network(mccString, mncString), nci.takeIf { it != CellInfo.UNAVAILABLE_LONG }, tac.valid(),
                    pci.valid(), SignalNr(s.ssRsrp.valid(), s.ssRsrq.valid(), s.ssSinr.valid()), status)
            }
            is CellInfoCdma -> with(info.cellIdentity) {
                val s = info.cellSignalStrength
                // Ec/Io comes in tenths of a dB.
                CellCdma(null, basestationId.valid(), networkId.valid(), systemId.valid(),
                    SignalCdma(s.cdmaDbm.valid(), s.cdmaEcio.valid()?.div(10.0)), status)
            }
            is CellInfoTdscdma -> with(info.cellIdentity) {
                val s = info.cellSignalStrength
                // Android gives no TD-SCDMA RSSI.
                CellTdscdma(network(mccString, mncString), cid.valid(), lac.valid(), cpid.valid(),
                    SignalTdscdma(null, s.rscp.valid()), status)
            }
            else -> null
        }
    }
}
