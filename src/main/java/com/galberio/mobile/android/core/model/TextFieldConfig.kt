package com.galberio.mobile.android.core.model

import Qq.CursorPosition

import androidx.annotation.StringRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Hand-written equals, hashCode and toString. Callback parameters hold lambdas, which compare by
 * reference, so two configs built with freshly created lambdas are never equal even when every
 * other value matches.
 */
class TextFieldConfig(
    val modifier: Modifier,
    val prePopulateValue:String="",
    val inputWrapper: InputWrapper,
    @StringRes val labelResId: Int,
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    val keyboardActions: KeyboardActions = KeyboardActions.Default,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val onValueChange: (String) -> Unit,
    val onTrailingIconClicked: () -> Unit,
    val onClearIconClicked: () -> Unit,
    val trailingIcon: Painter? = null,
    val maxLength: Int = Int.MAX_VALUE,
    val singleLine: Boolean? = false,
    val onImeAction: () -> Unit,
    val cntDesc: String="",
    val showHidepwdIconCntDesc:String="",
    val enabled: Boolean = true,
    val errorMessageContentDescription: String="",
    val errorIconContentDescription: String="",
    val noBackground: Boolean = false,
    val interactionSource: MutableInteractionSource = MutableInteractionSource(),
    val allowEmoji: Boolean = true,
    val cursorPosition: CursorPosition = CursorPosition.END,
    val testTag:String="",
    val errorMessageTestTag: String="",
    val errorIconTestTag: String="",
    val showHidepwdIconTestTag: String="",
    val errorStartPadding:Dp=0.dp,
    val maxLines: Int= Int.MAX_VALUE,
    val overflow:TextOverflow= TextOverflow.Clip
    ) {
    /**
     * The field in the words of the login screens: the trailing icon's click, the clear click and
     * the trailing icon's description and tag; the input's tag tags the field. A field's own label
     * and hint texts and tags are given for reading aloud and have no place of their own here.
     */
    constructor(
        modifier: Modifier,
        inputWrapper: InputWrapper,
        @StringRes labelResId: Int,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        onValueChange: (String) -> Unit,
        onClick: () -> Unit = {},
        onClearClick: () -> Unit = {},
        onTrailingIconClick: () -> Unit,
        trailingIcon: Painter? = null,
        maxLength: Int = Int.MAX_VALUE,
        onImeAction: () -> Unit,
        labelText: String = "",
        trailingIconDescription: String = "",
        hintText: String = "",
        hintDescription: String = "",
        labelTestTag: String = "",
        inputTestTag: String = "",
        hintTestTag: String = "",
        trailingIconTestTag: String = "",
    ) : this(
        modifier = modifier, inputWrapper = inputWrapper, labelResId = labelResId, keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation, onValueChange = onValueChange,
        onTrailingIconClicked = onTrailingIconClick, onClearIconClicked = onClearClick, trailingIcon = trailingIcon,
        maxLength = maxLength, onImeAction = onImeAction, showHidepwdIconCntDesc = trailingIconDescription,
        testTag = inputTestTag, showHidepwdIconTestTag = trailingIconTestTag,
    )

    /**
     * The field in the words of the forgotten-password screen: its value, its label (errorResId),
     * its length limit, and the automation ids and read-aloud texts of the field, its error and
     * its error icon.
     */
    constructor(
        modifier: Modifier,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        onImeAction: () -> Unit,
        onValueChanged: (String) -> Unit,
        onTrailingIconClick: () -> Unit = {},
        onClearText: () -> Unit = {},
        fieldValue: InputWrapper,
        @StringRes errorResId: Int,
        characterLimit: Int = Int.MAX_VALUE,
        textFieldName: String = "",
        errorAutomationId: String = "",
        errorIconAutomationId: String = "",
        contentDescription: String = "",
        errorContentDescription: String = "",
        errorIconContentDescription: String = "",
    ) : this(
        modifier = modifier, inputWrapper = fieldValue, labelResId = errorResId, keyboardOptions = keyboardOptions,
        onValueChange = onValueChanged, onTrailingIconClicked = onTrailingIconClick, onClearIconClicked = onClearText,
        maxLength = characterLimit, onImeAction = onImeAction, cntDesc = contentDescription,
        errorIconContentDescription = errorIconContentDescription, testTag = textFieldName,
        errorMessageTestTag = errorAutomationId, errorIconTestTag = errorIconAutomationId,
    )

    /**
     * The field in the words of the password screens: its label, the clear action, its tags, and
     * the texts read aloud for the field and its trailing icon. The error and supporting texts go
     * with the error message and the field's description.
     */
    constructor(
        modifier: Modifier,
        inputWrapper: InputWrapper,
        @StringRes label: Int,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        onValueChange: (String) -> Unit,
        onTrailingIconClick: () -> Unit = {},
        onClear: () -> Unit = {},
        trailingIcon: Painter? = null,
        maxLength: Int = Int.MAX_VALUE,
        onImeAction: () -> Unit,
        testTag: String = "",
        trailingIconTestTag: String = "",
        errorText: String = "",
        contentDescription: String = "",
        supportingText: String = "",
        trailingIconContentDescription: String = "",
    ) : this(
        modifier = modifier, inputWrapper = inputWrapper, labelResId = label, keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation, onValueChange = onValueChange,
        onTrailingIconClicked = onTrailingIconClick, onClearIconClicked = onClear, trailingIcon = trailingIcon,
        maxLength = maxLength, onImeAction = onImeAction, cntDesc = contentDescription,
        showHidepwdIconCntDesc = trailingIconContentDescription, testTag = testTag,
        showHidepwdIconTestTag = trailingIconTestTag,
    )

    /**
     * The field in the words of the edit-password screen: its label (labelRes), the show/hide
     * icon's click, tag and description, and the tags of the field and its error.
     */
    constructor(
        modifier: Modifier,
        inputWrapper: InputWrapper,
        @StringRes labelRes: Int,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        onValueChange: (String) -> Unit,
        onTrailingIconClick: () -> Unit = {},
        onClearClick: () -> Unit = {},
        trailingIcon: Painter? = null,
        onImeAction: () -> Unit,
        fieldTag: String = "",
        trailingIconTag: String = "",
        errorTag: String = "",
        trailingIconDescription: String = "",
    ) : this(
        modifier = modifier, inputWrapper = inputWrapper, labelResId = labelRes, keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation, onValueChange = onValueChange,
        onTrailingIconClicked = onTrailingIconClick, onClearIconClicked = onClearClick, trailingIcon = trailingIcon,
        onImeAction = onImeAction, showHidepwdIconCntDesc = trailingIconDescription, testTag = fieldTag,
        showHidepwdIconTestTag = trailingIconTag, errorMessageTestTag = errorTag,
    )

    /**
     * The field in the words of the security gate code screen, given in order: its value, label,
     * keyboard, masking, the input, show/hide and clear actions, the show/hide icon, the length
     * limit, the keyboard action, and the texts read aloud for the field and its show/hide icon.
     */
    constructor(
        modifier: Modifier,
        prePopulateValue: String,
        inputWrapper: InputWrapper,
        @StringRes labelResId: Int,
        keyboardOptions: KeyboardOptions,
        visualTransformation: VisualTransformation,
        onValueChange: (String) -> Unit,
        onTrailingIconClicked: () -> Unit,
        onClearIconClicked: () -> Unit,
        trailingIcon: Painter?,
        maxLength: Int,
        onImeAction: () -> Unit,
        cntDesc: String,
        showHidepwdIconText: String,
        errorMessage: String?,
        errorIcon: String?,
        trailingIconContentDescription: String,
        fieldDescriptionAfter: String,
        fieldDescriptionBefore: String,
        showHidepwdIconCntDesc: String,
        errorStartPadding: Float,
        cursorFlags: Int,
    ) : this(
        modifier = modifier, prePopulateValue = prePopulateValue, inputWrapper = inputWrapper, labelResId = labelResId,
        keyboardOptions = keyboardOptions, visualTransformation = visualTransformation, onValueChange = onValueChange,
        onTrailingIconClicked = onTrailingIconClicked, onClearIconClicked = onClearIconClicked,
        trailingIcon = trailingIcon, maxLength = maxLength, onImeAction = onImeAction, cntDesc = cntDesc,
        showHidepwdIconCntDesc = showHidepwdIconCntDesc, errorStartPadding = errorStartPadding.dp,
    )

    /** The field in the words of the e-mail alert form: its click and clear actions, its read-aloud text and tags. */
    constructor(
        modifier: Modifier,
        inputWrapper: InputWrapper,
        @StringRes labelResId: Int,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        onValueChange: (String) -> Unit,
        onClick: () -> Unit,
        onClearText: () -> Unit,
        maxLength: Int = Int.MAX_VALUE,
        onImeAction: () -> Unit,
        prePopulateValue: String = "",
        cntDesc: String = "",
        errorMessageTestTag: String = "",
        errorIconTestTag: String = "",
        showHidepwdIconTestTag: String = "",
    ) : this(
        modifier = modifier, prePopulateValue = prePopulateValue, inputWrapper = inputWrapper, labelResId = labelResId,
        keyboardOptions = keyboardOptions, onValueChange = onValueChange, onTrailingIconClicked = onClick,
        onClearIconClicked = onClearText, maxLength = maxLength, onImeAction = onImeAction, cntDesc = cntDesc,
        errorMessageTestTag = errorMessageTestTag, errorIconTestTag = errorIconTestTag,
        showHidepwdIconTestTag = showHidepwdIconTestTag,
    )

    /**
     * The field in the words of the package upgrade's contact fields: the input, its label and
     * keyboard, its input, click and clear actions, the length limit, the keyboard action and the
     * text read aloud.
     */
    constructor(
        modifier: Modifier,
        inputWrapper: InputWrapper,
        @StringRes labelResId: Int,
        keyboardOptions: KeyboardOptions,
        onValueChange: (String) -> Unit,
        onClick: () -> Unit,
        onClearClick: () -> Unit,
        maxLength: Int,
        onImeAction: () -> Unit,
        cntDesc: String,
    ) : this(
        modifier = modifier, inputWrapper = inputWrapper, labelResId = labelResId, keyboardOptions = keyboardOptions,
        onValueChange = onValueChange, onTrailingIconClicked = onClick, onClearIconClicked = onClearClick,
        maxLength = maxLength, onImeAction = onImeAction, cntDesc = cntDesc,
    )

    /**
     * The field in the words of the membership phone editor: the value shown first, the input, its
     * label, keyboard, input, focus-loss and clear actions, the length limit, the keyboard action,
     * its placeholder, error and read-aloud texts, and the start padding of its error.
     */
    constructor(
        modifier: Modifier,
        value: String,
        inputWrapper: InputWrapper,
        @StringRes labelId: Int,
        keyboardOptions: KeyboardOptions,
        onValueChange: (String) -> Unit,
        onFocusLost: () -> Unit,
        onClearClick: () -> Unit,
        maxLength: Int,
        onImeAction: () -> Unit,
        placeholder: String,
        errorText: String,
        labelContentDescription: String,
        supportingContentDescription: String,
        startPadding: Dp,
    ) : this(
        modifier = modifier, prePopulateValue = value, inputWrapper = inputWrapper, labelResId = labelId,
        keyboardOptions = keyboardOptions, onValueChange = onValueChange, onTrailingIconClicked = onFocusLost,
        onClearIconClicked = onClearClick, maxLength = maxLength, onImeAction = onImeAction,
        cntDesc = labelContentDescription, errorMessageContentDescription = errorText, errorStartPadding = startPadding,
    )

    /**
     * The field in the words of the location-nickname screen: its value, its label, a click on the
     * field, the clear action with its read-aloud text, the length limit, and the texts read aloud
     * for the field, its error and its error icon.
     */
    constructor(
        modifier: Modifier,
        prePopulateValue: String,
        inputWrapper: InputWrapper,
        @StringRes labelResId: Int,
        keyboardOptions: KeyboardOptions,
        onValueChange: (String) -> Unit,
        onTextFieldClick: () -> Unit,
        onClearClick: () -> Unit,
        maxLength: Int,
        onImeAction: () -> Unit,
        cntDesc: String,
        clearIconContentDescription: String,
        errorMessageContentDescription: String,
        errorIconContentDescription: String,
    ) : this(
        modifier = modifier, prePopulateValue = prePopulateValue, inputWrapper = inputWrapper, labelResId = labelResId,
        keyboardOptions = keyboardOptions, onValueChange = onValueChange, onTrailingIconClicked = onTextFieldClick,
        onClearIconClicked = onClearClick, maxLength = maxLength, onImeAction = onImeAction, cntDesc = cntDesc,
        showHidepwdIconCntDesc = clearIconContentDescription,
        errorMessageContentDescription = errorMessageContentDescription,
        errorIconContentDescription = errorIconContentDescription,
    )

    /**
     * The field in the words of the add-phone screen: the text it starts with, the clear action, the
     * trailing mark, and the texts read aloud for the field and for its clear icon.
     */
    constructor(
        modifier: Modifier,
        prePopulateValue: String,
        inputWrapper: InputWrapper,
        @StringRes labelResId: Int,
        keyboardOptions: KeyboardOptions,
        onValueChange: (String) -> Unit,
        onTrailingIconClicked: () -> Unit,
        onClearIconClicked: () -> Unit,
        trailingIcon: Painter?,
        onImeAction: () -> Unit,
        contentDescription: String,
        clearIconContentDescription: String,
    ) : this(
        modifier = modifier, prePopulateValue = prePopulateValue, inputWrapper = inputWrapper, labelResId = labelResId,
        keyboardOptions = keyboardOptions, onValueChange = onValueChange, onTrailingIconClicked = onTrailingIconClicked,
        onClearIconClicked = onClearIconClicked, trailingIcon = trailingIcon, onImeAction = onImeAction,
        cntDesc = contentDescription, showHidepwdIconCntDesc = clearIconContentDescription,
    )

    /**
     * The field in the words of the text alerts screen: its label is [value], and the error's tag
     * is the error message's. Losing the focus, and the trailing mark's own tag and padding, have
     * no place of their own here.
     */
    constructor(
        modifier: Modifier,
        prePopulateValue: String,
        inputWrapper: InputWrapper,
        @StringRes value: Int,
        keyboardOptions: KeyboardOptions,
        onValueChange: (String) -> Unit,
        onFocusLost: () -> Unit,
        onTrailingIconClicked: () -> Unit,
        trailingIcon: Painter?,
        onImeAction: () -> Unit,
        cntDesc: String,
        testTag: String,
        errorTextTestTag: String,
        trailingIconTestTag: String,
        trailingIconPadding: Dp,
        maxLines: Int,
    ) : this(
        modifier = modifier, prePopulateValue = prePopulateValue, inputWrapper = inputWrapper, labelResId = value,
        keyboardOptions = keyboardOptions, onValueChange = onValueChange, onTrailingIconClicked = onTrailingIconClicked,
        onClearIconClicked = {}, trailingIcon = trailingIcon, onImeAction = onImeAction, cntDesc = cntDesc,
        testTag = testTag, errorMessageTestTag = errorTextTestTag, maxLines = maxLines,
    )

    /**
     * The field in the words of the claim's phone and extension fields: focus and clear actions,
     * the clear icon's read-aloud text and tag, the tags of the error and its icon, and the end
     * padding of the trailing mark, which has no place of its own here.
     */
    constructor(
        modifier: Modifier,
        inputWrapper: InputWrapper,
        @StringRes labelResId: Int,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        onValueChange: (String) -> Unit,
        onFocus: () -> Unit,
        onClearIconClick: () -> Unit,
        maxLength: Int = Int.MAX_VALUE,
        onImeAction: () -> Unit,
        clearIconContentDescription: String = "",
        clearIconTestTag: String = "",
        errorTestTag: String = "",
        errorIconTestTag: String = "",
        endPadding: Dp = 0.dp,
        maxLines: Int = Int.MAX_VALUE,
    ) : this(
        modifier = modifier, inputWrapper = inputWrapper, labelResId = labelResId, keyboardOptions = keyboardOptions,
        onValueChange = onValueChange, onTrailingIconClicked = onFocus, onClearIconClicked = onClearIconClick,
        maxLength = maxLength, onImeAction = onImeAction, showHidepwdIconCntDesc = clearIconContentDescription,
        showHidepwdIconTestTag = clearIconTestTag, errorMessageTestTag = errorTestTag, errorIconTestTag = errorIconTestTag,
        maxLines = maxLines,
    )

    /**
     * The field in the words of the claim's address fields: a placeholder and masking that may be
     * absent, and the keyboard action under its own name.
     */
    constructor(
        modifier: Modifier,
        inputWrapper: InputWrapper,
        @StringRes labelResId: Int,
        @StringRes placeholderResId: Int?,
        keyboardOptions: KeyboardOptions,
        visualTransformation: VisualTransformation?,
        onValueChange: (String) -> Unit,
        onTrailingIconClicked: () -> Unit,
        onClearIconClicked: () -> Unit,
        maxLength: Int,
        onKeyboardAction: () -> Unit,
        errorTestTag: String,
        errorIconContentDescription: String,
        showHidepwdIconTestTag: String,
        cntDesc: String,
        errorStartPadding: Dp,
        maxLines: Int,
    ) : this(
        modifier = modifier, inputWrapper = inputWrapper, labelResId = labelResId, keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation ?: VisualTransformation.None, onValueChange = onValueChange,
        onTrailingIconClicked = onTrailingIconClicked, onClearIconClicked = onClearIconClicked, maxLength = maxLength,
        onImeAction = onKeyboardAction, cntDesc = cntDesc, errorIconContentDescription = errorIconContentDescription,
        errorMessageTestTag = errorTestTag, showHidepwdIconTestTag = showHidepwdIconTestTag,
        errorStartPadding = errorStartPadding, maxLines = maxLines,
    )

    override fun equals(other: Any?): Boolean {
        // A reference match skips the field-by-field comparison below.
        if (this === other) return true

        if (other !is TextFieldConfig) return false

        // Compares fields in declaration order. Modifier and interactionSource compare by their
        // own equals, so a new MutableInteractionSource from the default argument makes each
        // config distinct.
        return modifier == other.modifier &&
                prePopulateValue == other.prePopulateValue &&
                inputWrapper == other.inputWrapper &&
                labelResId == other.labelResId &&
                keyboardOptions == other.keyboardOptions &&
                keyboardActions == other.keyboardActions &&
                visualTransformation == other.visualTransformation &&
                onValueChange == other.onValueChange &&
                onTrailingIconClicked == other.onTrailingIconClicked &&
                onClearIconClicked == other.onClearIconClicked &&
                trailingIcon == other.trailingIcon &&
                maxLength == other.maxLength &&
                singleLine == other.singleLine &&
                onImeAction == other.onImeAction &&
                cntDesc == other.cntDesc &&
                showHidepwdIconCntDesc==other.showHidepwdIconCntDesc &&
                enabled == other.enabled &&
                errorMessageContentDescription == other.errorMessageContentDescription &&
                errorIconContentDescription == other.errorIconContentDescription &&
                noBackground == other.noBackground &&
                interactionSource == other.interactionSource &&
                allowEmoji == other.allowEmoji &&
                cursorPosition == other.cursorPosition &&
                testTag == other.testTag &&
                errorMessageTestTag == other.errorMessageTestTag &&
                errorIconTestTag == other.errorIconTestTag &&
                showHidepwdIconTestTag == other.showHidepwdIconTestTag &&
                errorStartPadding==other.errorStartPadding &&
                maxLines==other.maxLines &&
                overflow==other.overflow
    }

    /**
     * Combines fields with the usual multiply-by-31 scheme. The Int arithmetic wraps silently on
     * overflow, which is harmless for hashing.
     */
    override fun hashCode(): Int {
        // Seeds the hash from modifier; each later step is result = 31 * result + fieldHash. For
        // example, a seed of 1 and a next hash of 2 give 33.
        var result = modifier.hashCode()
        result = 31 * result + prePopulateValue.hashCode()
        result = 31 * result + inputWrapper.hashCode()
        result = 31 * result + labelResId.hashCode()
        result = 31 * result + keyboardOptions.hashCode()
        result = 31 * result + keyboardActions.hashCode()
        result = 31 * result + visualTransformation.hashCode()
        result = 31 * result + onValueChange.hashCode()
        result = 31 * result + onTrailingIconClicked.hashCode()
        result = 31 * result + onClearIconClicked.hashCode()
        // trailingIcon may be null, and a null icon contributes 0.
        result = 31 * result + (trailingIcon?.hashCode() ?: 0)
        // maxLength is already an Int, so it is added directly. Int.MAX_VALUE here simply wraps.
        result = 31 * result + maxLength
        // singleLine is a nullable Boolean, and null contributes 0, the same as for trailingIcon.
        result = 31 * result + (singleLine?.hashCode() ?: 0)
        result = 31 * result + onImeAction.hashCode()
        result = 31 * result + cntDesc.hashCode()
        result = 31 * result + showHidepwdIconCntDesc.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + errorMessageContentDescription.hashCode()
        result = 31 * result + errorIconContentDescription.hashCode()
        result = 31 * result + noBackground.hashCode()
        result = 31 * result + interactionSource.hashCode()
        result = 31 * result + allowEmoji.hashCode()
        result = 31 * result + cursorPosition.hashCode()
        result = 31 * result + testTag.hashCode()
        result = 31 * result + errorMessageTestTag.hashCode()
        result = 31 * result + errorIconTestTag.hashCode()
        result = 31 * result + showHidepwdIconTestTag.hashCode()
        result = 31 * result + errorStartPadding.hashCode()
        // maxLines is added directly as an Int, like maxLength.
        result = 31 * result + maxLines
        result = 31 * result + overflow.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every field, including lambdas, which show only their runtime identity, not their
        // behaviour.
        return "TextFieldConfig(modifier=$modifier, prePopulateValue=$prePopulateValue, inputWrapper=$inputWrapper, labelResId=$labelResId, keyboardOptions=$keyboardOptions, keyboardActions=$keyboardActions, visualTransformation=$visualTransformation, onValueChange=$onValueChange, onTrailingIconClicked=$onTrailingIconClicked, onClearIconClicked=$onClearIconClicked, trailingIcon=$trailingIcon, maxLength=$maxLength, singleLine=$singleLine, onImeAction=$onImeAction, cntDesc=$cntDesc, showHidepwdIconCntDesc=$showHidepwdIconCntDesc, enabled=$enabled, errorMessageContentDescription=$errorMessageContentDescription, errorIconContentDescription=$errorIconContentDescription, noBackground=$noBackground, interactionSourcem=$interactionSource, allowEmoji=$allowEmoji, cursorPosition=$cursorPosition, testTag=$testTag, errorMessageTesTag=$errorMessageTestTag, errorIconTestTag=$errorIconTestTag, showHidepwdIconTestTag=$showHidepwdIconTestTag, errorStartPadding=$errorStartPadding, maxLines=$maxLines, overflow=$overflow)"
    }


}
