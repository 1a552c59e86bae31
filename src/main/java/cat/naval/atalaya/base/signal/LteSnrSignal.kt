package cat.naval.atalaya.base.signal

/**
 * Rates an LTE SNR in dB and declares display bounds of 0 to 30 dB.
 */
class LteSnrSignal<T>(extractor: (T) -> Number?) : SignalMeasure<T>("SNR", extractor, "dB", minValue = 0f, maxValue = 30f) {
    override fun evaluate(value: Float?) = when {
        value == null -> SignalQuality.NONE
        // Zero or below gives POOR here, not NONE, and 13 gives MODERATE.
        value <= 0f -> SignalQuality.POOR
        value in 0f..13f -> SignalQuality.MODERATE
        value > 13f && value < 20f -> SignalQuality.GOOD
        else -> SignalQuality.GREAT
    }
}
