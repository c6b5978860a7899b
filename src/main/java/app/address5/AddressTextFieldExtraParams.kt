package app.address5

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import com.galberio.mobile.android.core.model.InputWrapper

/**
 * By default input is capped at 35 characters; set isMaxLengthRequired to false to drop the cap.
 */
data class AddressTextFieldExtraParams(
    val value: String,
    val errorId: Int? = null,
    val isMaxLengthRequired: Boolean = true,
    val maxLength: Int = 35,
    val keyboardOptions: KeyboardOptions,
    val trailingIcon: (() -> Unit)? = null,
    val cntDesc: String,
    val errorMessageContentDescription: String = "",
    val showHidePwdIconCntDesc: String = "",
    val noBackgroundStatus: Boolean = false,
    val enabledValue: Boolean = true,
    val modifier: Modifier,
    val inputWrapper: InputWrapper = InputWrapper(),
    val isTrailingIcon: Boolean = true,
    val testTag: String,
    val errorMessageTestTag: String = "",
    val showHidePwdIconTestTag: String = "",
    val errorIconTestTag: String = "",
) {
    /**
     * The same values under the address form's names (app.address.AddressForm): its helper text
     * describes the error, a read-only field is not enabled for typing, and its trailing icon and
     * error tags name the error icon and message.
     */
    constructor(
        value: String, errorMessageRes: Int? = null, maxLength: Int = 35, keyboardOptions: KeyboardOptions,
        contentDescription: String, helperText: String = "", readOnly: Boolean = false, modifier: Modifier,
        fieldTag: String, trailingIconTag: String = "", errorTag: String = "",
    ) : this(
        value = value, errorId = errorMessageRes, maxLength = maxLength, keyboardOptions = keyboardOptions,
        cntDesc = contentDescription, errorMessageContentDescription = helperText, enabledValue = !readOnly,
        modifier = modifier, testTag = fieldTag, errorMessageTestTag = errorTag, errorIconTestTag = trailingIconTag,
    )

    /**
     * The same values under the claim's address form's names (createclaim.ui.AddressFormScreen):
     * its [label] tags the field, its supporting text describes the error, and its clear icon shows
     * only when [showClearIcon].
     */
    constructor(
        value: String, errorMessageId: Int? = null, maxLength: Int = 35, keyboardOptions: KeyboardOptions, label: String,
        supportingText: String = "", modifier: Modifier, contentDescription: String, supportingTextDescription: String = "",
        errorDescription: String = "", showClearIcon: Boolean = true,
    ) : this(
        value = value, errorId = errorMessageId, maxLength = maxLength, keyboardOptions = keyboardOptions,
        cntDesc = contentDescription, errorMessageContentDescription = supportingText, modifier = modifier, testTag = label,
        errorMessageTestTag = supportingTextDescription, errorIconTestTag = errorDescription, isTrailingIcon = showClearIcon,
    )
}
