/*
 * Draws a toggleable list of delivery alerts with Compose. alertList walks the list, skips null
 * slots, renders each alert with alertRow and places alertDivider between visible rows. alertRow
 * reads its checked look from the view model and reports taps to the listener. alertTitle and
 * alertMessage turn an alert's type into display text, and selectThemeColor picks light or dark
 * colors for the text, divider and check icon.
 */
@file:JvmName("DeliveryAlertComposables")

package app.alerts

import app.flags.PhoneAlertViewModel
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import theme.DarkThemeChecker
import callbacks.AlertToggleListener
import coil3.compose.k_2
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import app.ui.theme2.AppColors
import app.support.AutomationStrings
import app.support.dpToSp

// ========== Public composable ==========

@Composable
fun alertList(
    context: Context,
    list: ArrayList<DeliveryAlert?>,
    viewModel: PhoneAlertViewModel,
    listener: AlertToggleListener,
) {
    // Visibility depends only on size, so a list holding only nulls still shows an empty column.
    AnimatedVisibility(visible = !list.isEmpty()) {
        Column {
            // index is the position in the full list, nulls included, and alertRow uses it both to
            // read alertSelections and to report toggles, so selections line up with list
            // positions, not with visible rows.
            list.forEachIndexed { index, alert ->
                // A null keeps the place of an alert type the list does not show.
                if (alert == null) return@forEachIndexed
                alertRow(
                    listener = listener,
                    index = index,
                    context = context,
                    alert = alert,
                    title = alertTitle(context, alert),
                    viewModel = viewModel,
                )
                // A divider follows every row except the last non-null one: for [a, null, b] the
                // last non-null index is 2, so a gets a divider and b does not.
                if (index < list.indexOfLast { it != null }) {
                    alertDivider()
                }
            }
        }
    }
}

@Composable
fun selectThemeColor(light: Color, dark: Color): Color {
    return if (DarkThemeChecker.isDark()) dark else light
}

// ========== Alert title / message formatters ==========

fun alertTitle(context: Context, alert: DeliveryAlert): String {
    // The first matching branch wins and matching is by substring, so a type such as "013"
    // contains "01" and gets the title for "01", not for "13"; unknown types give an empty string.
    return when {
        alert.type.contains("01") -> context.getString(2131822304)
        alert.type.contains("02") -> context.getString(2131822416)
        alert.type.contains("03") -> context.getString(2131822081)
        alert.type.contains("04") -> context.getString(2131824566)
        alert.type.contains("06") -> context.getString(2131822306)
        alert.type.contains("07") -> context.getString(2131825773)
        alert.type.contains("08") -> context.getString(2131824942)
        alert.type.contains("13") -> context.getString(2131822257)
        else -> ""
    }
}

/**
 * Same codes as alertTitle but tested in another order, so for a type containing several codes the
 * message may come from a different code than the title.
 */
fun alertMessage(context: Context, alert: DeliveryAlert): String = when {
    alert.type.contains("01") -> context.getString(2131822308)
    alert.type.contains("07") -> context.getString(2131825185)
    alert.type.contains("06") -> context.getString(2131822309)
    alert.type.contains("02") -> context.getString(2131822428)
    alert.type.contains("03") -> context.getString(2131825099)
    alert.type.contains("04") -> context.getString(2131825184)
    alert.type.contains("08") -> context.getString(2131824944)
    alert.type.contains("13") -> context.getString(2131825112)
    else -> ""
}

// ========== Alert row composables ==========

@Composable
fun alertRow(
    listener: AlertToggleListener,
    index: Int,
    context: Context,
    alert: DeliveryAlert,
    title: String,
    viewModel: PhoneAlertViewModel,
) {
    // allAlertsEnabled shows every row as checked whatever its own entry in alertSelections says.
    val checked = viewModel.allAlertsEnabled || viewModel.alertSelections[index]
    val messageDescription = AutomationStrings.joinWithUnderscore(alertMessage(context, alert))
    val iconDescription = AutomationStrings.joinWithUnderscore(alertMessage(context, alert))
    // The row keeps no state of its own: a tap passes the index and the new value to the listener,
    // and the checked look changes only through the view model values read above.
    Row(
        modifier = k_2.c(Modifier)
            .fillMaxWidth(1f)
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = { isChecked -> listener.onAlertToggled(index, isChecked) },
            )
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165318),
                end = dimensionResource(2131165318),
                bottom = dimensionResource(2131165318),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text takes the remaining width; its content description is the alert message, and
        // its test tag is a string resource formatted with the title.
        alertText(
            modifier = Modifier
                .weight(1f, true)
                .semantics(mergeDescendants = false) { contentDescription = messageDescription }
                .testTag(stringResource(2131826271, alertTitle(context, alert))),
            text = title,
        )
        // The check icon is only shown for selected alerts
        if (checked) {
            // The icon reuses the message as its description, and its test tag joins the title
            // with another string resource.
            alertCode(
                iconCntDesc = iconDescription,
                testTag = AutomationStrings.joinWithUnderscore(
                    alertTitle(context, alert),
                    stringResource(2131826244),
                ),
            )
        }
    }
}

@Composable
fun alertText(
    modifier: Modifier,
    text: String,
) {
    // Font size and line height are dimension resources converted with dpToSp.
    Text(
        text = text,
        modifier = modifier,
        color = selectThemeColor(AppColors.ContentLight, AppColors.ContentDark),
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            lineHeight = dpToSp(dimensionResource(2131165452)),
        ),
    )
}

@Composable
fun alertDivider() {
    // Inset at both ends by the same dimension used for row padding, so it lines up with the row
    // content.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = dimensionResource(2131165318), end = dimensionResource(2131165318)),
        thickness = dimensionResource(2131166000),
        color = selectThemeColor(AppColors.DividerLight, AppColors.DividerDark),
    )
}

@Composable
fun alertCode(
    iconCntDesc: String,
    testTag: String,
) {
    // Sized with that same row-padding dimension.
    Icon(
        painter = painterResource(2131231426),
        contentDescription = iconCntDesc,
        modifier = Modifier
            .size(dimensionResource(2131165318))
            .testTag(testTag),
        tint = selectThemeColor(AppColors.ContentLight, AppColors.ContentDark),
    )
}
