/*
 * Defines a rated measure with a name, a function that pulls a number from a T, an optional unit,
 * an icon and display bounds.
 */
package cat.naval.atalaya.base.signal

import androidx.annotation.DrawableRes

abstract class SignalMeasure<T>(
    val name: String,
    val extractor: (T) -> Number?,
    val unit: String?,
    @DrawableRes val iconDrawable: Int = 1,
    val minValue: Float,
    val maxValue: Float,
) {
    /**
     * Maps a reading, or null when absent, to a quality level.
     */
    abstract fun evaluate(value: Float?): SignalQuality
}
