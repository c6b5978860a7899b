/*
 * Builds the Compose screen where a user picks a shipper account from the list in
 * ValroRenUserState, or starts adding a new one. ValroRenScreen starts an effect and then renders
 * ValroRenContent. ValroRenContent puts an EmptyStateView sign-in banner in the scaffold's bottom
 * slot and AccountList in the main content. AccountList shows the selected account's name as a
 * header, a help footer, one row per account and an add button. Every row or add click goes
 * through selectAccount, which shows a success snackbar, hands the chosen ValroRenModel to the
 * previous back-stack entry and pops this screen. The text composables share one pattern: fill a
 * ButtonText, attach semantics and accessibility modifiers and a style, then draw it with
 * StyledText.
 */
package app.accounts.list

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import app.R
import valroren.ValroRenUserState
import app.ui.InfoBanner
import app.ui.AppText as StyledText
import app.ui.ThemedScaffoldHelper
import app.ui.accessibilityTag as accessibility
import app.ui.state.ButtonText
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import app.support.dpToSp
import app.support.joinWithUnderscore as toAccessibilityText
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import androidx.compose.ui.text.font.FontWeight

@Composable
fun AccountList(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    state: ValroRenUserState
) {
    val context = LocalContext.current
    val shipperAccounts = state.shipperAccounts
    // Takes the accountName of the first account flagged isSelected. When none is flagged, or the
    // list is empty, it falls back to "", which hides the section title below. For example,
    // accounts [A(false), B(true), C(true)] yield "B".
    val selectedAccountNumber: String = shipperAccounts
        .firstOrNull { it.isSelected }
        ?.accountName ?: ""

    LazyColumn(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.size_32),
            vertical = dimensionResource(R.dimen.size_32)
        )
    ) {
        // The title and footer share one lazy item, so they scroll together ahead of the rows. The
        // footer is shown even when no title is.
        item {
            if (selectedAccountNumber.isNotEmpty()) {
                SectionTitle(selectedAccountNumber)
            }
            Footer()
        }
        // The index handed to selectAccount is the row's position in shipperAccounts as rendered,
        // so selectAccount reads that same account back out of state.
        itemsIndexed(shipperAccounts) { index, account ->
            AccountRow(index, account, state) { selectAccount(index, navController, context, showSnackBar, state) }
        }
        item {
            Divider()
            // Passing -1 makes selectAccount build an empty ValroRenModel instead of indexing the
            // list.
            AddAccountButton {
                selectAccount(-1, navController, context, showSnackBar, state)
            }
        }
    }
}

@Composable
fun Divider() {
    // The color is read from DarkThemeChecker on every composition, so the divider takes the dark
    // or light color of the current theme.
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(1.0f),
        thickness = dimensionResource(R.dimen.size_1),
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.dividerDark else AppColors.divider
    )
}

@Composable
fun ValroRenContent(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    state: ValroRenUserState
) {
    // The sign-in banner in bottomContent is drawn whether or not accounts exist. The account list
    // goes in the content area, padded by the scaffold's padding so it stays clear of the bottom
    // slot.
    ThemedScaffoldHelper.showThemedScaffold(bottomContent = {
        EmptyStateView(navController)
    }, content = { padding ->
        Column(
            modifier = coil3.compose.k_2.c(Modifier).padding(padding)
        ) {
            AccountList(navController = navController, showSnackBar = showSnackBar, state = state)
        }
    })
}

@Composable
fun AddAccountButton(onClick: () -> Unit) {
    // The spacer is emitted into the caller's layout, above the Row, leaving a gap after the
    // divider.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size_32)))

    // Background and border use the same rounded shape, so the border traces the filled area. Both
    // pick dark or light colors from DarkThemeChecker.
    val modifier_ = Modifier.fillMaxWidth(1.0f)
        .background(
            if (DarkThemeChecker.isDarkTheme()) AppColors.buttonBackgroundDark else AppColors.buttonBackground,
            RoundedCornerShape(dimensionResource(R.dimen.shapeMedium))
        )
        .border(
            width = dimensionResource(R.dimen.size_1),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.buttonBorderDark else AppColors.buttonBorder,
            shape = RoundedCornerShape(dimensionResource(R.dimen.shapeMedium))
        )

    // Because clickable comes before padding, the whole padded area takes taps, not just the text.
    Row(
        modifier = modifier_
            .clickable { onClick() }
            .padding(dimensionResource(R.dimen.size_32))
            .accessibility(
                stringResource(R.string.plts_ship_add_new_label),
                stringResource(R.string.accessibility_role_button)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val label = stringResource(R.string.plts_ship_add_new_label)
        val buttonText = ButtonText(0)
        buttonText.append(label)

        // The text node's contentDescription is the plain label. Its accessibility tag is a
        // formatted string built from unicode_add_circle_before_text and
        // plts_ship_add_new_account.
        buttonText.applyModifier(
            Modifier.semantics(mergeDescendants = false) { contentDescription = label }
                .accessibility(
                    String.format(
                        stringResource(R.string.unicode_add_circle_before_text),
                        stringResource(R.string.plts_ship_add_new_account)
                    ),
                    stringResource(R.string.accessibility_role_text)
                )
        )

        buttonText.style = MaterialTheme.typography.bodyLarge.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_add_account)),
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_add_account))
        )

        StyledText(buttonText)
    }
}

@Composable
fun SectionTitle(title: String) {
    // Screen readers hear the account name followed by the account description string; for
    // example, "Main" is read as "Main" plus that string.
    val description = title + " " + stringResource(R.string.account_description_accessibility)
    // Unlike the other texts on this screen, the title is assigned through text rather than
    // append.
    val buttonText = ButtonText(0)
    buttonText.text = title

    val testModifier_ = Modifier.padding(
        top = dimensionResource(R.dimen.size_24),
        bottom = dimensionResource(R.dimen.size_32)
    ).accessibility(
        stringResource(R.string.plts_ship_headers),
        stringResource(R.string.accessibility_role_text)
    )

    buttonText.applyModifier(
        testModifier_.semantics(mergeDescendants = false) { contentDescription = description }
    )

    buttonText.style = MaterialTheme.typography.bodyLarge.copy(
        fontSize = dpToSp(dimensionResource(R.dimen.text_size_section_title)),
        fontWeight = FontWeight.W400,
        lineHeight = dpToSp(dimensionResource(R.dimen.line_height_section_title))
    )

    StyledText(buttonText)
}

@Composable
fun ValroRenScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    state: ValroRenUserState
) {
    LaunchedEffect(Unit, SelectAccountScreenViewAction(state))
    ValroRenContent(
        navController = navController,
        showSnackBar = showSnackBar,
        state = state
    )
}

// An index of -1 stands for a newly added account.
fun selectAccount(
    index: Int,
    navController: NavController,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    state: ValroRenUserState
) {
    // An index of -1 builds a fresh ValroRenModel instead of reading the list, so it never
    // indexes shipperAccounts out of range; any other index must be a valid position in
    // state.shipperAccounts at the time of the click.
    val selectedAccount = if (index == -1) ValroRenModel() else state.shipperAccounts[index]
    // For -1 the message is add_account_success. Otherwise plts_ship_selected_account_message is
    // formatted with the chosen accountName, so an account named "Main" fills the placeholder with
    // "Main".
    val snackBarTitle = if (index == -1) context.getString(R.string.add_account_success)
        else String.format(
            context.getString(R.string.plts_ship_selected_account_message),
            selectedAccount.accountName
        )

    // The snackbar is requested before navigating, so it still reports the choice as this screen
    // leaves. The third argument is always the fixed tag "success".
    showSnackBar(snackBarTitle, SnackbarDuration.Short, "success")

    // The chosen account is written under "SELECTED_SHIPPER_ACCOUNT" to the saved state of the entry
    // below (the shipment's, which reads it once it is on top again), before popping. If there is
    // no entry below, nothing is stored but the pop still runs.
    navController.previousBackStackEntry?.savedStateHandle?.set("SELECTED_SHIPPER_ACCOUNT", selectedAccount)
    // The pop runs last so that the saved state is written while the target entry is still
    // previousBackStackEntry.
    navController.popBackStack()
}

@Composable
fun EmptyStateView(navController: NavController) {
    Column {
        // Message and messageDescription both pass the same sign-in string through
        // toAccessibilityText.
        val painter = painterResource(R.drawable.shipper_sign_in)
        val title = stringResource(R.string.plts_ship_title_shipper_sign_in)
        val messageDescription = toAccessibilityText(stringResource(R.string.plts_ship_shipper_sign_in_message))
        val message = toAccessibilityText(stringResource(R.string.plts_ship_shipper_sign_in_message))
        val hint = stringResource(R.string.plts_ship_hint_already_signed_in)
        val buttonLabel = stringResource(R.string.plts_ship_shipper_sign_in_label)

        InfoBanner(
            message = message,
            messageDescription = messageDescription,
            painter = painter,
            title = title,
            onButtonClick = { navController.navigate("accounts/list") },
            buttonText = buttonLabel,
            hint = hint
        )

        // A divider is added under the banner only in dark theme, and it uses the light-theme
        // divider color.
        if (DarkThemeChecker.isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(1.0f),
                thickness = dimensionResource(R.dimen.size_1),
                color = AppColors.divider
            )
        }
    }
}

@Composable
fun Footer() {
    // The spoken description is the help label, while the accessibility tag uses the separate help
    // message string.
    val description = toAccessibilityText(stringResource(R.string.tblt_shipper_help_label))
    val buttonText = ButtonText(0)
    buttonText.append(stringResource(R.string.tblt_shipper_help_label))

    val modifier_ = Modifier.padding(top = dimensionResource(R.dimen.size_24))
        .accessibility(
            stringResource(R.string.tblt_shipper_help_message),
            stringResource(R.string.accessibility_role_text)
        )

    buttonText.applyModifier(
        modifier_.semantics(mergeDescendants = false) { contentDescription = description }
    )

    buttonText.style = MaterialTheme.typography.bodyLarge.copy(
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.textHeaderDark else AppColors.textHeader,
        fontSize = dpToSp(dimensionResource(R.dimen.text_size_help_label)),
        fontWeight = FontWeight.Medium,
        lineHeight = dpToSp(dimensionResource(R.dimen.line_height_help_label))
    )

    StyledText(buttonText)
    // The trailing spacer separates the help text from the first account row that follows it.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size_32)))
}
