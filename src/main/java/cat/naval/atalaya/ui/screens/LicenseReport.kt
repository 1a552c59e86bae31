/*
 * Serializable root of the license data, holding each DependencyEntry with its own LicenseInfo
 * list.
 */
package cat.naval.atalaya.ui.screens

import kotlinx.serialization.Serializable

@Serializable
data class LicenseReport(
    val dependencies: List<DependencyEntry>,
)
