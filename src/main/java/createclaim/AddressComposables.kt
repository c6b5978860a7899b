/*
 * Jetpack Compose pieces for the address and contact step of a claim-creation flow. addressSection
 * shows an add-address prompt while no address is entered, and an AddressSummary card once one is.
 * The prompt sends a NavigateToStep event to the other-address step, and the card's edit link
 * sends ClearEnteredAddress. locationField, ExtensionField, PhoneField and AddressInputField take
 * their values from the caller and report edits through callbacks, while confirmDialog and
 * labeledBox only display what they are given. The text inputs all build a TextFieldConfig for a
 * shared text field, with a value from the caller, accessibility descriptions and test tags built
 * from string resources, and a character cap.
 */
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
import app.address7.ContactAddress
import com.galberio.mobile.android.claims.createclaim.model.ClaimStep
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.PackageLocation
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole
import com.galberio.mobile.android.claims.createclaim.model.availableLocations
import com.galberio.mobile.android.claims.createclaim.model.displayLabel
import androidx.navigation.NavController
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import app.ui.AppDialogs
import app.ui.DialogConfig as ConfirmDialogContent
import modifiers.clipRounded as clipCorners
import com.galberio.mobile.android.R.string as StringsR
import com.galberio.mobile.android.R.drawable as DrawableRoot
import app.support.dpToSp
import app.support.joinWithUnderscore as taggedText
import app.support.accessibilityText as contentDescriptionOf
import app.support.testTagOf
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import app.ui.country.CountryCodeSelector
import app.dropdown.getPhoneNumberLength as phoneNumberMaxLength
import app.ui.TextField as ConfigurableTextField
import android.annotation.SuppressLint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextDecoration
import app.profile3.ProfileMenuItem
import app.support.AppConfig
import app.support.AutomationStrings
import app.ui.TextField

@Composable
fun addressSection(
    enteredAddress: ContactAddress?,
    navController: NavController,
    onEvent: (CreateClaimEvent) -> Unit
) {
    // The back-stack entry is collected as Compose state and starts as null until the flow emits,
    // so savedStateHandle can be null on the first frames. The handle is only used as a remember
    // key below.
    val backStackEntry = navController.currentBackStackEntryFlow.collectAsState(initial = null).value
    val savedStateHandle = backStackEntry?.savedStateHandle
    val isDarkMode = DarkThemeChecker.isDark()
    // From here on the composable reads this alias. Every branch below depends only on whether it
    // is null.
    val resolvedEnteredAddress = enteredAddress
    // Keyed on the handle and controller, so the callback is rebuilt when either changes. It moves
    // the flow to its other-address step (the address form), which the flow's inner navigation shows.
    val onOpenEditor = remember(savedStateHandle, navController) {
        {
            onEvent(CreateClaimEvent.NavigateToStep(ClaimStep.OtherAddress))
        }
    }
    // This sends the same event as onOpenEditor, so the arrow image and the bordered prompt both
    // lead to the other-address step.
    val onIconClick = remember(savedStateHandle, navController) {
        {
            onEvent(CreateClaimEvent.NavigateToStep(ClaimStep.OtherAddress))
        }
    }
    // The column only ever holds the prompt row. When an address exists, the summary is drawn
    // after this column instead of inside it.
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(id = 2131165659))) {
        // With no address yet, the prompt row is the only content. Once the caller passes a
        // non-null address, the row disappears and the summary below takes its place.
        if (resolvedEnteredAddress == null) {
            // The outer row lays out the bordered prompt and the arrow image side by side, with
            // both centred vertically.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(id = 2131165318)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 lets the prompt stretch over all the width the arrow image leaves free.
                // The border colour switches with the dark-theme check. The click handler sits
                // after the padding in the modifier chain, so it covers the area inside the
                // padding.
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
                    // The label carries the same onOpenEditor handler, so a tap on the text itself
                    // also opens the address step.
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
                // The arrow icon has a separate drawable for dark mode. It uses its own remembered
                // callback, which sends the same navigation event as the prompt.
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
    // The summary is highlighted here, so AddressSummary uses its primary and accent colours.
    if (resolvedEnteredAddress != null) {
        // Keyed on onEvent, so a new event handler from the caller gives a fresh callback. The
        // edit link clears the entered address, and addressSection falls back to the prompt once
        // the caller passes null again.
        val onClearAddress = remember(onEvent) {
            {
                onEvent(CreateClaimEvent.ClearEnteredAddress)
            }
        }
        AddressSummary(
            address = resolvedEnteredAddress,
            highlight = true,
            onEditClick = onClearAddress
        )
    }
}

/**
 * Read-only dropdown for picking a package location. The choices come from the requester role and
 * are empty when no role is set. The field is disabled and kept closed while there is nothing to
 * pick, and a pick is reported through onSelect and closes the menu. The shown label follows
 * selectedLocation, so it changes only when the caller passes the new selection back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun locationField(
    requesterRole: RequesterRole?,
    selectedLocation: PackageLocation?,
    onSelect: (PackageLocation) -> Unit,
    modifier: Modifier
) {
    // The list of choices is derived from the role on every recomposition. Example: requesterRole
    // null gives an empty list, so the dropdown has no items.
    val locations = requesterRole?.let { it.availableLocations() } ?: emptyList()
    // Both conditions must hold. A set role whose availableLocations() is empty still leaves the
    // field disabled.
    val enabled = requesterRole != null && locations.isNotEmpty()
    // The open/closed flag is remembered with no key, so it survives recompositions and is cleared
    // only by the reset below, a dismiss, or a pick.
    var expanded by remember { mutableStateOf(false) }
    var isFocused by remember { mutableStateOf(false) }
    // With no selection the field shows blank text. Otherwise it shows the string resource for the
    // selected location's displayLabel.
    val selectedLabel = selectedLocation?.let { stringResource(it.displayLabel) } ?: ""

    // A disabled field never stays open
    if (!enabled) {
        expanded = false
    }
    // expanded && enabled guards the box a second time. onExpandedChange is remembered per enabled
    // value, so the callback always checks the current enabled flag and ignores open requests
    // while the field is disabled.
    ExposedDropdownMenuBox(
        expanded = expanded && enabled,
        onExpandedChange = remember(enabled) {
            { value: Boolean ->
                if (enabled) {
                    expanded = value
                }
            }
        },
        modifier = modifier.fillMaxWidth()
    ) {
        // readOnly together with the empty onValueChange means typing never changes the value.
        // Only a menu pick does, through onSelect. menuAnchor ties the menu's position to this
        // field.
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
        // Closing the menu from outside only resets the local flag. No selection is reported.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // One item per available location, in list order. A click reports the location upward
            // first and then closes the menu.
            locations.forEach { location ->
                DropdownMenuItem(
                    text = { Text(stringResource(location.displayLabel)) },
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
 * Shows the close-claim confirmation dialog from AppDialogs. Its title, message and button texts
 * come from string resources. Each accessibility description joins the visible text with a second
 * string through taggedText. The three callbacks are passed through unchanged as positive,
 * negative and dismiss.
 */
@Composable
fun confirmDialog(
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The close-claim title string is used both as the dialog title and as its header text.
    AppDialogs.ConfirmDialog(
        config = ConfirmDialogContent(
            title = stringResource(StringsR.alert_closeclaim_title),
            message = stringResource(StringsR.alert_closeclaim_info),
            positiveText = stringResource(StringsR.alert_closeclaim_close),
            negativeText = stringResource(StringsR.common_cancel_button),
            headerText = stringResource(StringsR.alert_closeclaim_title),
            titleDescription = taggedText(stringResource(StringsR.alert_closeclaim_title), stringResource(2131826254)),
            messageDescription = taggedText(stringResource(StringsR.alert_closeclaim_info), stringResource(2131826271)),
            positiveDescription = taggedText(stringResource(StringsR.alert_closeclaim_close), stringResource(2131826242)),
            negativeDescription = taggedText(stringResource(StringsR.common_cancel_button), stringResource(2131826242))
        ),
        onPositive = onPositiveClick,
        onNegative = onNegativeClick,
        onDismiss = onDismissRequest
    )
}

/**
 * Bordered, rounded card that shows a heading from a fixed string resource, with the caller's
 * label beneath it. Colours for the background, border and both texts are chosen from the
 * dark-theme check.
 */
@Composable
fun labeledBox(
    label: String,
    modifier: Modifier
) {
    // Modifier order matters here. The shape is clipped first, then the background is filled and
    // the border drawn, and the padding comes last so it spaces the texts inside the border.
    Column(
        modifier = modifier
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
        // The heading text comes from a resource, not from a parameter, so every labeledBox shows
        // the same heading.
        Text(
            text = stringResource(2131826474),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDark()) AppColors.headingColorDark else AppColors.headingColor,
                fontSize = dpToSp(dimensionResource(id = 2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(id = 2131165452))
            )
        )
        // The caller's label uses the smaller title style and a secondary text colour.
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

/**
 * Numeric input for a phone extension, capped at 4 characters. The shown text always comes from
 * the extension parameter, and each edit goes out through onExtensionChange. The clear icon sends
 * an empty string. The Done key only hides the software keyboard.
 */
@Composable
fun ExtensionField(
	extension: String,
	onExtensionChange: (String) -> Unit,
	modifier: Modifier = Modifier,
) {
	val extensionFocusRequester = remember { FocusRequester() }
	val keyboardController = LocalSoftwareKeyboardController.current
	// One resource label feeds the field's content description, its test tag and the clear icon's
	// description and tag.
	val label = stringResource(2131824801)
	val fieldDescription = contentDescriptionOf(label)
	val fieldTestTag = testTagOf(label, stringResource(2131826270))
	val clearIconDescription = contentDescriptionOf(label)
	val clearIconTestTag = testTagOf(label, stringResource(2131826252))
	// The value wrapper carries the caller's extension and a null error, so this field never
	// passes an error id.
	val inputWrapper = InputWrapper(extension, null)
	Column(
		modifier = modifier.fillMaxWidth()
	) {
		Row {
			val fieldModifier = Modifier
				.focusRequester(extensionFocusRequester)
				.fillMaxWidth()
				.semantics { contentDescription = fieldDescription }
				.testTag(fieldTestTag)
			// The NumberPassword keyboard type brings up a numeric pad. The Done action is handled
			// below by hiding the keyboard.
			val keyboardOptions = KeyboardOptions(
				keyboardType = KeyboardType.NumberPassword,
				imeAction = ImeAction.Done,
			)
			val endPadding = dimensionResource(2131166002)
			// The second argument is whether the extension is currently empty, recomputed on every
			// recomposition.
			ConfigurableTextField(
				TextFieldConfig(
					modifier = fieldModifier,
					inputWrapper = inputWrapper,
					labelResId = 2131824802,
					keyboardOptions = keyboardOptions,
					onValueChange = { onExtensionChange(it) },
					onFocus = {},
					onClearIconClick = { onExtensionChange("") },
					maxLength = 4,
					onImeAction = { keyboardController?.hide() },
					clearIconContentDescription = clearIconDescription,
					clearIconTestTag = clearIconTestTag,
					endPadding = endPadding,
					maxLines = 1,
				),
				extension.isEmpty(),
			)
		}
	}
}

/**
 * Phone number input with a country-code selector before it. The length cap follows the country
 * chosen in the selector, and the callback handed to the selector empties the number. Focus
 * changes on the field go to onFocus or onBlur. The clear icon calls onClearIconClick and then
 * reports an empty number. The caller's modifier is applied to the text field, not to the outer
 * column.
 */
@Composable
fun PhoneField(
	phoneNumber: String,
	phoneError: Int?,
	onPhoneChange: (String) -> Unit,
	onFocus: () -> Unit,
	onBlur: () -> Unit,
	onClearIconClick: () -> Unit,
	onInfoClick: () -> Unit = {},
	modifier: Modifier = Modifier,
) {
	// The context is only needed by CountryCodeSelector.
	val context = LocalContext.current
	val keyboardController = LocalSoftwareKeyboardController.current
	// Starts at "US" and is handed to CountryCodeSelector, which can change it; the length limit
	// below follows the selected country.
	val countryCode = remember { mutableStateOf("US") }
	val phoneFieldFocusRequester = remember { FocusRequester() }
	// Read on every recomposition with the selected country, so a different selected country
	// changes the cap.
	val maxLength = phoneNumberMaxLength(countryCode.value)
	val fieldDescription = contentDescriptionOf(stringResource(2131824814))
	val fieldTestTag = testTagOf(stringResource(2131824828), stringResource(2131826270))
	val clearIconDescription = contentDescriptionOf(stringResource(2131821784))
	val clearIconTestTag = testTagOf(stringResource(2131821789), stringResource(2131826252))

	// Local copy of the number that is updated on each edit and reset when phoneNumber changes.
	// The text field itself reads phoneNumber through inputWrapper.
	val textState = remember { mutableStateOf(phoneNumber) }
	// Keeps the local copy in step with the incoming number
	LaunchedEffect(phoneNumber) {
		textState.value = phoneNumber
	}
	// The shown text and the error id both come from the caller, so an edit appears only after the
	// caller passes the new number back.
	val inputWrapper = InputWrapper(phoneNumber, phoneError)

	Column(
		modifier = Modifier.fillMaxWidth()
	) {
		Row {
			// The selector gets the shared countryCode state, so a pick changes it and the cap
			// above on the next recomposition. Its last argument sends an empty number up.
			CountryCodeSelector(
				true,
				dimensionResource(2131165913),
				context,
				countryCode,
				{ onPhoneChange("") },
			)
			// Each focus change reports either onFocus or onBlur, so the caller sees every
			// transition in either direction.
			val fieldModifier = modifier
				.padding(start = dimensionResource(2131166002))
				.focusRequester(phoneFieldFocusRequester)
				.fillMaxWidth()
				.onFocusChanged { if (it.isFocused) onFocus() else onBlur() }
				.semantics { contentDescription = fieldDescription }
				.testTag(fieldTestTag)
			val keyboardOptions = KeyboardOptions(
				keyboardType = KeyboardType.NumberPassword,
				imeAction = ImeAction.Done,
			)
			// The error text and error icon get test tags built from the same error resource with
			// different suffixes.
			val errorTestTag = testTagOf(stringResource(2131823462), stringResource(2131826254))
			val errorIconTestTag = testTagOf(stringResource(2131823462), stringResource(2131826252))
			val endPadding = dimensionResource(2131166002)
			// An edit first updates the local copy and then reports the text upward. The cap comes
			// from the selected country.
			ConfigurableTextField(
				TextFieldConfig(
					modifier = fieldModifier,
					inputWrapper = inputWrapper,
					labelResId = 2131824823,
					keyboardOptions = keyboardOptions,
					onValueChange = {
						textState.value = it
						onPhoneChange(it)
					},
					onFocus = {},
					onClearIconClick = {
						onClearIconClick()
						onPhoneChange("")
					},
					maxLength = maxLength,
					onImeAction = { keyboardController?.hide() },
					clearIconContentDescription = clearIconDescription,
					clearIconTestTag = clearIconTestTag,
					errorTestTag = errorTestTag,
					errorIconTestTag = errorIconTestTag,
					endPadding = endPadding,
					maxLines = 1,
				),
				phoneNumber.isEmpty(),
			)
		}
	}
}

/**
 * Composable: Displays a summary card of the given address.
 * Includes contact name, address line and city, state and postal code, and phone,
 * with an edit link that invokes [onEditClick].
 */
@Composable
fun AddressSummary(
    address: ContactAddress,
    highlight: Boolean,
    onEditClick: () -> Unit,
) {
    // highlight picks the palette. Example: addressSection passes true, so the name and edit link
    // use primaryText and the other lines use accent.
    val primaryColor: Color = if (highlight) AppColors.primaryText else AppColors.secondaryText
    val secondaryColor: Color = if (highlight) AppColors.accent else AppColors.muted

    // The menu item is disabled and has a no-op click, so the edit text below is the only part of
    // the card that reacts to taps.
    ProfileMenuItem(
        modifier = Modifier.fillMaxWidth(),
        enabled = false,
        onClick = {}
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.res_margin_default)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Address Details Column
            Column(modifier = Modifier.weight(1f)) {
                // Contact Name Row (Conditional)
                if (!address.contactName.isNullOrBlank()) {
                    // The contact name line is shown only when the name has non-blank text. It is
                    // bold and uses the primary colour.
                    Text(
                        text = address.contactName,
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.res_margin_mini)),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = primaryColor,
                            fontSize = dpToSp(dimensionResource(R.dimen.text_size_default)),
                            fontWeight = FontWeight.W700,
                            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_default))
                        )
                    )
                }

                // Address Line 1 & City
                val fullAddress = buildString {
                    append(address.addressLine1)
                    if (!address.city.isNullOrBlank()) {
                        if (isNotEmpty()) append(", ")
                        append(address.city)
                    }
                }
                // The combined line is shown when either part has non-blank text.
                if (address.addressLine1.isNotBlank() || address.city.isNotBlank()) {
                    Text(
                        text = fullAddress,
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.res_margin_mini)),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = secondaryColor,
                            fontSize = dpToSp(dimensionResource(R.dimen.text_size_default)),
                            fontWeight = FontWeight.Medium,
                            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_default))
                        )
                    )
                }

                // Address Line State & Zipcode
                if (!address.state.isNullOrBlank() || !address.postalCode.isNullOrBlank()) {
                    // Blank parts are dropped before joining with a space. Example: state "CA" and
                    // postal code "94105" give "CA 94105", and a postal code alone gives "94105".
                    val stateZipAddress = listOfNotNull(
                        address.state.takeIf { !it.isNullOrBlank() },
                        address.postalCode.takeIf { !it.isNullOrBlank() }
                    ).joinToString(" ")
                    Text(
                        text = stateZipAddress,
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.res_margin_mini)),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = secondaryColor,
                            fontSize = dpToSp(dimensionResource(R.dimen.text_size_default)),
                            fontWeight = FontWeight.Medium,
                            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_default))
                        )
                    )
                }

                // Phone Number Row (Conditional)
                if (!address.phoneNumber.isNullOrBlank()) {
                    // The dialling code comes from the first configured country whose code matches
                    // the address's country code. AppConfig.defaultPhoneCode is used when none
                    // matches.
                    val countryCode = AppConfig.countries.firstOrNull { it.code == address.countryCode }
                        ?.phoneCountryCode
                        ?: AppConfig.defaultPhoneCode
                    // Example: phone code "1" and number "5551234567" are shown as "+1
                    // 5551234567". The number is not reformatted.
                    val formattedPhone = "+$countryCode ${address.phoneNumber}"
                    Text(
                        text = formattedPhone,
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.res_margin_mini)),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = secondaryColor,
                            fontSize = dpToSp(dimensionResource(R.dimen.text_size_default)),
                            fontWeight = FontWeight.Medium,
                            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_default))
                        )
                    )
                }
            }

            // Edit link on the right
            Text(
                text = stringResource(R.string.command_edit),
                modifier = Modifier.clickable(role = Role.Button, onClick = onEditClick),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = primaryColor,
                    fontSize = dpToSp(dimensionResource(R.dimen.text_size_default)),
                    fontWeight = FontWeight.W600,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = dpToSp(dimensionResource(R.dimen.line_height_large))
                )
            )
        }
    }
}

/**
 * Composable: Address text input field with error handling, focus, and icons.
 */
@SuppressLint("ModifierParameter")
@Composable
fun AddressInputField(
    value: String,
    errorMessageId: Int?,
    onValueChange: (String) -> Unit,
    onClearClicked: () -> Unit,
    onTrailingIconClick: () -> Unit,
    onClearIconClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusRequester = remember { FocusRequester() }
    // This string is the field's content description, set in the semantics block below.
    // cntDescForTextField is the one used as the test tag.
    val showHidepwdIconTestTagForTextField = AutomationStrings.joinWithUnderscore(stringResource(R.string.address_input))
    val cntDescForTextField = AutomationStrings.appendSuffix(
        stringResource(R.string.address_input_field),
        stringResource(R.string.text_field_tag_suffix)
    )
    // Both error identifiers come from the same error resource. The tag is joined with
    // underscores, and the icon description gets the icon suffix.
    val errorTestTag = AutomationStrings.joinWithUnderscore(stringResource(R.string.address_error))
    val errorIconContentDescription = AutomationStrings.appendSuffix(
        stringResource(R.string.address_error_icon),
        stringResource(R.string.icon_tag_suffix)
    )

    // Local copy of the text that is reset whenever value changes and updated on each edit. The
    // field displays the caller's value through the wrapper, not this copy.
    var mainTextValue by remember { mutableStateOf(value) }
    // Keep the local text in sync when the caller supplies a new value
    LaunchedEffect(value) {
        mainTextValue = value
    }
    // The wrapper pairs the caller's value with its error id, so the shown text and error both
    // follow the caller.
    val textFieldStateFlow = InputWrapper(value, errorMessageId)

    Column(modifier = modifier.fillMaxWidth()) {
        val iconTestTag = AutomationStrings.appendSuffix(
            stringResource(R.string.trailing_icon),
            stringResource(R.string.button_tag_suffix)
        )
        val iconContentDescription = AutomationStrings.appendSuffix(
            stringResource(R.string.trailing_icon),
            stringResource(R.string.icon_tag_suffix)
        )
        // An edit is sent to the caller first and then stored locally. The clear icon calls
        // onClearIconClicked and then reports an empty value. Input is capped at 50 characters.
        // The Next IME action has an empty keyboard handler, and the trailing icon click is
        // forwarded unchanged.
        TextField(
            config = TextFieldConfig(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) {
                        // mergeDescendants is false, so this description applies to the field node
                        // only and does not absorb its children's semantics.
                        contentDescription = showHidepwdIconTestTagForTextField
                    }
                    .testTag(cntDescForTextField),
                inputWrapper = textFieldStateFlow,
                labelResId = R.string.label_address,
                placeholderResId = null,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                visualTransformation = null,
                onValueChange = {
                    onValueChange(it)
                    mainTextValue = it
                },
                onTrailingIconClicked = { onTrailingIconClick() },
                onClearIconClicked = {
                    onClearIconClicked()
                    onValueChange("")
                },
                maxLength = 50,
                onKeyboardAction = {},
                errorTestTag = errorTestTag,
                errorIconContentDescription = errorIconContentDescription,
                showHidepwdIconTestTag = iconTestTag,
                cntDesc = iconContentDescription,
                errorStartPadding = dimensionResource(R.dimen.error_start_padding),
                maxLines = 1,
            ),
        )
    }
}
