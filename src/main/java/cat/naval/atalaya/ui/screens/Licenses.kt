package cat.naval.atalaya.ui.screens

import android.content.Context
import kotlinx.serialization.json.Json

/**
 * Loads the license report bundled in `assets/licenses.json` and parses it
 * with kotlinx.serialization.
 *
 * `ignoreUnknownKeys = true` lets the data class declare only the subset of
 * fields it actually renders.
 */
fun loadLicenseReport(context: Context): LicenseReport {
    val json = Json { ignoreUnknownKeys = true }
    // use closes the reader after reading; a missing asset throws instead of yielding an empty
    // report.
    val text = context.assets.open("licenses.json")
        .bufferedReader()
        .use { it.readText() }
    return json.decodeFromString(LicenseReport.serializer(), text)
}
