/*
 * Rates a GSM received level in dBm into a quality band and declares display bounds of -120 to -50
 * dBm.
 */
package cat.naval.atalaya.base.signal

class GsmRxlSignal<T>(extractor: (T) -> Number?) : SignalMeasure<T>("RXL", extractor, "dBm", minValue = -120f, maxValue = -50f) {
    override fun evaluate(value: Float?): SignalQuality {
        return when {
            value == null -> SignalQuality.NONE
            // Branches are tried in order, so -110 gives NONE and -100 gives POOR.
            value <= -110f -> SignalQuality.NONE
            value in -110f..-100f -> SignalQuality.POOR
            value in -100f..-86f -> SignalQuality.MODERATE
            value >= -85f && value < -70f -> SignalQuality.GOOD
            else -> SignalQuality.GREAT
        }
    }
}
