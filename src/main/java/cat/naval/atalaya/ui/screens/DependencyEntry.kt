/*
 * Serializable record of one module's name, version and licenses, as listed by LicenseReport.
 */
package cat.naval.atalaya.ui.screens

import kotlinx.serialization.Serializable

@Serializable
data class DependencyEntry(
    val moduleName: String,
    val moduleVersion: String,
    val moduleLicenses: List<LicenseInfo>,
)
