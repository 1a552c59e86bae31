package cat.naval.atalaya.ui.screens.exposure.graph

import android.graphics.Path

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePath

import cat.naval.atalaya.base.signal.SignalQuality

/**
 * A composable that renders a performance chart displaying a list of float values.
 *
 * The chart visually represents the input signal over time, with an emphasis on the most recent data points.
 * The line and area under the curve change color based on the signal quality.
 *
 * @param modifier Modifier to be applied to the layout.
 * @param list The list of float values to be displayed in the chart.
 * @param quality The quality of the signal, which determines the color of the chart.
 * @param minValue The minimum value of the chart's range. If not provided, it is calculated from the `list`.
 * @param maxValue The maximum value of the chart's range. If not provided, it is calculated from the `list`.
 */
@Composable
fun PerformanceChart(
    modifier: Modifier = Modifier,
    list: List<Float> = listOf(10f, 20f, 3f, 1f),
    quality: SignalQuality,
    minValue: Float = list.minOrNull() ?: 0f,
    maxValue: Float = list.maxOrNull() ?: 0f,
) {
    // Below two points there is no segment to draw and stepX would divide by zero. Nothing is
    // emitted, so no space is taken.
    if (list.size < 2) return

    // With no else branch, each SignalQuality value needs its own color here.
    val color = when (quality) {
        SignalQuality.NONE -> Color(0x80FF3D00)
        SignalQuality.POOR -> Color(0x80FF6D00)
        SignalQuality.MODERATE -> Color(0x80D9BB40)
        SignalQuality.GOOD -> Color(0x80B6E94F)
        SignalQuality.GREAT -> Color(0x8019C37D)
    }

    val fillColor = color.copy(alpha = 0.5f)
    Canvas(modifier) {
        val width = size.width
        val height = size.height

        // Keep only the last 10 elements if needed
        val displayedList = list.takeLast(10)

        // Points span the full width: ten points on 300px give stepX 33.3, with the last at x =
        // 300.
        val stepX = width / (displayedList.size - 1)

        val offsets = displayedList.mapIndexed { i, v ->
            val x = i * stepX
            // Values outside minValue..maxValue are clamped to the edges. With minValue = 0 and
            // maxValue = 100, v = 25 gives norm 0.25 and y at 75% of the height, since canvas y
            // grows downward.
            val norm = ((v - minValue) / (maxValue - minValue)).coerceIn(0f, 1f)
            val y = height * (1 - norm)
            Offset(x, y)
        }

        // Dropping to the baseline at both ends closes the area under the curve for the fill.
        val path = Path()
        // Start at bottom left
        path.moveTo(offsets.first().x, height)
        // Draw the line to all points
        offsets.forEach { offset ->
            path.lineTo(offset.x, offset.y)
        }
        // Close path at bottom right corner
        path.lineTo(offsets.last().x, height)
        path.close()

        drawPath(
            path = path.asComposePath(),
            brush = Brush.verticalGradient(
                colors = listOf(fillColor, Color.Transparent),
                startY = 0f,
                endY = height
            )
        )
        // Draw the line segments
        for (i in 0 until offsets.size - 1) {
            // Drawn after the fill so the line sits on top. strokeWidth is in pixels.
            drawLine(
                color = color,
                start = offsets[i],
                end = offsets[i + 1],
                strokeWidth = 3f
            )
        }
    }
}
