/*
 * Shows a card made only of an airplane-mode icon, a title and an explanation, all taken from
 * string resources. ContentWithIcon places the icon from its first lambda beside the text column
 * from its trailing lambda. It reads no state and takes no parameters.
 */
package cat.naval.atalaya.ui.screens.exposure

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cat.naval.atalaya.R

@Composable
fun AirplaneCard() {
    // The secondaryContainer background pairs with the onSecondaryContainer color set on both
    // texts below.
    Card(
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
        )
    ) {
        // The icon's content description comes from a string resource, so assistive tools can
        // announce it.
        ContentWithIcon(
            icon = { Icon(painterResource(R.drawable.ic_airplanemode_active), stringResource(R.string.exposure_card_airplane_no_exposure_card_airplane_icon_description)) }
        ) {
            Text(
                text = stringResource(R.string.exposure_card_airplane_no_exposure_card_title),
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onSecondaryContainer
            )
            // The explanation is body-sized, under the titleLarge heading.
            Text(
                text = stringResource(R.string.exposure_card_airplane_no_exposure_card_explanation),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSecondaryContainer
            )
        }
    }
}
