/*
 * Holds one measure's display data: its icon, name, value series, current reading, unit, rated
 * quality and display bounds.
 */
package cat.naval.atalaya.base.signal

import androidx.annotation.DrawableRes

data class SignalInfo(
    @DrawableRes val iconDrawable: Int,
    val name: String,
    val values: List<Float>,
    val currentValue: Float,
    val unit: String?,
    val quality: SignalQuality,
    val maxValue: Float,
    val minValue: Float
)
