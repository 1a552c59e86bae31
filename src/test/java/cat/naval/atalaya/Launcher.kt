/*
 * Runs a scripted session against the real activity. It grants location, feeds a serving LTE cell
 * and a neighbour GSM cell, and launches. It then advances the clock in refresh-sized steps while
 * feeding changed LTE readings, so the histories hold several points. Last, it visits each tab to
 * print its texts and save a picture of it.
 */
package cat.naval.atalaya

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a person would, with Robolectric playing the phone: not a test, and not in the default run
 * (`mvn -B test -Dtest=Launcher`). Prints the text of each tab and saves a picture of it as target/<tab>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        // The permission and the first feed come before launch, so the refresh at start already
        // sees both cells.
        Phone.grantLocation()
        val neighbour = Phone.gsm(false, 4021, rssi = -89)
        Phone.feed(Phone.lte(true, 1001, rsrp = -95), neighbour)
        val screen = Phone.launch()
        // The readings change between refreshes, so that each chart has a line.
        for ((rsrp, rsrq, rssi, snr) in listOf(listOf(-92, -14, -77, 8), listOf(-86, -12, -72, 12), listOf(-83, -9, -66, 18), listOf(-88, -11, -70, 14))) {
            Phone.feed(Phone.lte(true, 1001, rsrp, rsrq, rssi, snr), neighbour)
            // The neighbour is fed again each time because every feed replaces the whole cell
            // list.
            screen.idle(MainActivity.REFRESH_MILLIS)
        }
        for (tab in listOf("Exposure", "Cells", "Licenses")) {
            screen.tap(tab)
            // tap has already idled, so the texts belong to the new tab.
            println("== $tab\n" + screen.texts().joinToString("\n"))
            val view = screen.activity.window.decorView
            // The NATIVE graphics mode lets the decor view draw real pixels into this bitmap.
            val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(picture))
            // The path is relative to the working directory, and the target folder must already
            // exist for the stream to open.
            File("target/$tab.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
