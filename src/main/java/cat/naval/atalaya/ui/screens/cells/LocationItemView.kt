/*
 * Turns a cell into a technology label and a readable identity line, and draws one card per cell
 * with those and its serving or neighbour role. CellsScreen builds its list keys from the same two
 * functions, and NetworkInfoCard uses them for the serving cell. Changing their text therefore
 * changes list keys and the strings the tests expect.
 */
package cat.naval.atalaya.ui.screens.cells

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.lorrolin.netmonster.core.model.cell.CellCdma
import cz.lorrolin.netmonster.core.model.cell.CellGsm
import cz.lorrolin.netmonster.core.model.cell.CellLte
import cz.lorrolin.netmonster.core.model.cell.CellNr
import cz.lorrolin.netmonster.core.model.cell.CellTdscdma
import cz.lorrolin.netmonster.core.model.cell.CellWcdma
import cz.lorrolin.netmonster.core.model.cell.ICell
import cz.lorrolin.netmonster.core.model.connection.PrimaryConnection

/**
 * The when lists every ICell type and has no else. A new cell type will not compile here until it
 * gets a label.
 */
fun ICell.technology() = when (this) {
    is CellGsm -> "GSM"
    is CellWcdma -> "WCDMA"
    is CellLte -> "LTE"
    is CellNr -> "NR"
    is CellCdma -> "CDMA"
    is CellTdscdma -> "TD-SCDMA"
}

/** The identity fields of the cell's technology; "?" where the modem gave none. */
fun ICell.identity(): String {
    // Null becomes "?", and any other value its toString. For example, an LTE cell with eci 1001,
    // tac null and pci 497 gives "ECI 1001 · TAC ? · PCI 497".
    fun shown(v: Any?) = v?.toString() ?: "?"
    return when (this) {
        is CellGsm -> "CID ${shown(cid)} · LAC ${shown(lac)} · ARFCN ${shown(arfcn)}"
        is CellWcdma -> "CI ${shown(ci)} · LAC ${shown(lac)} · PSC ${shown(psc)}"
        is CellLte -> "ECI ${shown(eci)} · TAC ${shown(tac)} · PCI ${shown(pci)}"
        is CellNr -> "NCI ${shown(nci)} · TAC ${shown(tac)} · PCI ${shown(pci)}"
        is CellCdma -> "BID ${shown(bid)} · NID ${shown(nid)} · SID ${shown(sid)}"
        is CellTdscdma -> "CI ${shown(ci)} · LAC ${shown(lac)} · CPID ${shown(cpid)}"
    }
}

/**
 * One visible cell: its technology, whether it serves the phone, and its identity.
 */
@Composable
fun LocationItemView(cell: ICell, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, and full width and padding are added after it.
    Card(modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 5.dp)) {
        Column(Modifier.padding(12.dp)) {
            // This is the same serving test the repository uses, so the card marked serving is the
            // cell whose signal enters the history. Any other status is labelled neighbour.
            val role = if (cell.connectionStatus == PrimaryConnection()) "serving" else "neighbour"
            Text("${cell.technology()} · $role", style = MaterialTheme.typography.titleMedium)
            Text(cell.identity())
        }
    }
}
