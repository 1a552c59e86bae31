/*
 * Lists the visible cells from the repository in a lazy column, one row per distinct technology
 * and identity. Duplicates are removed first because lazy list keys must be unique.
 */
package cat.naval.atalaya.ui.screens.cells

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cat.naval.atalaya.CellDataRepository
import cz.lorrolin.netmonster.core.model.cell.ICell

/**
 * Every visible cell, keyed by its technology and identity so that a key stays with its cell
 * across refreshes.
 */
@Composable
fun CellsScreen() {
    val networkData by CellDataRepository.networkDataFlow.collectAsState()
    // For example, the key of a cell is "LTE ECI 1001 · TAC 2801 · PCI 497".
    val key: (Any?) -> Any = { (it as ICell).run { "${technology()} ${identity()}" } }
    // Cells whose key text matches collapse to the first. Two LTE cells with every identity field
    // null both give "LTE ECI ? · TAC ? · PCI ?", and only the first one is shown.
    val cells = networkData.cells.distinctBy(key)
    val itemContent = ItemContentLambda(cells)
    LazyColumn {
        items(cells.size, KeyLambda(key, cells), ContentTypeLambda(NoKeyLambda, cells)) { itemContent(this, it) }
    }
}
