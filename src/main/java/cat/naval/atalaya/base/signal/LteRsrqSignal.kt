package cat.naval.atalaya.base.signal

/**
 * Rates an LTE RSRQ in dB and declares display bounds of -20 to 0 dB.
 */
class LteRsrqSignal<T>(extractor: (T) -> Number?) : SignalMeasure<T>("RSRQ", extractor, "dB", minValue = -20f, maxValue = 0f) {
    override fun evaluate(value: Float?) = when {
        value == null -> SignalQuality.NONE
        value <= -20f -> SignalQuality.NONE
        // Order settles shared ends, so -15 gives POOR and -10 gives GOOD.
        value in -20f..-15f -> SignalQuality.POOR
        value in -15f..-10f -> SignalQuality.GOOD
        else -> SignalQuality.GREAT
    }
}
