/*
 * Builds the contents of a preference dropdown. PreferenceOptionsContent fills parallel lists of
 * labels and accessibility texts, adding an invoices entry only when shippingEvents exceeds 1 and
 * a payment-methods or customer-agreement entry depending on login state, then draws rows from
 * those lists. PreferenceDropdownMenu puts that content in a DropdownMenu driven by the shared
 * expanded state and tints its background by theme. Every row's click calls
 * ProfileActions.onPreferenceSelected with the same arguments, so rows differ only in their text.
 */
package app.profile3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.profile.components.DividerRow
import app.profile.components.ManageMenuRow
import app.support.ProfileOption
import app.support.joinDescription
import app.support.joinWithUnderscore
import app.ui.theme2.AppColors
import theme.isDarkTheme as isAppInDarkTheme
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * Index 0 always holds the shipping-events entry, index 1 holds the invoices entry only when
 * shippingEvents > 1, and the last index always holds the entry that depends on login. Example:
 * shippingEvents = 1 and logged out gives two entries, so lastIndex 1 is the customer-agreement
 * entry.
 */
@Composable
fun PreferenceOptionsContent(
    shippingEvents: Int,
    expanded: MutableState<Boolean>,
    userDataPreference: UserDataPreference,
    onPreferenceOptionClicked: (ProfileOption) -> Unit,
    isLoggedIn: Boolean,
) {
    val columnModifier = Modifier.fillMaxWidth()

    // mergeDescendants makes accessibility services treat the whole column as one node.
    Column(modifier = columnModifier.semantics(mergeDescendants = true) {}) {
        // Both lists grow in step, so the same index pairs a row title with the text used in its
        // descriptions.
        val menuLabels = ArrayList<String>()
        val menuActions = ArrayList<String>()

        menuLabels.add(stringResource(R.string.show_shipping_events))
        menuActions.add(stringResource(R.string.show_shipping_desc))

        // With more than one event, the invoices entry takes index 1 and moves the login entry to
        // index 2; for example, shippingEvents = 3 and logged in gives lastIndex 2.
        if (shippingEvents > 1) {
            menuLabels.add(stringResource(R.string.show_shipping_invoices))
            menuActions.add(stringResource(R.string.show_invoice_desc))
        }

        if (isLoggedIn) {
            menuLabels.add(stringResource(R.string.edit_payment_methods_twice))
            menuActions.add(stringResource(R.string.payment_methods_desc))
        } else {
            menuLabels.add(stringResource(R.string.view_customer_agreement))
            menuActions.add(stringResource(R.string.view_customer_agreement_desc))
        }

        // Only logged-in users see the first row; logged-out users see just the last row, with a
        // divider before it when shippingEvents > 1.
        if (isLoggedIn) {
            ManageMenuRow(
                title = menuLabels[0],
                subtitle = null,
                onClick = { ProfileActions.onPreferenceSelected(userDataPreference, onPreferenceOptionClicked, expanded) },
                actionValue = "",
                tracker = joinWithUnderscore(menuLabels[0]),
                contentDescription = joinDescription(menuActions[0], stringResource(R.string.cd_menu_item)),
                hintDescription = joinDescription(menuActions[0], stringResource(R.string.cd_menu_item_hint))
            )
        }

        // The second option is kept in the layout but never made visible.
        AnimatedVisibility(visible = false) {
            // This guard keeps menuLabels[1] in range, since index 1 exists only when the invoices
            // entry was added.
            if (shippingEvents > 1) {
                if (isLoggedIn) {
                    DividerRow()
                }
                ManageMenuRow(
                    title = menuLabels[1],
                    subtitle = null,
                    onClick = { ProfileActions.onPreferenceSelected(userDataPreference, onPreferenceOptionClicked, expanded) },
                    actionValue = "",
                    tracker = joinWithUnderscore(menuLabels[1]),
                    contentDescription = joinDescription(menuActions[1], stringResource(R.string.cd_menu_item)),
                    hintDescription = joinDescription(menuActions[1], stringResource(R.string.cd_menu_item_hint))
                )
            }
        }

        // When logged in, a divider always separates the first row from this last row.
        if (isLoggedIn) {
            DividerRow()
            // Indexing menuActions by menuLabels.lastIndex gives the same entry as
            // menuActions.lastIndex, because both lists always have the same length.
            ManageMenuRow(
                title = menuLabels[menuLabels.lastIndex],
                subtitle = null,
                onClick = { ProfileActions.onPreferenceSelected(userDataPreference, onPreferenceOptionClicked, expanded) },
                actionValue = "",
                tracker = joinWithUnderscore(menuLabels[menuLabels.lastIndex]),
                contentDescription = joinDescription(menuActions[menuLabels.lastIndex], stringResource(R.string.cd_menu_item)),
                hintDescription = joinDescription(menuActions[menuActions.lastIndex], stringResource(R.string.cd_menu_item_hint))
            )
        } else {
            // When logged out, no row is drawn above this one, but a divider still comes first
            // when shippingEvents > 1.
            if (shippingEvents > 1) {
                DividerRow()
            }
            ManageMenuRow(
                title = menuLabels[menuLabels.lastIndex],
                subtitle = null,
                onClick = { ProfileActions.onPreferenceSelected(userDataPreference, onPreferenceOptionClicked, expanded) },
                actionValue = "",
                tracker = joinWithUnderscore(menuLabels[menuLabels.lastIndex]),
                contentDescription = joinDescription(menuActions[menuLabels.lastIndex], stringResource(R.string.cd_menu_item)),
                hintDescription = joinDescription(menuActions[menuActions.lastIndex], stringResource(R.string.cd_menu_item_hint))
            )
        }
    }
}

/**
 * The caller opens the menu by setting expanded to true. An outside tap or back press dismisses it
 * by setting the same state to false, and that state is also passed on to each row's click
 * handler.
 */
@Composable
fun PreferenceDropdownMenu(
    shippingEvents: Int,
    expanded: MutableState<Boolean>,
    userDataPreference: UserDataPreference,
    onPreferenceOptionClicked: (ProfileOption) -> Unit,
    isLoggedIn: Boolean,
) {
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier
            .width(dimensionResource(R.dimen.preference_menu_width))
            .background(
                if (isAppInDarkTheme()) {
                    // Both themes draw a translucent color over an overlayBase layer at 0.08
                    // alpha; only the top layer differs, overlayBase at 0.41 in dark theme and
                    // lightOverlay at 0.29 in light theme.
                    AppColors.overlayBase.copy(alpha = 0.41f)
                        .compositeOver(AppColors.overlayBase.copy(alpha = 0.08f))
                } else {
                    AppColors.lightOverlay.copy(alpha = 0.29f)
                        .compositeOver(AppColors.overlayBase.copy(alpha = 0.08f))
                }
            )
    ) {
        PreferenceOptionsContent(
            shippingEvents = shippingEvents,
            expanded = expanded,
            userDataPreference = userDataPreference,
            onPreferenceOptionClicked = onPreferenceOptionClicked,
            isLoggedIn = isLoggedIn
        )
    }
}
