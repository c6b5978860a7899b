package createclaim

import accessibility.contentDescriptionOf
import app.support.testTagOf
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import phone.CountryCodeSelector
import app.dropdown.getPhoneNumberLength as phoneNumberMaxLength
import textfield.ConfigurableTextField

/**
 * Stateless extension input: the caller owns the value and receives every edit through
 * onExtensionChange, including the empty string when the clear icon is tapped.
 */
@Composable
fun ExtensionField(
	extension: String,
	onExtensionChange: (String) -> Unit,
	modifier: Modifier = Modifier,
) {
	val extensionFocusRequester = remember { FocusRequester() }
	val keyboardController = LocalSoftwareKeyboardController.current
	val label = stringResource(2131824801)
	val fieldDescription = contentDescriptionOf(label)
	val fieldTestTag = testTagOf(label, stringResource(2131826270))
	val clearIconDescription = contentDescriptionOf(label)
	val clearIconTestTag = testTagOf(label, stringResource(2131826252))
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
			// NumberPassword gives a digits-only keyboard; Done lets the IME action hide the
			// keyboard instead of moving focus.
			val keyboardOptions = KeyboardOptions(
				keyboardType = KeyboardType.NumberPassword,
				imeAction = ImeAction.Done,
			)
			val endPadding = dimensionResource(2131166002)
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
 * The field shows phoneNumber from the caller, not textState, so the caller must feed each
 * onPhoneChange value back in for typing to appear.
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
	val context = LocalContext.current
	val keyboardController = LocalSoftwareKeyboardController.current
	// Starts at "US" and is handed to CountryCodeSelector, which can change it; the length limit
	// below still always uses "US".
	val countryCode = remember { mutableStateOf("US") }
	val phoneFieldFocusRequester = remember { FocusRequester() }
	// Read on every recomposition, but always with "US", so a different selected country does not
	// change the cap.
	val maxLength = phoneNumberMaxLength("US")
	val fieldDescription = contentDescriptionOf(stringResource(2131824814))
	val fieldTestTag = testTagOf(stringResource(2131824828), stringResource(2131826270))
	val clearIconDescription = contentDescriptionOf(stringResource(2131821784))
	val clearIconTestTag = testTagOf(stringResource(2131821789), stringResource(2131826252))

	// textState is written on edits and on new phoneNumber values, but the text field itself reads
	// inputWrapper.
	val textState = remember { mutableStateOf(phoneNumber) }
	// Keeps the local copy in step with the incoming number
	LaunchedEffect(phoneNumber) {
		textState.value = phoneNumber
	}
	val inputWrapper = InputWrapper(phoneNumber, phoneError)

	Column(
		modifier = Modifier.fillMaxWidth()
	) {
		Row {
			CountryCodeSelector(
				true,
				dimensionResource(2131165913),
				context,
				false,
				countryCode,
				true,
				{ onPhoneChange("") },
			)
			// Built on the caller's modifier, so outer modifiers apply to the text field rather
			// than to the Column.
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
			val errorTestTag = testTagOf(stringResource(2131823462), stringResource(2131826254))
			val errorIconTestTag = testTagOf(stringResource(2131823462), stringResource(2131826252))
			val endPadding = dimensionResource(2131166002)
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
