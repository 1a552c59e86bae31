/*
 * Shows the licence report as a scrolling list with one entry per dependency: its name as a title,
 * its version, and one line per licence.
 */
package cat.naval.atalaya.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * Each bundled dependency with its version and licences, from `assets/licenses.json`.
 */
@Composable
fun LicensesScreen() {
    val context = LocalContext.current
    // remember has no key, so the report loads once while this screen stays composed. Leaving the
    // tab and coming back loads it again.
    val report = remember { loadLicenseReport(context) }
    LazyColumn {
        items(report.dependencies) { dependency ->
            Column(Modifier.padding(horizontal = 15.dp, vertical = 8.dp)) {
                Text(dependency.moduleName, style = MaterialTheme.typography.titleMedium)
                Text("Version ${dependency.moduleVersion}")
                // A licence without a name shows its URL instead.
                dependency.moduleLicenses.forEach { Text(it.moduleLicense ?: it.moduleLicenseUrl) }
            }
        }
    }
}
