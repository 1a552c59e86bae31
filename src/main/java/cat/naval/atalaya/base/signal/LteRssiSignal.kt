package cat.naval.atalaya.base.signal

/**
 * Rates an LTE RSSI in dBm and declares display bounds of -120 to -40 dBm.
 */
class LteRssiSignal<T>(extractor: (T) -> Number?) : SignalMeasure<T>("RSSI", extractor, "dBm", minValue = -120f, maxValue = -40f) {
    override fun evaluate(value: Float?) = when {
        value == null -> SignalQuality.NONE
        value <= -95f -> SignalQuality.NONE
        // The first match wins, so -85 gives POOR, -75 gives MODERATE and -65 gives GREAT.
        value in -95f..-85f -> SignalQuality.POOR
        value in -85f..-75f -> SignalQuality.MODERATE
        value > -75f && value < -65f -> SignalQuality.GOOD
        else -> SignalQuality.GREAT
    }
}
