package createclaim

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.galberio.mobile.android.claims.createclaim.model.ContactAddress
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.PackageLocation
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole
import com.galberio.mobile.android.claims.createclaim.model.availableLocations
import com.galberio.mobile.android.claims.createclaim.model.getDisplayLabel
import androidx.navigation.NavController
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import app.ui.AppDialogs
import dialogs.ConfirmDialogContent
import shape.clipCorners
import app.support.dpToSp
import app.support.joinWithUnderscore as taggedText

@Composable
fun addressSection(
    enteredAddress: ContactAddress?,
    navController: NavController,
    onEvent: (CreateClaimEvent) -> Unit
) {
    // Until the back stack flow first emits, the entry is null, so the saved state handle can be
    // null on the first composition.
    val backStackEntry = navController.currentBackStackEntryFlow.collectAsState(initial = null).value
    val savedStateHandle = backStackEntry?.savedStateHandle
    // The theme is read once here and reused for the border, text and icon, so all of them follow
    // the same mode.
    val isDarkMode = DarkThemeChecker.isDark()
    val resolvedEnteredAddress = enteredAddress
    // Keyed on the handle and controller, so the callback is rebuilt when either changes and never
    // navigates with a stale controller.
    val onOpenEditor = remember(savedStateHandle, navController) {
        {
            navController.navigate("edit")
        }
    }
    val onIconClick = remember(savedStateHandle, navController) {
        {
            navController.navigate("edit")
        }
    }
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(id = 2131165659))) {
        // The add-address prompt shows only while no address has been entered; once one exists,
        // the summary below replaces it.
        if (resolvedEnteredAddress == null) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(id = 2131165318)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clipCorners(2131165963)
                        .border(
                            width = dimensionResource(id = R.dimen.dimen_2),
                            color = if (isDarkMode) AppColors.secondary else AppColors.tertiary,
                            shape = RoundedCornerShape(dimensionResource(id = 2131165963))
                        )
                        .padding(dimensionResource(id = 2131165318))
                        .clickable(onClick = onOpenEditor),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(StringsR.common_add_address_label),
                        modifier = Modifier.clickable(onClick = onOpenEditor),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (isDarkMode) AppColors.textColorDark else AppColors.textColor,
                            fontSize = dpToSp(dimensionResource(id = 2131165276)),
                            fontWeight = FontWeight.Medium,
                            lineHeight = dpToSp(dimensionResource(id = 2131165443))
                        )
                    )
                }
                Image(
                    painter = if (isDarkMode) {
                        painterResource(id = DrawableRoot.arrow_right_circle_dark)
                    } else {
                        painterResource(id = DrawableRoot.arrow_right_circle)
                    },
                    contentDescription = stringResource(2131820881),
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = 2131165318),
                            top = dimensionResource(id = 2131166002)
                        )
                        .clickable(onClick = onIconClick)
                )
            }
        }
    }
    // The summary sits outside the column above, so it does not get that column's spacing.
    if (resolvedEnteredAddress != null) {
        // Remembered on onEvent, so the clear callback keeps the same identity across
        // recompositions until the handler changes.
        val onClearAddress = remember(onEvent) {
            {
                onEvent(CreateClaimEvent.ClearEnteredAddress)
            }
        }
        AddressSummary(
            address = resolvedEnteredAddress,
            isDarkMode = isDarkMode,
            onRemove = onClearAddress
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun locationField(
    requesterRole: RequesterRole?,
    selectedLocation: PackageLocation?,
    onSelect: (PackageLocation) -> Unit,
    modifier: Modifier
) {
    // A null role yields no locations, and an empty list disables the field just as a missing role
    // does.
    val locations = requesterRole?.let { availableLocations(it) } ?: emptyList()
    val enabled = requesterRole != null && locations.isNotEmpty()
    var expanded by remember { mutableStateOf(false) }
    var isFocused by remember { mutableStateOf(false) }
    // With nothing selected, the field shows an empty string rather than a placeholder label.
    val selectedLabel = selectedLocation?.let { stringResource(it.getDisplayLabel()) } ?: ""

    // A disabled field never stays open
    if (!enabled) {
        expanded = false
    }
    // Gating on enabled as well keeps the menu closed during the composition in which the field
    // becomes disabled, before the reset above takes effect.
    ExposedDropdownMenuBox(
        expanded = expanded && enabled,
        onExpandedChange = remember(enabled) {
            { value: Boolean ->
                if (enabled) {
                    expanded = value
                }
            }
        },
        modifier = Modifier.fillMaxWidth()
    ) {
        // The field is read-only and drops typed input, so its text changes only through picking a
        // menu item.
        OutlinedTextField(
            value = selectedLabel,
            onValueChange = {},
            readOnly = true,
            enabled = enabled,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth()
                .onFocusChanged { isFocused = it.isFocused }
        )
        // Dismissing from outside closes the menu without changing the selection.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Picking an item reports it through onSelect and then closes the menu; the shown
            // label updates only when the caller passes the new selection back.
            locations.forEach { location ->
                DropdownMenuItem(
                    text = { Text(stringResource(location.getDisplayLabel())) },
                    onClick = {
                        onSelect(location)
                        expanded = false
                    }
                )
            }
        }
    }
}

/**
 * Close-claim confirmation; the caller decides what each of the positive, negative and dismiss
 * callbacks does.
 */
@Composable
fun confirmDialog(
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // Each tag pairs a visible string with a second resource string, and the positive and negative
    // buttons share the same second string.
    AppDialogs.ConfirmDialog(
        content = ConfirmDialogContent(
            title = stringResource(StringsR.alert_closeclaim_title),
            desc = stringResource(StringsR.alert_closeclaim_info),
            positive = stringResource(StringsR.alert_closeclaim_close),
            negative = stringResource(StringsR.common_cancel_button),
            contentDescription = stringResource(StringsR.alert_closeclaim_title),
            titleTag = taggedText(stringResource(StringsR.alert_closeclaim_title), stringResource(2131826254)),
            descTag = taggedText(stringResource(StringsR.alert_closeclaim_info), stringResource(2131826271)),
            positiveTag = taggedText(stringResource(StringsR.alert_closeclaim_close), stringResource(2131826242)),
            negativeTag = taggedText(stringResource(StringsR.common_cancel_button), stringResource(2131826242))
        ),
        onPositiveClick = onPositiveClick,
        onNegativeClick = onNegativeClick,
        onDismissRequest = onDismissRequest
    )
}

/**
 * Bordered box with a fixed heading string above the given label, colored for the current theme.
 */
@Composable
fun labeledBox(
    label: String,
    modifier: Modifier
) {
    // The corners are clipped with the same dimension the border shape uses, so the background and
    // the border outline line up.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clipCorners(2131165964)
            .background(
                if (DarkThemeChecker.isDark()) AppColors.surfaceColorDark else AppColors.surfaceColor,
                RectangleShape
            )
            .border(
                width = dimensionResource(id = R.dimen.dimen_2),
                color = if (DarkThemeChecker.isDark()) AppColors.buttonBackgroundColorDark else AppColors.primaryColor,
                shape = RoundedCornerShape(dimensionResource(id = 2131165964))
            )
            .padding(dimensionResource(id = 2131165318)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = 2131165659))
    ) {
        Text(
            text = stringResource(2131826474),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDark()) AppColors.headingColorDark else AppColors.headingColor,
                fontSize = dpToSp(dimensionResource(id = 2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(id = 2131165452))
            )
        )
        // The label uses the same dimension for font size and line height, so each line is exactly
        // one font size tall.
        Text(
            text = label,
            style = MaterialTheme.typography.titleSmall.copy(
                color = if (DarkThemeChecker.isDark()) AppColors.textColorDark else AppColors.textColor,
                fontSize = dpToSp(dimensionResource(id = 2131165452)),
                lineHeight = dpToSp(dimensionResource(id = 2131165452))
            )
        )
    }
}
