package cat.naval.atalaya.base.signal

/**
 * Rates a WCDMA Ec/No in dB and declares display bounds of -20 to 0 dB.
 */
class WcdmaEcnoSignal<T>(extractor: (T) -> Number?) : SignalMeasure<T>("Ec/No", extractor, "dB", minValue = -20f, maxValue = 0f) {
    override fun evaluate(value: Float?): SignalQuality {
        return when {
            value == null -> SignalQuality.NONE
            value <= -9f -> SignalQuality.NONE
            // Order settles shared ends, so -9 gives NONE, -6 gives POOR and -1.5 gives GOOD.
            value in -9f..-6f -> SignalQuality.POOR
            value in -6f..-1.5f -> SignalQuality.GOOD
            else -> SignalQuality.GREAT
        }
    }
}
