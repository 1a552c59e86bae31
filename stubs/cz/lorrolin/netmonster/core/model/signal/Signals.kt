// Stand-in for the cell library cz.lorrolin.netmonster.core, which no registry serves: only what the app calls.
// Each reading is null where the modem does not report it.
package cz.lorrolin.netmonster.core.model.signal

data class SignalGsm(val rssi: Int?, val timingAdvance: Int?)

data class SignalWcdma(val rssi: Int?, val rscp: Int?, val ecno: Int?)

data class SignalLte(val rssi: Int?, val rsrp: Int?, val rsrq: Int?, val snr: Int?)

data class SignalNr(val ssRsrp: Int?, val ssRsrq: Int?, val ssSinr: Int?)

/** cdmaEcio in dB. */
data class SignalCdma(val cdmaRssi: Int?, val cdmaEcio: Double?)

data class SignalTdscdma(val rssi: Int?, val rscp: Int?)
