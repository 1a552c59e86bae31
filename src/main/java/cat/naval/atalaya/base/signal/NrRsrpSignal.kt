package cat.naval.atalaya.base.signal

/**
 * Rates a 5G NR SS RSRP in dBm and declares display bounds of -130 to -40 dBm.
 */
class NrRsrpSignal<T>(extractor: (T) -> Number?) : SignalMeasure<T>("SS RSRP", extractor, "dBm", minValue = -130f, maxValue = -40f) {
    override fun evaluate(value: Float?) = when {
        value == null -> SignalQuality.NONE
        value <= -100f -> SignalQuality.NONE
        // Branch order settles shared ends, so -90 gives POOR and -80 gives GOOD.
        value in -100f..-90f -> SignalQuality.POOR
        value in -90f..-80f -> SignalQuality.GOOD
        else -> SignalQuality.GREAT
    }
}
