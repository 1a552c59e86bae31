/*
 * One license of a dependency: the license name may be null, but a URL is always required.
 */
package cat.naval.atalaya.ui.screens

import kotlinx.serialization.Serializable

@Serializable
data class LicenseInfo(
    val moduleLicense: String?,
    val moduleLicenseUrl: String,
)
