package cat.naval.atalaya.base.signal

/**
 * Rates a WCDMA RSCP in dBm and declares display bounds of -120 to -20 dBm.
 */
class WcdmaRscpSignal<T>(extractor: (T) -> Number?) : SignalMeasure<T>("RSCP", extractor, "dBm", minValue = -120f, maxValue = -20f) {
    override fun evaluate(value: Float?): SignalQuality {
        return when {
            value == null -> SignalQuality.NONE
            value <= -95f -> SignalQuality.NONE
            // Branches are tried in order, so -95 gives NONE, -85 gives POOR, -75 gives MODERATE
            // and -60 gives GREAT.
            value in -95f..-85f -> SignalQuality.POOR
            value in -85f..-75f -> SignalQuality.MODERATE
            value > -75f && value < -60f -> SignalQuality.GOOD
            else -> SignalQuality.GREAT
        }
    }
}
