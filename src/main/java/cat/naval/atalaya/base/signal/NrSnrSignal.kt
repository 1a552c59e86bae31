package cat.naval.atalaya.base.signal

/**
 * Rates a 5G NR SS SNR in dB and declares display bounds of 0 to 30 dB.
 */
class NrSnrSignal<T>(extractor: (T) -> Number?) : SignalMeasure<T>("SS SNR", extractor, "dB", minValue = 0f, maxValue = 30f) {
    override fun evaluate(value: Float?) = when {
        value == null -> SignalQuality.NONE
        // Zero gives NONE, 13 gives POOR and 20 reaches GREAT.
        value <= 0f -> SignalQuality.NONE
        value in 0f..13f -> SignalQuality.POOR
        value > 13f && value < 20f -> SignalQuality.GOOD
        else -> SignalQuality.GREAT
    }
}
