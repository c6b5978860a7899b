/*
 * Renders the contact-information step of claim creation with Jetpack Compose: a shipper and a
 * receiver phone field, an address section, an email and notifications card, and a Continue
 * button. drawScreen is the root. It reads one ContactInfoState, hands slices of it down to the
 * draw* composables, and receives every claim change back as a CreateClaimEvent through dispatch,
 * so data flows down and events flow up. Only UI details stay local: each field's country code,
 * its focus requester, a mirror of its typed text, and whether the notification details are
 * expanded. Address choice goes through navigation: the selector row opens the selection route,
 * and drawScreen later reads the chosen address from the back stack entry's saved state.
 */
package createclaim.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController

import buttons.ButtonStyle
import cards.AppCard
import app.address7.ContactAddress
import com.galberio.mobile.android.claims.createclaim.model.ContactInfo
import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.NotificationPreference
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import common.ContactComposablesCountries
import app.support.joinWithUnderscore as combineText
import app.support.dpToSp
import app.support.joinWithUnderscore as joinText
import controls.ScreenButton
import controls.TextFieldWithNumericKeyboardUpdatedPreview
import countrycode.CountryCodePicker
import app.dropdown.getPhoneNumberLength as phoneNumberMaxLength
import theme.isDarkTheme
import app.ui.theme2.AppColors
import app.ui.theme2.appTypography

/**
 * Fixed sample state: contact name, email, phone numbers, a full US address, the Email
 * notification preference and isEditable set to true. Nothing in this file passes it to a
 * composable.
 */
private val defaultContactInfoState = ContactInfoState(
    contactInfo = ContactInfo("Jane Doe",
        "jane.doe@mail.example", phoneNumber = "5550100100",
        manualEntryPhoneNumber = "121212121212121",
    ),
    notificationPreference = NotificationPreference.Email,
    selectedAddress = ContactAddress(addressLine1 = "100 Sample Ave",
        city = "Springfield", state = "CA",
        postalCode = "90244",
        countryCode = "US",
    ),
    isEditable = true,
)

/**
 * Shown when no address has been chosen yet. The bordered "select" box and the info icon are the
 * only clickable parts, and each navigates to its own route. An error line appears below them only
 * when errorTextId is non-null.
 */
@Composable
fun drawSelectorRow(
    isCardSelected: Boolean,
    navController: NavController,
    errorTextId: Int?,
) {
    // isCardSelected only switches between the dark and light palettes; from drawScreen it carries
    // the dark-theme flag.
    val labelColor = if (isCardSelected) AppColors.borderDark else AppColors.borderLight
    val errorColor = if (isCardSelected) AppColors.bodyTextDark else AppColors.bodyTextLight

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.padding_m))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this box all the width the info icon leaves. Because clip comes
            // before clickable and padding comes after it, the ripple follows the rounded corners
            // and the whole padded area opens SELECT_ADDRESS.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.select_corner_radius)))
                    .border(
                        dimensionResource(id = R.dimen.height_zero),
                        labelColor,
                        RoundedCornerShape(dimensionResource(id = R.dimen.select_corner_radius))
                    )
                    .clickable { navController.navigate(CreateClaimRoutes.SELECT_ADDRESS) }
                    .padding(dimensionResource(id = R.dimen.padding_m)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.select),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = errorColor,
                        fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_body))
                    )
                )
            }
            // The info icon has its own click target, separate from the select box, and opens the
            // ADDRESS_INFO route.
            Image(
                painter = if (isCardSelected) painterResource(R.drawable.ic_info_dark)
                else painterResource(R.drawable.ic_info_light),
                contentDescription = stringResource(R.string.cd_info),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.padding_m),
                        top = dimensionResource(id = R.dimen.padding_xs)
                    )
                    .clickable { navController.navigate(CreateClaimRoutes.ADDRESS_INFO) }
            )
        }
        // A null errorTextId hides the whole error row. Any non-null value must be a valid string
        // resource id, because stringResource resolves it directly.
        if (errorTextId != null) {
            Row(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.padding_xs),
                    top = dimensionResource(id = R.dimen.padding_error_top)
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_error),
                    contentDescription = stringResource(R.string.cd_error),
                    tint = if (isCardSelected) AppColors.errorDark else AppColors.errorLight
                )
                Text(
                    text = stringResource(errorTextId),
                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding_error_start)),
                    color = if (isCardSelected) AppColors.errorDark else AppColors.errorLight,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Shows a chosen address as up to four text lines, with a "change" link on the right that runs
 * onSecondaryContactClick's sibling callback onSelectClick. Every line is read from address
 * itself. If address is null, only the link is drawn.
 */
@Composable
fun drawAddressDetails(
    contactName: String?,
    address: ContactAddress?,
    phoneNumber: String?,
    isCardSelected: Boolean,
    onSelectClick: () -> Unit,
) {
    // textColor is used for the name line; subColor is used for the street, region and phone
    // lines.
    val textColor = if (isCardSelected) AppColors.titleDark else AppColors.titleLight
    val subColor = if (isCardSelected) AppColors.bodyTextDark else AppColors.bodyTextLight

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.padding_m)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text column take the remaining width, so the "change" link keeps its
        // natural size at the right edge.
        Column(modifier = Modifier.weight(1f)) {
            // The name line appears only when address is non-null and its contactName is non-null.
            address?.contactName?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.padding_text_bottom)),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = textColor,
                        fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_body))
                    )
                )
            }

            address?.let {
                // The city is appended only when it is non-empty. For example, "100 Sample Ave"
                // with city "Springfield" shows as "100 Sample Ave, Springfield", and with an
                // empty city it shows as just "100 Sample Ave".
                Text(
                    text = it.addressLine1 + if (it.city.isNotEmpty()) ", ${it.city}" else "",
                    modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.padding_text_bottom)),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = subColor,
                        fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_body))
                    )
                )
                // This line is skipped only when both state and postal code are empty. With state
                // "CA" and postal "90244" it reads "CA 90244"; with only the postal code it reads
                // " 90244", keeping the leading space.
                if (it.state.isNotEmpty() || it.postalCode.isNotEmpty()) {
                    Text(
                        text = "${it.state} ${it.postalCode}",
                        modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.padding_text_bottom)),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = subColor,
                            fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                            fontWeight = FontWeight.Normal,
                            lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_body))
                        )
                    )
                }
                if (it.phoneNumber.isNotEmpty()) {
                    // Finds the first country whose code equals the address countryCode and uses
                    // its phoneCountryCode. If nothing matches, for example an empty countryCode,
                    // it falls back to ContactComposablesCountries.defaultCode.
                    val countryCode =
                        ContactComposablesCountries.list
                            .firstOrNull { c -> c.code == it.countryCode }
                            ?.phoneCountryCode ?: ContactComposablesCountries.defaultCode
                    // Formats the phone as "+" plus the dialing code, a space, and the stored
                    // number exactly as it is, with no further formatting.
                    Text(
                        text = "+$countryCode ${it.phoneNumber}",
                        modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.padding_text_bottom)),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = subColor,
                            fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                            fontWeight = FontWeight.Normal,
                            lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_body))
                        )
                    )
                }
            }
        }

        // The link colour comes from isDarkTheme() directly rather than from isCardSelected.
        // Tapping it calls onSelectClick, which drawAddressSection maps to the ChangeAddress
        // event.
        Text(
            text = stringResource(R.string.change),
            modifier = Modifier.clickable(onClick = onSelectClick),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkTheme()) AppColors.titleDark else AppColors.titleLight,
                fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.Underline,
                lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_link))
            )
        )
    }
}

/**
 * Draws the section title followed by the shipper and receiver phone fields. Each field gets its
 * own country-code state and focus requester, and its lambdas are translated into that role's
 * CreateClaimEvent variants.
 */
@Composable
fun drawContactFields(
    contactInfoState: ContactInfoState,
    isCardSelected: Boolean,
    onEvent: (CreateClaimEvent) -> Unit,
) {
    val context = LocalContext.current

    // Both fields start with "+1" and are independent, so changing the shipper's code leaves the
    // receiver's unchanged. These values are held with plain remember and are not part of
    // ContactInfoState. They reset when this composable leaves composition, and they do not
    // survive a configuration change.
    val shipperCountryCode = remember { mutableStateOf("+1") }
    val receiverCountryCode = remember { mutableStateOf("+1") }

    // Remembering the requesters keeps the same instance attached to each field across
    // recompositions. Each one is bound to its field through the focusRequester modifier in
    // drawPhoneField.
    val shipperFocusRequester = remember { FocusRequester() }
    val receiverFocusRequester = remember { FocusRequester() }

    val contactInfo = contactInfoState.contactInfo

    Column {
        Spacer(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_xl)))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.contact_info_title),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isCardSelected) AppColors.titleDark else AppColors.titleLight,
                    fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_body))
                )
            )
        }

        // The shipper's error is passed only after shipperPhoneTouched is true. An untouched field
        // shows no error even if shipperPhoneError is set. Gaining focus sends ShipperPhoneFocus
        // and losing it sends ShipperPhoneDone. Clearing the field sends ShipperPhone("") and then
        // ShipperPhoneNext.
        drawPhoneField(
            inputWrapper = InputWrapper(contactInfo.shipperPhoneNumber),
            countryCode = shipperCountryCode,
            focusRequester = shipperFocusRequester,
            context = context,
            onEvent = { value -> onEvent(CreateClaimEvent.ShipperPhone(value)) },
            labelTextId = joinText(stringResource(R.string.shipper_phone_number)),
            requesterRole = RequesterRole.Shipper,
            errorTextId = if (contactInfoState.shipperPhoneTouched)
                contactInfoState.shipperPhoneError
            else null,
            onDone = { onEvent(CreateClaimEvent.ShipperPhoneDone) },
            trailingIconClicked = { onEvent(CreateClaimEvent.ShipperPhoneFocus) },
            clearIconClicked = { onEvent(CreateClaimEvent.ShipperPhoneNext) }
        )

        // This mirrors the shipper field using the receiver's state and events. Its error is
        // likewise gated by receiverPhoneTouched, and gaining focus, losing focus and clearing
        // produce the ReceiverPhone* events.
        drawPhoneField(
            inputWrapper = InputWrapper(contactInfo.receiverPhoneNumber),
            countryCode = receiverCountryCode,
            focusRequester = receiverFocusRequester,
            context = context,
            onEvent = { value -> onEvent(CreateClaimEvent.ReceiverPhone(value)) },
            labelTextId = joinText(stringResource(R.string.receiver_phone_number)),
            requesterRole = RequesterRole.Receiver,
            errorTextId = if (contactInfoState.receiverPhoneTouched)
                contactInfoState.receiverPhoneError
            else null,
            onDone = { onEvent(CreateClaimEvent.ReceiverPhoneDone) },
            trailingIconClicked = { onEvent(CreateClaimEvent.ReceiverPhoneFocus) },
            clearIconClicked = { onEvent(CreateClaimEvent.ReceiverPhoneNext) }
        )
    }
}

/**
 * Switches between two views: a card with the stored address when one exists, or the selector row
 * when it does not. The address error is only passed to the selector row, so it cannot show while
 * an address card is displayed.
 */
@Composable
fun drawAddressSection(
    contactInfo: ContactInfo,
    selectedAddress: ContactAddress?,
    addressErrorTextId: Int?,
    isCardSelected: Boolean,
    navController: NavController,
    onEvent: (CreateClaimEvent) -> Unit,
) {
    // Determine if we have a valid address stored
    val hasUserAddress = selectedAddress != null && selectedAddress.addressLine1.isNotEmpty()

    Column {
        Text(
            text = stringResource(R.string.contact_notification_address_title),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isCardSelected) AppColors.titleDark else AppColors.titleLight,
                fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                fontWeight = FontWeight.SemiBold,
                lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_body))
            )
        )

        Spacer(modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.padding_m)))

        // A null address, or one whose addressLine1 is empty, falls to the selector row. For
        // example, an address with a city set but an empty addressLine1 still shows "select".
        if (hasUserAddress) {
            // Show the selected address in a card
            AppCard(modifier = Modifier.fillMaxWidth(), onClick = {}) {
                // Passes contactName as null. drawAddressDetails takes the name and phone from the
                // address object itself. The "change" link dispatches ChangeAddress instead of
                // navigating directly.
                drawAddressDetails(
                    contactName = null,
                    address = selectedAddress,
                    phoneNumber = contactInfo.phoneNumber,
                    isCardSelected = isCardSelected,
                    onSelectClick = { onEvent(CreateClaimEvent.ChangeAddress) }
                )
            }
        } else {
            // No address yet: show the selector row
            drawSelectorRow(isCardSelected, navController, addressErrorTextId)
        }
    }
}

/**
 * Root of the contact screen. It reports the screen as shown, consumes any address returned by the
 * selection route, and stacks the sections in a vertically scrolling column. Every action reaches
 * the caller only through dispatch.
 */
@Composable
fun drawScreen(
    navController: NavController,
    state: ContactInfoState,
    dispatch: (CreateClaimEvent) -> Unit
) {
    // The dark-theme flag is reused as isCardSelected, and every child uses it to pick dark or
    // light colours.
    val isCardSelected = isDarkTheme()
    // Whether the secondary-contact details are expanded is screen-local UI state. It starts
    // collapsed, and the toggle row in drawNotificationsCard flips it. It is held with plain
    // remember and resets when drawScreen leaves composition.
    val addressExpanded = remember { mutableStateOf(false) }

    // The Unit key makes this run once per entry into composition, not on recomposition. It runs
    // again only if drawScreen leaves composition and is composed anew.
    LaunchedEffect(Unit) {
        dispatch(CreateClaimEvent.ContactInfoScreenShown)
    }

    // Picks up an address handed back by the address selection screen
    val backStackEntry = navController.currentBackStackEntry
    // remove returns the stored address and deletes it in the same step, so each returned address
    // is dispatched once and not re-applied when this effect runs again. The effect is keyed on
    // the current back stack entry. A null entry or an absent key dispatches nothing.
    LaunchedEffect(backStackEntry) {
        backStackEntry?.savedStateHandle
            ?.remove<ContactAddress>(CreateClaimRoutes.SELECTED_ADDRESS_KEY)
            ?.let { dispatch(CreateClaimEvent.AddressSelected(it)) }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimensionResource(id = R.dimen.padding_m))
    ) {
        // Sections appear top to bottom in this order: phone fields, address, notifications, then
        // the Continue button. The spacers set the gaps between them.
        drawContactFields(state, isCardSelected, dispatch)

        Spacer(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_xxl)))

        drawAddressSection(
            contactInfo = state.contactInfo,
            selectedAddress = state.selectedAddress,
            addressErrorTextId = state.addressError,
            isCardSelected = isCardSelected,
            navController = navController,
            onEvent = dispatch
        )

        Spacer(modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.padding_xxl)))

        // onSecondaryContactClick receives dispatch itself; drawNotificationsSection decides which
        // event to send through it.
        drawNotificationsSection(
            contactInfo = state.contactInfo,
            isExpanded = addressExpanded.value,
            onExpandedToggle = { addressExpanded.value = !addressExpanded.value },
            isCardSelected = isCardSelected,
            onSecondaryContactClick = dispatch
        )

        Spacer(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_xl)))

        // The button only dispatches Continue. No field is checked here before the event is sent.
        ScreenButton(
            text = stringResource(R.string.button_continue),
            style = ButtonStyle.FILLED,
            onClick = { dispatch(CreateClaimEvent.Continue) },
            icon = painterResource(R.drawable.ic_continue)
        )

        Spacer(modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.padding_m)))
    }
}

/**
 * Adds a section title and wraps drawNotificationsCard in an AppCard whose own click does nothing.
 * It narrows the generic event callback to a no-argument one that always sends ContactChange.
 */
@Composable
fun drawNotificationsSection(
    contactInfo: ContactInfo,
    isExpanded: Boolean,
    onExpandedToggle: () -> Unit,
    isCardSelected: Boolean,
    onSecondaryContactClick: (CreateClaimEvent) -> Unit,
) {
    Column {
        Text(
            text = stringResource(R.string.lbl_email),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isCardSelected) AppColors.titleDark else AppColors.titleLight,
                fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                fontWeight = FontWeight.SemiBold,
                lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_body))
            )
        )

        Spacer(modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.padding_m)))

        // The card's onClick is empty, so only the links and the toggle row inside the card
        // respond to taps.
        AppCard(modifier = Modifier.fillMaxWidth(), onClick = {}) {
            drawNotificationsCard(
                contactInfo = contactInfo,
                isExpanded = isExpanded,
                onExpandedToggle = onExpandedToggle,
                isCardSelected = isCardSelected,
                onSecondaryContactClick = { onSecondaryContactClick(CreateClaimEvent.ContactChange) }
            )
        }
    }
}

/**
 * Shows the primary email with a "change" link. Below it, the card shows either an "add
 * notification" link, when no secondary contact exists, or collapsible secondary-contact details
 * with a show/hide toggle. The "change" link and the "add notification" link both call
 * onSecondaryContactClick. Expansion is owned by the caller through isExpanded and
 * onExpandedToggle.
 */
@Composable
fun drawNotificationsCard(
    contactInfo: ContactInfo,
    isExpanded: Boolean,
    onExpandedToggle: () -> Unit,
    isCardSelected: Boolean,
    onSecondaryContactClick: () -> Unit,
) {
    // borderColor is used for the card outline and for both dividers.
    val borderColor = if (isCardSelected) AppColors.borderDark else AppColors.borderLight
    val titleColor = if (isCardSelected) AppColors.titleDark else AppColors.titleLight
    val secondaryColor = if (isCardSelected) AppColors.secondaryTextDark else AppColors.secondaryTextLight

    // clip and border come before padding, so the outline follows the rounded corners and the
    // padding sits inside the border.
    Column(modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius)))
        .border(
            dimensionResource(id = R.dimen.height_zero),
            borderColor,
            RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius))
        )
        .padding(dimensionResource(id = R.dimen.padding_m))) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(id = R.dimen.padding_xs)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.lbl_email),
                    style = appTypography().titleMedium.copy(
                        color = titleColor,
                        fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_body))
                    )
                )
                Text(
                    text = contactInfo.email,
                    style = appTypography().titleMedium.copy(
                        color = secondaryColor,
                        fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_body))
                    )
                )
            }
            // This "change" link calls the same callback as "add notification", which
            // drawNotificationsSection maps to ContactChange.
            Text(
                text = stringResource(R.string.change),
                modifier = Modifier.clickable(onClick = onSecondaryContactClick),
                style = appTypography().titleMedium.copy(
                    color = if (isDarkTheme()) AppColors.titleDark else AppColors.titleLight,
                    fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                    fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_link))
                )
            )
        }

        // This divider is always shown and separates the primary email from whatever follows it.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.padding_xs)),
            thickness = dimensionResource(id = R.dimen.height_zero),
            color = borderColor
        )

        // Determine if we should show only 'Add notification' link
        val hasNotifications = contactInfo.notificationsInfo?.let {
            // This is true only when notificationsInfo is non-null and at least one of the name or
            // the email is not blank. For example, a name of spaces with an empty email counts as
            // no notifications and shows the "add" link; a null notificationsInfo gives false
            // through the elvis operator.
            !(it.secondaryContactName.isBlank() && it.secondaryContactEmail.isBlank())
        } ?: false

        // Show the add notification link by default
        if (!hasNotifications) {
            // Padding is applied before clickable, so only the text itself is the tap target and
            // the padding around it is not.
            Text(
                text = stringResource(R.string.lbl_add_notification),
                modifier = Modifier
                    .padding(vertical = dimensionResource(id = R.dimen.padding_m))
                    .clickable(onClick = onSecondaryContactClick),
                style = appTypography().titleMedium.copy(
                    color = titleColor,
                    fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                    fontWeight = FontWeight.SemiBold,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_body))
                )
            )
        } else {
            // Secondary contact details, shown while expanded
            val secondaryInfo = contactInfo.notificationsInfo
            // When isExpanded is false, the content shrinks vertically and is then removed from
            // composition. When it becomes true, the content expands back.
            AnimatedVisibility(
                visible = isExpanded,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                // The !! holds because this branch runs only when hasNotifications is true, and
                // that requires notificationsInfo to be non-null. Loosening that check would make
                // this throw.
                val info = secondaryInfo!!
                Column(modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.padding_xs))) {
                    Text(
                        text = stringResource(R.string.allow_updates_to_secondary_contact),
                        modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.padding_text_bottom)),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = titleColor,
                            fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_body))
                        )
                    )
                    // Each detail line appears only when it is not blank. For example, a set name
                    // with a blank email shows just the name under the heading.
                    if (!info.secondaryContactName.isBlank()) {
                        Text(
                            text = info.secondaryContactName,
                            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.padding_text_bottom)),
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = secondaryColor,
                                fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                                fontWeight = FontWeight.Normal,
                                lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_body))
                            )
                        )
                    }
                    if (!info.secondaryContactEmail.isBlank()) {
                        Text(
                            text = info.secondaryContactEmail,
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = secondaryColor,
                                fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                                fontWeight = FontWeight.Normal,
                                lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_body))
                            )
                        )
                    }
                    // This closing divider sits inside the animated block, so it appears only
                    // while the details are expanded.
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.padding_m)),
                        thickness = dimensionResource(id = R.dimen.height_zero),
                        color = borderColor
                    )
                }
            }
        }

        // Toggle row to expand or collapse the secondary contact details
        if (hasNotifications) {
            // The toggle row exists only when there are notifications to reveal. Tapping anywhere
            // on the full-width row calls onExpandedToggle, which flips drawScreen's expansion
            // state.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onExpandedToggle)
                    .padding(vertical = dimensionResource(id = R.dimen.padding_text_bottom)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label and the arrow both follow isExpanded: "hide" with an up arrow when
                // expanded, "show" with a down arrow when collapsed.
                Text(
                    text = if (isExpanded) stringResource(R.string.lbl_hide_notification) else stringResource(R.string.lbl_show_notification),
                    style = appTypography().titleMedium.copy(
                        color = titleColor,
                        fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_body))
                    )
                )
                Icon(
                    imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(id = R.dimen.icon_size)),
                    tint = titleColor
                )
            }
        }
    }
}

/**
 * Combines a country-code picker with a numeric text field. The picked code limits the length of
 * the number, and every edit, clear or picker tap is reported through onEvent as the new text.
 * labelTextId is a ready-made string used for the accessibility description, while the visible
 * label is chosen from requesterRole.
 */
@Composable
fun drawPhoneField(
    inputWrapper: InputWrapper,
    countryCode: MutableState<String>,
    focusRequester: FocusRequester,
    context: Context,
    onEvent: (String) -> Unit,
    labelTextId: String,
    requesterRole: RequesterRole,
    errorTextId: Int?,
    onDone: () -> Unit,
    trailingIconClicked: (String) -> Unit,
    clearIconClicked: () -> Unit
) {
    // The length limit follows the country code picked in the picker beside the field.
    val maxLength = phoneNumberMaxLength(countryCode.value)
    // combineText and joinText are both aliases of joinWithUnderscore. The results serve as the
    // test tag and as content descriptions, not as shown text.
    val fieldTag = combineText(stringResource(R.string.tag_phone_number), stringResource(R.string.suffix_field))
    val cntDesc = joinText(stringResource(R.string.lbl_phone))
    val clearCntDesc = combineText(stringResource(R.string.cd_clear), stringResource(R.string.suffix_button))

    // This local copy is set once from inputWrapper.value. It is updated immediately on each
    // keystroke and re-synced whenever the value from state changes, so the focus callback always
    // reads the latest text even before state has caught up.
    val phoneText = remember { mutableStateOf(inputWrapper.value) }
    // Keep the local text in step with the value coming from state
    LaunchedEffect(inputWrapper.value) {
        phoneText.value = inputWrapper.value
    }

    // The copied model carries the gated error id: null shows no error, and a non-null id shows
    // that message.
    val model = inputWrapper.copy(errorString = errorTextId)

    Column {
        Row(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_m))) {
            // The picker receives the same MutableState that maxLength reads above. Tapping it
            // sends an empty string through onEvent, which resets the phone number for this role.
            CountryCodePicker(
                false,
                dimensionResource(id = R.dimen.country_code_width),
                context,
                false,
                countryCode,
                onClick = { onEvent("") }
            )

            // The focus callback sends trailingIconClicked with the current text when the field
            // gains focus and calls onDone whenever the field is not focused. This gives each
            // caller a separate focus-in event and focus-out event.
            val fieldModifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.padding_xs))
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) trailingIconClicked(phoneText.value) else onDone()
                }
                .semantics { contentDescription = labelTextId }
                .testTag(fieldTag)

            // The NumberPassword keyboard type asks for a digits-only keypad, and ImeAction.Next
            // moves the user onward. The leading and trailing icon clicks do nothing here.
            // Clearing sends an empty value and then calls clearIconClicked, in that order.
            // maxLines = 1 keeps the number on a single line.
            TextFieldWithNumericKeyboardUpdatedPreview(
                TextFieldConfig(
                    modifier = fieldModifier,
                    txtFldState = model,
                    labelTextId = if (requesterRole == RequesterRole.Shipper) R.string.shipper_phone_number else R.string.receiver_phone_number,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Next
                    ),
                    onValueChange = { value ->
                        phoneText.value = value
                        onEvent(value)
                    },
                    onTrailingIconClick = {},
                    onClearClick = {
                        onEvent("")
                        clearIconClicked()
                    },
                    maxLength = maxLength,
                    onLeadingIconClick = {},
                    cntDesc = cntDesc,
                    clearCntDesc = clearCntDesc,
                    iconCntDesc = combineText(stringResource(R.string.lbl_status), stringResource(R.string.suffix_icon)),
                    buttonCntDesc = combineText(stringResource(R.string.lbl_status), stringResource(R.string.suffix_button)),
                    spacing = dimensionResource(id = R.dimen.padding_xs),
                    maxLines = 1
                )
            )
        }
    }
}
