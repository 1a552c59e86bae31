package cat.naval.atalaya.base.signal

/**
 * Rates an LTE RSRP in dBm and declares display bounds of -120 to -20 dBm.
 */
class LteRsrpSignal<T>(extractor: (T) -> Number?) : SignalMeasure<T>("RSRP", extractor, "dBm", minValue = -120f, maxValue = -20f) {
    override fun evaluate(value: Float?) = when {
        value == null -> SignalQuality.NONE
        value <= -100f -> SignalQuality.NONE
        // The ranges share their ends, so -90 matches POOR first.
        value in -100f..-90f -> SignalQuality.POOR
        value in -90f..-80f -> SignalQuality.GOOD
        else -> SignalQuality.GREAT
    }
}
