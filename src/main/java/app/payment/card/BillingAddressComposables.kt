/*
 * Renders the billing-address part of a card add/edit screen in Jetpack Compose: a heading, then a
 * bordered card listing addresses as single-choice rows, optionally followed by a row that starts
 * adding an address. BillingAddressSection draws SectionHeader and then BillingAddressList. The
 * list reads the saved and selected addresses from AddEditCardUserState, assigns one to the
 * billingAddress of the model held in cardState, and gives every row the same two lambdas over one
 * remembered selection index. AddressSelectableItem places AddressDetails beside
 * SelectedIndicator, and SectionDivider separates the rows. Colours are picked from DarkThemeUtils
 * each time these functions compose.
 */
@file:JvmName("BillingAddressComposables")

package app.payment.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ui.text.AddEditCardUserState
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.checkout.model.BillingAddress
import components.AppIcon
import app.ui.AppText
import app.ui.state.IconParams as AppIconData
import app.ui.state.ButtonText as AppTextData
import theme.DarkThemeChecker as DarkThemeUtils
import app.support.accessibilityLabel
import app.support.buildTestTag
import app.support.dpToSp

/**
 * Builds the address rows for the card. The entries depend on whether a saved address exists and
 * on whether the card id is -2.
 */
@Composable
fun BillingAddressList(
    navController: NavController,
    cardUserState: AddEditCardUserState,
    cardState: MutableState<SavedCardModel>
) {
    // Holds the zero-based index of the chosen row. It is kept across recreation through
    // rememberSaveable and starts as null, so no row is marked until the user taps one.
    val isSelected = rememberSaveable { mutableStateOf<Int?>(null) }
    val isSelectedItem = { value: Int ->
        isSelected.value == value
    }
    val onChangeState = { value: Int ->
        isSelected.value = value
    }
    // Rebuilt on every recomposition from the LiveData values at that moment. Reading .value does
    // not subscribe to the LiveData, so the list changes only when something else recomposes this
    // function.
    val addressModels = arrayListOf<BillingAddress>()
    // A saved address goes first in the list and becomes the card's billing address. Only when
    // there is none does the selected address become the billing address, and here it is not
    // listed.
    cardUserState.savedAddressModelLiveData.value?.let {
        addressModels.add(it)
        cardState.value.billingAddress = it
    } ?: run {
        cardUserState.selectedAddressModelLiveData.value?.let { address ->
            cardState.value.billingAddress = address
        }
    }

    // For any card id other than -2 the selected address is appended, so with both present the
    // list is [saved, selected]. With id -2 and no saved address the list stays empty and only the
    // bordered card is drawn.
    if(cardState.value.id != -2) {
        cardUserState.selectedAddressModelLiveData.value?.let { address ->
            addressModels.add(address)
        }
    }
    
    Card(
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        border = if (!DarkThemeUtils.isDarkThemeEnabled()) {
            // The border has the same width in both themes; only its colour follows the theme.
            BorderStroke(dimensionResource(2131166000), AppColors.lightThemeBorder)
        } else {
            BorderStroke(dimensionResource(2131166000), AppColors.darkThemeBorder)
        },
        modifier = coil3.compose.k_2.c(Modifier.fillMaxWidth()),
        shape = RoundedCornerShape(dimensionResource(2131165659))
    ) {
        Column(modifier = coil3.compose.k_2.c(Modifier.fillMaxWidth())) {

            // Rows whose addressLine1 is null or empty are not drawn, but they keep their
            // position. The next row's selection index and test-tag suffix still count them.
            addressModels.forEachIndexed { index, item ->
                if (!item.addressLine1.isNullOrEmpty()) {
                    AddressSelectableItem(
                        address = item,
                        index = index,
                        isSelectedItem = isSelectedItem,
                        onChangeState = onChangeState
                    )
                }
                // Dividers go only between entries: with two addresses, one divider follows index
                // 0 and none follows index 1. A skipped row still gets its divider.
                if(index != addressModels.size - 1) {
                    SectionDivider()
                }
            }
            // The add row and its leading divider appear under the same id check that lists the
            // selected address.
            if (cardState.value.id != -2) {
                SectionDivider()
                AddBillingAddressItem(navController, cardUserState)
            }
        }
    }
}

/**
 * Places the heading directly above the list and passes all three arguments through unchanged.
 */
@Composable
internal fun BillingAddressSection(
    navController: NavController,
    cardUserState: AddEditCardUserState,
    cardState: MutableState<SavedCardModel>
) {
    SectionHeader()
    BillingAddressList(navController, cardUserState, cardState)

}

@Composable
fun SectionHeader() {
    // The same string resource serves as the visible text and the spoken description, so the two
    // stay in step.
    val description = accessibilityLabel(stringResource(2131821171))
    AppText(
        AppTextData().apply {
            text = stringResource(2131821171)
            modifier = coil3.compose.k_2.c(Modifier)
                .padding(
                    top = dimensionResource(2131165435),
                    bottom = dimensionResource(2131165318)
                )
                .semantics {
                    contentDescription = description
                }
                .testTag(buildTestTag(stringResource(2131821173), stringResource(2131826254)))
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131166007)),
                lineHeight = dpToSp(dimensionResource(2131165453)),
                fontWeight = FontWeight.SemiBold
            )
        }
    )
}

@Composable
fun SectionDivider() {
    // The divider is inset horizontally by the same dimension used as the horizontal padding of
    // the rows. Its thickness matches the card border width.
    HorizontalDivider(
        modifier = coil3.compose.k_2.c(Modifier)
            .padding(horizontal = dimensionResource(2131165318)),
        thickness = dimensionResource(2131166000),
        color =
        if (DarkThemeUtils.isDarkThemeEnabled())
            AppColors.darkThemeDivider
        else AppColors.lightThemeDivider
    )
}

@Composable
fun AddressDetails(address: BillingAddress, index: Int) {
    val nameDescription = accessibilityLabel(stringResource(2131824235))
    AppText(
        AppTextData().apply {
            // The full name is joined with a space only when both parts are present. First "Ana"
            // with a blank last name gives "Ana"; both present gives "Ana Ruiz".
            val firstName = address.firstName
            val lastName = address.lastName
            text = buildString {
                if (!firstName.isNullOrBlank()) {
                    append(firstName)
                }
                if (!lastName.isNullOrBlank()) {
                    if (isNotEmpty()) {
                        append(" ")
                    }
                    append(lastName)
                }
            }
            modifier = Modifier
                .semantics {
                    contentDescription = nameDescription
                }
                .testTag(buildTestTag("${stringResource(2131823836)}_$index", stringResource(2131826271)))
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                lineHeight = dpToSp(dimensionResource(2131165453)),
                color = if (DarkThemeUtils.isDarkThemeEnabled()) AppColors.darkThemeContent else AppColors.lightThemeContent,
                fontWeight = FontWeight.SemiBold
            )
        }
    )
    val addressDescription = accessibilityLabel(stringResource(2131821171))
    AppText(
        AppTextData().apply {
            // Street lines go one per line, then city, state and postal code on the last line
            val parts = arrayListOf<String>()
            val addressLine1 = address.addressLine1
            if (!addressLine1.isNullOrBlank()) {
                parts.add(addressLine1)
            }
            val addressLine2 = address.addressLine2
            if (!addressLine2.isNullOrBlank()) {
                parts.add(addressLine2)
            }
            val addressLine3 = address.addressLine3
            if (!addressLine3.isNullOrBlank()) {
                parts.add(addressLine3)
            }
            // A newline is always appended, even when no street line exists. In that case the text
            // starts with an empty line.
            val streetLines = parts.joinToString("\n") + "\n"
            parts.clear()
            val city = address.city
            if (!city.isNullOrBlank()) {
                parts.add(city)
            }
            val state = address.state
            if (!state.isNullOrBlank()) {
                parts.add(state)
            }
            val postalCode = address.postalCode
            if (!postalCode.isNullOrBlank()) {
                parts.add(postalCode)
            }
            // Street "1 Main St" with city "Springfield", state "IL" and postal code "62701"
            // yields "1 Main St\nSpringfield, IL, 62701". Blank parts are dropped without leaving
            // extra commas.
            text = streetLines + parts.joinToString(", ")
            modifier = Modifier
                .semantics {
                    contentDescription = addressDescription
                }
                .testTag(buildTestTag("${stringResource(2131821173)}_$index", stringResource(2131826271)))
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                lineHeight = dpToSp(dimensionResource(2131165453)),
                fontWeight = FontWeight.SemiBold
            )
        }
    )
}


/**
 * Draws the tappable row that ends the list, with a label on the left and an icon on the right.
 */
@Composable
fun AddBillingAddressItem(navController: NavController, cardUserState: AddEditCardUserState) {
    // The scope belongs to this composition and is handed to the click action. Any coroutine the
    // action starts in it is cancelled when the row leaves composition.
    val scope = rememberCoroutineScope()
    // The whole row is the tap target. The navController must really be a NavHostController, since
    // the cast throws ClassCastException otherwise. The action object is cast to () -> Unit to
    // serve as the click handler.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = coil3.compose.k_2.c(Modifier.fillMaxWidth())
            .clickable(onClick = BillingAddressNavigateAction(scope, cardUserState, navController as NavHostController) as () -> Unit)
            .padding(
                horizontal = dimensionResource(2131165318),
                vertical = dimensionResource(2131165393)
            )
    ) {
        val description = accessibilityLabel(stringResource(2131820773))
        // weight(1f) lets the label take all remaining width, which pushes the icon to the right
        // edge.
        AppText(
            AppTextData().apply {
                text = stringResource(2131820773)
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .semantics {
                        contentDescription = description
                    }
                    .testTag(buildTestTag(stringResource(2131820774), stringResource(2131826271)))
                    .weight(1f)
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    lineHeight = dpToSp(dimensionResource(2131165453)),
                    color = if (DarkThemeUtils.isDarkThemeEnabled()) AppColors.darkThemeContent else AppColors.lightThemeContent,
                    fontWeight = FontWeight.SemiBold
                )
            }
        )

        AppIcon(
            AppIconData().apply {
                painter = painterResource(2131231405)
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .testTag(buildTestTag(stringResource(2131820774), stringResource(2131826252)))
                contentDescription = accessibilityLabel("")
                tint = if (DarkThemeUtils.isDarkThemeEnabled()) AppColors.darkThemeContent else AppColors.lightThemeContent
            }
        )
    }
}

/**
 * Draws one address as a radio-style choice. Selection is read and written through the lambdas
 * passed in, so every row shares the single index owned by BillingAddressList.
 */
@Composable
fun AddressSelectableItem(
    address: BillingAddress,
    index: Int,
    isSelectedItem: (Int) -> Boolean,
    onChangeState: (Int) -> Unit
) {
    // Selection uses the zero-based index, while test tags and AddressDetails get the one-based
    // realIndex. The first row selects as 0 and is tagged with suffix _1.
    val realIndex = index + 1
    // selectable with the RadioButton role makes the whole padded row one choice in a
    // single-select group. Tapping any row, even the selected one, just stores its index.
    Column(
        modifier = coil3.compose.k_2.c(Modifier)
            .selectable(
                selected = (isSelectedItem(index)),
                onClick = { onChangeState(index) },
                role = Role.RadioButton
            )
            .padding(
                vertical = dimensionResource(2131165393),
                horizontal = dimensionResource(2131165318)
            )
            .testTag(buildTestTag("${stringResource(2131821173)}_$realIndex", stringResource(2131826242)))
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.lanvoTroWhitelist().fillMaxWidth()
        ) {
            // The weighted column gives the details every width the indicator does not use.
            Column(modifier = Modifier.weight(1f)) {
                AddressDetails(address = address, index = realIndex)
            }
            // Receives the zero-based index, so it asks the same question as the selectable
            // modifier above.
            SelectedIndicator(isSelectedItem, index)
        }
    }

}

@Composable
fun SelectedIndicator(isSelectedItem: (Int) -> Boolean, index: Int) {
    // Draws nothing when the row is not selected, which leaves the details column the full row
    // width.
    if (isSelectedItem(index)) {
        Column {
            AppIcon(
                AppIconData().apply {
                    painter = painterResource(2131231426)
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(2131166002),
                        )
                        .testTag(buildTestTag(stringResource(2131821173), stringResource(2131826252)))
                    contentDescription = accessibilityLabel(stringResource(2131821171))
                    tint = if (DarkThemeUtils.isDarkThemeEnabled()) AppColors.darkThemeContent else AppColors.lightThemeContent
                }
            )
        }
    }
}
