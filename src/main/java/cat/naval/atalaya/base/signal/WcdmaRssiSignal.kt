package cat.naval.atalaya.base.signal

/**
 * Rates a WCDMA RSSI in dBm, using the GSM RXL bands, and declares display bounds of -120 to -50
 * dBm.
 */
class WcdmaRssiSignal<T>(extractor: (T) -> Number?) : SignalMeasure<T>("RSSI", extractor, "dBm", minValue = -120f, maxValue = -50f) {
    override fun evaluate(value: Float?): SignalQuality {
        return when {
            value == null -> SignalQuality.NONE
            value <= -110f -> SignalQuality.NONE
            // The first match wins, so -110 gives NONE, -100 gives POOR and -70 gives GREAT.
            value in -110f..-100f -> SignalQuality.POOR
            value in -100f..-86f -> SignalQuality.MODERATE
            value >= -85f && value < -70f -> SignalQuality.GOOD
            else -> SignalQuality.GREAT
        }
    }
}
