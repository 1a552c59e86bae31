/*
 * Plays the device for the tests. It builds fake GSM and LTE cell infos with fixed identities (MCC
 * 214, MNC 07, TAC 2801, LAC 310, ARFCN 62) and installs them in the shadow telephony manager. It
 * also grants location, flips airplane mode and launches the activity. Screen wraps a launched
 * activity, finds its Compose root view and works on the semantics tree: texts reads it, while tap
 * and scrollTo fire its actions. Each action is followed by idle so the clock and layout catch up.
 * Tests grant and feed before launch so the first refresh sees the setup.
 */
package cat.naval.atalaya

import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityGsmBuilder
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoGsmBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthGsmBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder

/** Plays the phone under Robolectric: its modem, its settings, and a person reading and tapping the screen. */
@OptIn(ExperimentalComposeUiApi::class)
object Phone {
    /**
     * This is a getter, not a stored value, so each use reads the application of the current test
     * instead of keeping one from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * PCI is the CI modulo 504, so 1001 gives 497. The default RSRQ, RSSI and SNR let a test pass
     * only RSRP and still get a full reading.
     */
    fun lte(serving: Boolean, ci: Int, rsrp: Int, rsrq: Int = -11, rssi: Int = -70, snr: Int = 15): CellInfo =
        CellInfoLteBuilder.newBuilder().setRegistered(serving)
            .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("214").setMnc("07").setCi(ci).setTac(2801).setPci(ci % 504).build())
            .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(rsrp).setRsrq(rsrq).setRssi(rssi).setRssnr(snr).build())
            .build()

    /**
     * The timing advance is always 3, and the serving flag comes from setRegistered, which the app
     * reads as the primary connection.
     */
    fun gsm(serving: Boolean, cid: Int, rssi: Int): CellInfo = CellInfoGsmBuilder.newBuilder().setRegistered(serving)
        .setCellIdentity(CellIdentityGsmBuilder.newBuilder().setMcc("214").setMnc("07").setCid(cid).setLac(310).setArfcn(62).build())
        .setCellSignalStrength(CellSignalStrengthGsmBuilder.newBuilder().setRssi(rssi).setTimingAdvance(3).build())
        .build()


    fun grantLocation() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Each call replaces the whole list that the telephony manager reports. A cell missing from
     * the latest feed disappears at the next refresh.
     */
    fun feed(vararg cells: CellInfo) = shadowOf(app.getSystemService(TelephonyManager::class.java)).setAllCellInfo(cells.toList())

    /**
     * Writes 1 or 0, which the repository reads as on when the value is non-zero.
     */
    fun airplane(on: Boolean) = Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, if (on) 1 else 0)

    /** Launches MainActivity as the launcher does. */
    fun launch() = Screen(Robolectric.buildActivity(MainActivity::class.java).setup().get())

    class Screen(val activity: MainActivity) {
        // Construction fails at once if no Compose root is found in the window's view tree.
        private val root: ViewRootForTest = find(activity.window.decorView) ?: error("no AndroidComposeView")

        // A depth-first search: the view itself if it is a test root, otherwise the first match
        // among the children in order. A leaf that matches nothing gives null.
        private fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

        /** Lets the clock run on, with Compose's layout forced since Robolectric draws no frames. */
        fun idle(millis: Long = 150) = repeat(3) {
            // Three steps of millis / 3 each, with layout forced after every step so
            // recompositions from earlier steps are measured. The division is on whole numbers:
            // the default 150 gives 50 ms steps, and 5000 gives 1666 ms steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 3))
            root.measureAndLayoutForTest()
        }

        /** The texts and content descriptions shown, in order. */
        fun texts(): List<String> {
            val out = mutableListOf<String>()
            fun walk(n: SemanticsNode) {
                // This reads the unmerged tree, so a text inside a clickable tab still appears as
                // its own entry. A node with several strings adds each one separately.
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += it }
                n.children.forEach(::walk)
            }
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
            return out
        }

        private fun node(what: String, match: (SemanticsNode) -> Boolean): SemanticsNode {
            // A depth-first search that returns the first node matching in child order.
            fun find(n: SemanticsNode): SemanticsNode? = if (match(n)) n else n.children.firstNotNullOfOrNull(::find)
            // This searches the merged tree, where a tab's click action and its text sit on one
            // node, so a single node can match both conditions in tap.
            return find(root.semanticsOwner.rootSemanticsNode) ?: error("no $what")
        }

        fun tap(label: String) {
            // The node needs a click action and a text exactly equal to the label. Otherwise node
            // throws, naming what was sought.
            node("'$label' to tap") { n ->
                SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
            }.config[SemanticsActions.OnClick].action!!.invoke()
            // Idles after the click so the chosen tab is composed and laid out before anything is
            // read.
            idle()
        }

        /** Scrolls the list on screen until its item [index] shows. */
        fun scrollTo(index: Int) {
            // Acts on the first node in the tree that can scroll to an index, and throws if the
            // screen has no list.
            node("list") { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
            idle()
        }
    }
}
