/*
 * Builds the "Signals" section of the exposure screen by picking signal measures that match the
 * serving cell's technology. It turns the matching reading list from NetworkData into SignalInfo
 * entries and shows them as a grid of cards. SignalSection chooses the measures by cell type and
 * hands them to toSignalInfoList. The result goes to SignalInfoGrid, which draws one
 * AssetPerformanceCard per entry. Entries keep the order of the measure list, and measures with no
 * readings are left out.
 */
package cat.naval.atalaya.ui.screens.exposure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cat.naval.atalaya.base.network.NetworkData
import cat.naval.atalaya.base.signal.GsmRxlSignal
import cat.naval.atalaya.base.signal.GsmTaSignal
import cat.naval.atalaya.base.signal.LteRsrpSignal
import cat.naval.atalaya.base.signal.LteRsrqSignal
import cat.naval.atalaya.base.signal.LteRssiSignal
import cat.naval.atalaya.base.signal.LteSnrSignal
import cat.naval.atalaya.base.signal.NrRsrpSignal
import cat.naval.atalaya.base.signal.NrRsrqSignal
import cat.naval.atalaya.base.signal.NrSnrSignal
import cat.naval.atalaya.base.signal.SignalInfo
import cat.naval.atalaya.base.signal.SignalMeasure
import cat.naval.atalaya.base.signal.WcdmaEcnoSignal
import cat.naval.atalaya.base.signal.WcdmaRscpSignal
import cat.naval.atalaya.base.signal.WcdmaRssiSignal
import cat.naval.atalaya.ui.screens.exposure.graph.AssetPerformanceCard

import cz.lorrolin.netmonster.core.model.cell.CellCdma
import cz.lorrolin.netmonster.core.model.cell.CellGsm
import cz.lorrolin.netmonster.core.model.cell.CellLte
import cz.lorrolin.netmonster.core.model.cell.CellNr
import cz.lorrolin.netmonster.core.model.cell.CellTdscdma
import cz.lorrolin.netmonster.core.model.cell.CellWcdma
import cz.lorrolin.netmonster.core.model.cell.ICell
import cz.lorrolin.netmonster.core.model.signal.SignalCdma
import cz.lorrolin.netmonster.core.model.signal.SignalGsm
import cz.lorrolin.netmonster.core.model.signal.SignalLte
import cz.lorrolin.netmonster.core.model.signal.SignalNr
import cz.lorrolin.netmonster.core.model.signal.SignalTdscdma
import cz.lorrolin.netmonster.core.model.signal.SignalWcdma

@Composable
fun SignalSection(data: NetworkData, cell: ICell?) {

    Column(
        modifier = Modifier
            .padding(horizontal = 15.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Signals",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Each measure's lambda reads one field from a single reading, and the order inside listOf
        // sets the card order. CDMA and TD-SCDMA reuse the Wcdma measure classes with their own
        // extractors. A null cell or any other cell type falls to else, leaving only the heading
        // with an empty grid.
        val signalList = when (cell) {
            is CellGsm -> listOf(
                GsmRxlSignal<SignalGsm> { it.rssi },
                GsmTaSignal<SignalGsm> { it.timingAdvance }
            ).run { data.gsmSignal.toSignalInfoList(this) }

            is CellWcdma -> listOf(
                WcdmaRssiSignal<SignalWcdma> { it.rssi },
                WcdmaRscpSignal<SignalWcdma> { it.rscp },
                WcdmaEcnoSignal<SignalWcdma> { it.ecno }
            ).run { data.wcdmaSignal.toSignalInfoList(this) }

            is CellLte -> listOf(
                LteRssiSignal<SignalLte> { it.rssi },
                LteRsrpSignal<SignalLte> { it.rsrp },
                LteRsrqSignal<SignalLte> { it.rsrq },
                LteSnrSignal<SignalLte> { it.snr }
            ).run { data.lteSignal.toSignalInfoList(this) }

            is CellNr -> listOf(
                NrRsrpSignal<SignalNr> { it.ssRsrp },
                NrRsrqSignal<SignalNr> { it.ssRsrq },
                NrSnrSignal<SignalNr> { it.ssSinr }
            ).run { data.nrSignal.toSignalInfoList(this) }

            is CellCdma -> listOf(
                WcdmaRssiSignal<SignalCdma> { it.cdmaRssi },
                WcdmaEcnoSignal<SignalCdma> { it.cdmaEcio }
            ).run { data.cdmaSignal.toSignalInfoList(this) }

            is CellTdscdma -> listOf(
                WcdmaRssiSignal<SignalTdscdma> { it.rssi },
                WcdmaRscpSignal<SignalTdscdma> { it.rscp }
            ).run { data.tdscdmaSignal.toSignalInfoList(this) }

            else -> emptyList()
        }

        // The grid gets whatever list the when produced, including an empty one.
        SignalInfoGrid(signalList)
    }
}

/**
 * Extension function to convert a list of signal readings into a list of SignalInfo.
 */
fun <T> List<T>.toSignalInfoList(
    measures: List<SignalMeasure<T>>
): List<SignalInfo> {
    // With no readings, every measure would yield nothing, so returning early gives the same
    // result without walking the measures.
    if (this.isEmpty()) return emptyList()

    // For each measure, values keeps the extracted readings in list order and drops nulls, so it
    // can be shorter than the reading list. For example, LTE readings whose rsrp is -95, null and
    // -100 give values [-95.0, -100.0].
    return measures.mapNotNull { metric ->
        val values = this.mapNotNull { metric.extractor(it)?.toFloat() }

        // A measure with no non-null value produces null, which mapNotNull discards, so no card is
        // shown for it.
        if (values.isNotEmpty()) {
            // currentValue is the last non-null value, which may come from an older reading if the
            // newest one lacked that field. In the example it is -100.0, and quality is judged on
            // that same value.
            SignalInfo(
                iconDrawable = metric.iconDrawable,
                name = metric.name,
                values = values,
                currentValue = values.last(),
                unit = metric.unit,
                quality = metric.evaluate(values.lastOrNull()),
                maxValue = metric.maxValue,
                minValue = metric.minValue
            )
        } else {
            null
        }
    }
}

/**
 * Composable for a grid of SignalInfo.
 */
@Composable
fun SignalInfoGrid(signalInfos: List<SignalInfo>) {
    // Adaptive(150.dp) fits as many columns of at least 150 dp as the width allows, with 20 dp
    // gaps in both directions.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(150.dp),
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // Items are added without keys, so the grid identifies each card by its position in
        // signalInfos.
        for (info in signalInfos) {
            item {
                AssetPerformanceCard(info)
            }
        }
    }
}
