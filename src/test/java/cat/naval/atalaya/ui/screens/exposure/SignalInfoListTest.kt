/*
 * Tests toSignalInfoList, which turns a reading history into cards: one per measure that has at
 * least one non-null value. A card's values skip the nulls and keep their order, and its current
 * value and grade come from the last reading.
 */
package cat.naval.atalaya.ui.screens.exposure

import cat.naval.atalaya.base.signal.LteRsrpSignal
import cat.naval.atalaya.base.signal.LteRssiSignal
import cat.naval.atalaya.base.signal.SignalQuality
import cz.lorrolin.netmonster.core.model.signal.SignalLte
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SignalInfoListTest {
    /**
     * SignalLte takes rssi, rsrp, rsrq and snr in that order, so the readings below give every
     * RSSI as null.
     */
    private val measures = listOf(LteRssiSignal<SignalLte> { it.rssi }, LteRsrpSignal<SignalLte> { it.rsrp })

    @Test
    fun noReadingsGiveNoCards() {
        // An empty history gives an empty list rather than cards without values.
        assertTrue(emptyList<SignalLte>().toSignalInfoList(measures).isEmpty())
    }

    @Test
    fun allNullMeasureIsDroppedAndTheLastReadingIsGraded() {
        // RSSI is null in all three readings, so its card is dropped. The null RSRP in the middle
        // reading is left out, so the values are -110 and -85, and the last value, -85, grades
        // GOOD.
        val readings = listOf(SignalLte(null, -110, -12, 5), SignalLte(null, null, -12, 5), SignalLte(null, -85, -11, 6))
        val cards = readings.toSignalInfoList(measures)
        assertEquals(listOf("RSRP"), cards.map { it.name })
        with(cards.single()) {
            assertEquals(listOf(-110f, -85f), values)
            assertEquals(-85f, currentValue)
            assertEquals(SignalQuality.GOOD, quality)
        }
    }
}
