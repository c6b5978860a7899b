/*
 * Builds the home screen's dropdown menu from the entries that HomeViewModel.menuItems returns for
 * the current context. DropdownMenu sets the look and the open/close wiring, then hands the
 * caller's expanded state and selected tab to HomeMenuItems. HomeMenuItems walks the entries in
 * order, drawing titles and indexed entries with dividers. MenuItem checks the entry whose index
 * equals selectedTab and forwards taps to a remembered ItemToggleLambda.
 */
@file:JvmName("HomeMenuKt")

package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import com.lanvotro.instrument.lanvoTroWhitelist
import app.account3.HomeViewModel
import theme.isDarkTheme
import app.ui.theme2.AppColors
import unnamed.ResourceModifiers

@Composable
fun HomeMenuItems(homeViewModel: HomeViewModel, expanded: MutableState<Boolean>, selectedTab: Int){
    val ctx = LocalContext.current
    // Remembered without keys, so the list is built once for this call site and a later context
    // change does not rebuild it.
    val sCor = remember { HomeViewModel.menuItems(ctx) }
    sCor.forEach {
        if(it.isTitle){
            MenuTitle(it.itemText)
            MenuDivider()
        } else {
            // Non-title entries with a null index are skipped entirely, with no row and no
            // divider.
            it.index?.let {index ->
                val s = it.itemText
                val ipt = it.itemTag ?: ""
                // Keyed on the view model, index, entry and expanded state, so MenuItem gets the
                // same click object across recompositions until one of these changes.
                val onClick = remember (homeViewModel, index, it, expanded){
                    ItemToggleLambda(homeViewModel, index, it, expanded)
                }
                MenuItem(index, s, ipt, selectedTab, onClick)
                // Here it is the forEach entry, not index; if the list ends with a title every
                // indexed entry gets a divider, and any entry equal to the last gets none.
                if(it != sCor.lastOrNull()) MenuDivider()
            }
        }
    }
}

@Composable
fun MenuTitle(title: String) {
    // Uses the same padding dimensions as MenuItem rows so titles line up with entry labels.
    coil3.compose.k_2.c(Modifier)
        .padding(
            horizontal = dimensionResource(2131165659),
            vertical = dimensionResource(2131165315)
        )
        .semantics(mergeDescendants = false) { }
        .let {
            Text(
                text = title,
                modifier = ResourceModifiers.withStringResource(
                    2131826254,
                    currentComposer,
                    stringResource(2131824048),
                    it
                ),
                color = if(isDarkTheme()) AppColors.textOnDark else AppColors.textOnLight,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleMedium,
            )
        }

}

@Composable
fun DropdownMenu(homeViewModel: HomeViewModel, expanded: MutableState<Boolean>, selectedTab: Int){
    val menuBackground = if (isDarkTheme()) {
        // compositeOver gives alpha 0.41 + 0.08 × 0.59 ≈ 0.457 here and 0.29 + 0.08 × 0.71 ≈ 0.347
        // in the light branch, so both stay partly transparent.
        AppColors.menuTint.copy(alpha = 0.41f).compositeOver(AppColors.menuTint.copy(alpha = 0.08f))
    } else {
        AppColors.textOnDark.copy(alpha = 0.29f).compositeOver(AppColors.menuTint.copy(alpha = 0.08f))
    }
    // The named arguments select the material3 DropdownMenu overload rather than this function;
    // dismissing only sets the shared expanded flag to false.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = coil3.compose.k_2.c(
            Modifier
                .width(dimensionResource(2131165927))
                .background(menuBackground)
        ),
        offset = DpOffset(dimensionResource(2131165318), -dimensionResource(2131165317)),
    ) { HomeMenuItems(homeViewModel, expanded, selectedTab) }
}

@Composable
fun MenuDivider() {
    HorizontalDivider(
        thickness = dimensionResource(2131166000),
        color = if (isDarkTheme()) AppColors.dividerOnDark
        else AppColors.dividerOnLight
    )
}

@Composable
fun MenuItem(
    index: Int,
    menuLabel: String,
    menuHint: String,
    selectedTab: Int,
    onClick: (Int) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        val isSelected = index == selectedTab
        // toggleable ignores the new value and always calls onClick with this index, so tapping
        // the already selected entry still fires it.
        Row(
            modifier = Modifier
                .lanvoTroWhitelist()
                .padding(
                    horizontal = dimensionResource(2131165659),
                    vertical = dimensionResource(2131165315)
                )
                .toggleable(
                    value = isSelected,
                    onValueChange = { onClick(index) }
                ),
        ) {
            MenuCheckIcon(isSelected)
            Text(
                text = menuLabel,
                modifier = ResourceModifiers.withStringResource(
                    2131826271,
                    currentComposer,
                    menuHint,
                    Modifier.semantics(mergeDescendants = false) { }
                ),
                color = if (isDarkTheme()) AppColors.textOnDark else AppColors.textOnLight,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // Extra content shown only under the first entry
        if(index < 1) FirstMenuItemFooter()
    }
}

@Composable
fun MenuCheckIcon(visible: Boolean) {
    // Alpha 0 hides the check but keeps its space, so every label has the same indent whether
    // selected or not.
    val tint = if (visible) 1f else 0f
    Icon(
        painter = painterResource(2131231350),
        contentDescription = null,
        modifier = ResourceModifiers.withStringResource(
            2131826252,
            currentComposer,
            stringResource(2131825649),
            Modifier
                .semantics(mergeDescendants = false) { }
                .padding(end = dimensionResource(2131165315))
                .alpha(tint)
        ),
        tint = MaterialTheme.colorScheme.primary
    )
}
