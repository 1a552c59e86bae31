/*
 * Rates a GSM timing advance, which has no unit, with display bounds 0 to 60; larger values rate
 * worse.
 */
package cat.naval.atalaya.base.signal

class GsmTaSignal<T>(extractor: (T) -> Number?) : SignalMeasure<T>("TA", extractor, null, minValue = 0f, maxValue = 60f) {
    override fun evaluate(value: Float?): SignalQuality {
        return when {
            value == null -> SignalQuality.NONE
            // For example, 50 gives POOR, 30 MODERATE, 25 GOOD and 10 GREAT.
            value >= 50 -> SignalQuality.POOR
            value < 50 && value >= 30 -> SignalQuality.MODERATE
            value < 30 && value >= 20 -> SignalQuality.GOOD
            else -> SignalQuality.GREAT
        }
    }
}
