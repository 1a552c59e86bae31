/*
 * Robolectric tests that drive MainActivity through Phone. Each test sets up a fake modem feed,
 * the permission and the airplane setting, then launches the activity. Some then advance the clock
 * by REFRESH_MILLIS so the refresh loop reads a newer feed. They check the exact strings on
 * screen, which come from the app's formatting and the fixed feed values: an LTE cell with CI 1001
 * gets TAC 2801, PCI 1001 % 504 = 497 and network 214-07.
 */
package cat.naval.atalaya

import android.Manifest
import cat.naval.atalaya.ui.screens.loadLicenseReport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Each text must equal a whole shown string, not part of one. A failure lists everything
     * shown.
     */
    private fun assertShown(shown: List<String>, vararg texts: String) =
        texts.forEach { assertTrue("'$it' not in $shown", it in shown) }

    @Test
    fun airplaneModeShowsTheAirplaneCardInsteadOfTheNetwork() {
        Phone.grantLocation()
        // The setting is written before launch, so the first refresh already reads airplane mode
        // as on, even though a serving LTE cell is fed.
        Phone.airplane(true)
        Phone.feed(Phone.lte(true, 1001, rsrp = -95))
        val shown = Phone.launch().texts()
        assertShown(shown, "Airplane mode is on", "Airplane mode",
            "The phone is not connected to any cell, so there is no exposure to the cell network.")
        // "Serving cell" is the title of the network card, so its absence shows that the card is
        // replaced.
        assertFalse("Serving cell" in shown)
    }

    @Test
    fun lteServingCellShowsTheNetworkCardAndGradedSignalCardsOfTheLastReading() {
        Phone.grantLocation()
        Phone.feed(Phone.lte(true, 1001, rsrp = -95), Phone.gsm(false, 4021, rssi = -89))
        val screen = Phone.launch()
        // This feed replaces the list with the LTE cell alone. After the idle, the card values
        // come from this newer reading, not the -95 fed before launch, and are printed with one
        // decimal.
        Phone.feed(Phone.lte(true, 1001, rsrp = -85, rsrq = -9, rssi = -66, snr = 21))
        screen.idle(MainActivity.REFRESH_MILLIS)
        assertShown(screen.texts(), "Serving cell", "LTE · network 214-07", "ECI 1001 · TAC 2801 · PCI 497",
            "RSSI", "-66.0", "RSRP", "-85.0", "RSRQ", "-9.0", "SNR", "21.0")
    }

    @Test
    fun cellListShowsEveryFedCell() {
        Phone.grantLocation()
        Phone.feed(Phone.lte(true, 1001, rsrp = -95), Phone.gsm(false, 4021, rssi = -89))
        val screen = Phone.launch()
        // The LTE cell reads as serving because it was built registered, and the GSM cell reads as
        // neighbour because it was not.
        screen.tap("Cells")
        assertShown(screen.texts(), "LTE · serving", "ECI 1001 · TAC 2801 · PCI 497", "GSM · neighbour",
            "CID 4021 · LAC 310 · ARFCN 62")
    }

    @Test
    fun licencesTabListsEveryModuleOfTheBundledReport() {
        // No permission or feed is set up here; the licences tab needs neither.
        val screen = Phone.launch()
        screen.tap("Licenses")
        val report = loadLicenseReport(screen.activity)
        assertTrue(report.dependencies.isNotEmpty())
        // Only visible items of a lazy list are composed, so each entry is scrolled into view
        // before its texts can be found. The check also requires every bundled module to name that
        // exact licence.
        report.dependencies.forEachIndexed { i, module ->
            screen.scrollTo(i)
            assertShown(screen.texts(), module.moduleName, "Version ${module.moduleVersion}", "Apache License, Version 2.0")
        }
    }

    @Test
    fun withoutServingCellOrLocationPermissionNoSignalCardsShow() {
        Phone.grantLocation()
        Phone.feed(Phone.gsm(false, 4021, rssi = -89))
        val screen = Phone.launch()
        assertShown(screen.texts(), "No serving cell", "Visible cells: 1")
        // A neighbour-only feed appends no reading to any history, so no signal card shows.
        assertFalse("RXL" in screen.texts())

        // Permission is revoked mid-run. The next refresh gets an empty list even though a serving
        // LTE cell is fed, so the count drops from 1 to 0.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Phone.feed(Phone.lte(true, 1001, rsrp = -95))
        screen.idle(MainActivity.REFRESH_MILLIS)
        assertShown(screen.texts(), "No serving cell", "Visible cells: 0")
    }
}
