/*
 * Fixes the grading thresholds of each signal measure. Each case pairs a reading, or null, with
 * the SignalQuality that evaluate must return. The pairs sit on both sides of each step, so a
 * moved threshold fails a named case. Null always grades NONE.
 */
package cat.naval.atalaya.base.signal

import cat.naval.atalaya.base.signal.SignalQuality.GOOD
import cat.naval.atalaya.base.signal.SignalQuality.GREAT
import cat.naval.atalaya.base.signal.SignalQuality.MODERATE
import cat.naval.atalaya.base.signal.SignalQuality.NONE
import cat.naval.atalaya.base.signal.SignalQuality.POOR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SignalMeasureTest {
    /**
     * Passes the float through unchanged, so each measure grades the test value exactly as
     * written.
     */
    private val id: (Float) -> Number? = { it }

    /**
     * The failure message names the measure and the value, for example "RSRP at -90.0".
     */
    private fun SignalMeasure<Float>.grades(vararg cases: Pair<Float?, SignalQuality>) = cases.forEach { (v, q) ->
        assertEquals("$name at $v", q, evaluate(v))
    }

    @Test
    fun eachMeasureGradesItsBoundariesAndNull() {
        // -86 grades MODERATE and -85 GOOD, which pins that step between them. GSM RXL and WCDMA
        // RSSI must keep the same table.
        GsmRxlSignal(id).grades(null to NONE, -110f to NONE, -100f to POOR, -86f to MODERATE, -85f to GOOD, -70f to GREAT)
        WcdmaRssiSignal(id).grades(null to NONE, -110f to NONE, -100f to POOR, -86f to MODERATE, -85f to GOOD, -70f to GREAT)
        // Timing advance grades the other way round: smaller is better, so 19 is GREAT and 50 is
        // POOR.
        GsmTaSignal(id).grades(null to NONE, 50f to POOR, 30f to MODERATE, 20f to GOOD, 19f to GREAT)
        LteRssiSignal(id).grades(null to NONE, -95f to NONE, -85f to POOR, -75f to MODERATE, -74f to GOOD, -65f to GREAT)
        WcdmaRscpSignal(id).grades(null to NONE, -95f to NONE, -85f to POOR, -75f to MODERATE, -61f to GOOD, -60f to GREAT)
        // Ec/No has no MODERATE case, and -1.5 grades GOOD while -1 grades GREAT.
        WcdmaEcnoSignal(id).grades(null to NONE, -9f to NONE, -6f to POOR, -1.5f to GOOD, -1f to GREAT)
        // RSRP and RSRQ never grade MODERATE; a shared boundary takes the lower grade.
        for (rsrp in listOf(LteRsrpSignal(id), NrRsrpSignal(id)))
            // LTE and NR share one table here, so their RSRP thresholds must stay equal.
            rsrp.grades(null to NONE, -100f to NONE, -90f to POOR, -80f to GOOD, -79f to GREAT)
        for (rsrq in listOf(LteRsrqSignal(id), NrRsrqSignal(id)))
            rsrq.grades(null to NONE, -20f to NONE, -15f to POOR, -10f to GOOD, -9f to GREAT)
        // An NR reading lands between its card's bounds, so the chart draws it inside.
        for ((measure, reading) in listOf(NrRsrqSignal(id) to -12f, NrSnrSignal(id) to 18f))
            // NR RSRQ -12 and NR SNR 18 must fall between the measure's minValue and maxValue,
            // inclusive.
            assertTrue(measure.name, reading in measure.minValue..measure.maxValue)
    }

    @Test
    fun lteAndNrSnrDifferAtAndBelowThirteen() {
        // At 0, LTE grades POOR and NR grades NONE. At 13, LTE grades MODERATE and NR grades POOR.
        // Both agree from 14 upwards.
        LteSnrSignal(id).grades(null to NONE, -5f to POOR, 0f to POOR, 13f to MODERATE, 14f to GOOD, 20f to GREAT)
        NrSnrSignal(id).grades(null to NONE, -5f to NONE, 0f to NONE, 13f to POOR, 14f to GOOD, 20f to GREAT)
    }
}
