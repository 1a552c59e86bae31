/*
 * The single activity of the app. At creation it asks for fine location if that is not yet
 * granted. It starts a loop that refreshes CellDataRepository every REFRESH_MILLIS while the
 * activity is at least started. It then shows a three-tab Compose UI whose screens read the
 * repository's flow on their own, so the loop and the UI meet only through that flow.
 */
package cat.naval.atalaya

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cat.naval.atalaya.ui.screens.LicensesScreen
import cat.naval.atalaya.ui.screens.cells.CellsScreen
import cat.naval.atalaya.ui.screens.exposure.ExposureScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    /**
     * The order must match the when below: index 0 is Exposure, 1 is Cells, and any other index is
     * Licenses. The tests tap these exact labels.
     */
    private val tabs = listOf("Exposure", "Cells", "Licenses")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The result is not handled here. A grant takes effect at the next refresh, because
            // refresh checks the permission each time it runs.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
        }
        // While the activity is started, the repository is refreshed from the phone every few seconds.
        lifecycleScope.launch {
            // The block is cancelled when the activity drops below STARTED and launched again when
            // it returns. The endless loop therefore stops in the background, and each return
            // refreshes at once before the first delay.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    // This runs on the main thread, the dispatcher of lifecycleScope, so the flow
                    // writes and the UI share one thread.
                    CellDataRepository.refresh(this@MainActivity)
                    delay(REFRESH_MILLIS)
                }
            }
        }
        setContent {
            MaterialTheme {
                Surface {
                    // rememberSaveable keeps the chosen tab across recreation, such as a rotation.
                    // It starts at 0, the Exposure tab.
                    var tab by rememberSaveable { mutableIntStateOf(0) }
                    Column {
                        TabRow(selectedTabIndex = tab) {
                            tabs.forEachIndexed { i, title ->
                                Tab(selected = tab == i, onClick = { tab = i }, text = { Text(title) })
                            }
                        }
                        // Only the chosen screen is in the composition, so state remembered inside
                        // a screen is lost when the user switches away from its tab.
                        when (tab) {
                            0 -> ExposureScreen()
                            1 -> CellsScreen()
                            else -> LicensesScreen()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Five seconds. The tests advance the clock by this amount to let the loop read a new
         * feed.
         */
        const val REFRESH_MILLIS = 5_000L
    }
}
