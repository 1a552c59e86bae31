package cat.naval.atalaya.ui.screens.exposure.graph

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cat.naval.atalaya.base.signal.SignalInfo

/**
 * A composable function that renders a performance card for a given asset signal.
 *
 * This card displays:
 * - A performance chart over time.
 * - The current value of the signal with its unit.
 * - The name/label of the signal.
 *
 * The layout is a vertical [Column] aligned centrally within a [Card] with a secondary container color.
 *
 * @param assetInfo The [SignalInfo] object containing all necessary data about the signal,
 * including the values list, quality, min/max values, current value, unit, and name.
 */
@Composable
fun AssetPerformanceCard(assetInfo: SignalInfo) {
    Card(
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer
        )
    ) {
        // Inside this scope, values, quality, minValue, maxValue, currentValue, unit and name are
        // read from assetInfo.
        with(assetInfo) {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The signal's own minValue and maxValue are passed, so the vertical scale stays
                // fixed instead of following the points shown. With fewer than two values the
                // chart draws nothing and takes no height.
                PerformanceChart(
                    Modifier
                        .height(130.dp)
                        .fillMaxWidth(),
                    values,
                    quality,
                    minValue,
                    maxValue
                )
                // Separates the chart from the value text by 16dp.
                Spacer(Modifier.height(16.dp))
                ValueView(currentValue, unit)
                Spacer(Modifier.height(5.dp))
                SignalName(name)
            }
        }
    }
}
