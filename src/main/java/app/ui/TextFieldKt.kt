/*
 * Builds an outlined text field from a TextFieldConfig, with trailing icons and an optional error
 * row, plus a helper that detects symbol characters. TextField keeps a remembered TextFieldValue
 * that is written by user edits, by the clear icon in TextFieldIcons and, when enabled is true, by
 * the config's current value. Each user edit is then forwarded to config.onValueChange. An error
 * row with an icon and a message appears only while the input wrapper carries an error id.
 * containsNumberOrSymbol stands apart from the composables.
 */
@file:JvmName("TextFieldKt")

package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.galberio.mobile.android.core.model.TextFieldConfig
import app.support.joinWithUnderscore as buildAutomationId
import app.ui.theme2.AppColors
import theme.isDarkTheme

/**
 * The initial text is prePopulateValue, falling back to inputWrapper.value when that is empty; the
 * same rule sets the cursor length and the forced sync below.
 */
@Composable
fun TextField(
    config: TextFieldConfig,
    enabled: Boolean = false
) {
    // Places the cursor at the start or at the end of the initial text.
    val selection = when (config.cursorPosition.ordinal) {
        0 -> TextRange.Zero
        // Ordinal 1 puts a collapsed selection after the last character: for an initial text "abc"
        // the range is (3, 3).
        1 -> {
            val length = config.prePopulateValue.ifEmpty { config.inputWrapper.value }.length
            TextRange(length, length)
        }

        else -> throw NoWhenBranchMatchedException()
    }
    // remember keeps this value across recompositions, so config's text and selection are read
    // only on first composition; later config changes reach it only through the enabled branch.
    val textState: MutableState<TextFieldValue> = remember {
        mutableStateOf(
            TextFieldValue(
                config.prePopulateValue.ifEmpty {
                    config.inputWrapper.value
                },
                selection
            )
        )
    }
    // When enabled is true, every recomposition replaces the displayed text with the config's
    // value and keeps the current selection. User edits therefore stay visible only if
    // onValueChange feeds them back into the config.
    if (enabled) {
        textState.value = textState.value.copy(
            text = config.prePopulateValue.ifEmpty { config.inputWrapper.value }
        )
    }

    // Reading through the delegate makes the field recompose whenever any writer, including the
    // clear icon, replaces the state.
    var textFieldValue by textState

    val errorId = config.inputWrapper.errorId
    // The error state depends only on whether errorId is present, not on its value.
    val isError = errorId != null
    // One handler serves every IME action, so Done, Go, Next, Previous, Search and Send all call
    // config.onImeAction alike.
    val onImeAction: KeyboardActionScope.() -> Unit = {
        config.onImeAction()
    }
    // Merging descendants lets accessibility services read the field and its error row as one
    // node.
    Column(modifier = Modifier.semantics(mergeDescendants = true) {}) {
        // TextFieldIcons gets cntDesc and showHidepwdIconCntDesc as its cntDesc and cntClearDesc,
        // and testTag and showHidepwdIconTestTag as testTag and clearTestTag. A null
        // config.enabled hides the clear icon. onValueChange stores the whole value, selection
        // included, before passing only its text on.
        OutlinedTextField(
            modifier = config.modifier,
            trailingIcon = {
                TextFieldIcons(
                    config.trailingIcon,
                    config.onTrailingIconClicked,
                    config.onClearIconClicked,
                    textState,
                    config.cntDesc,
                    config.showHidepwdIconCntDesc,
                    config.enabled == true,
                    config.testTag,
                    config.showHidepwdIconTestTag
                )
            },
            maxLines = config.maxLines,
            singleLine = config.singleLine ?: false,
            value = textFieldValue,
            onValueChange = {
                textState.value = it
                config.onValueChange(it.text)
            },
            label = {
                Text(
                    stringResource(id = config.labelResId),
                    overflow = config.overflow,
                    maxLines = config.maxLines
                )
            },
            enabled = config.enabled,
            isError = isError,
            visualTransformation = config.visualTransformation,
            keyboardOptions = config.keyboardOptions,
            keyboardActions = KeyboardActions(
                onDone = onImeAction,
                onGo = onImeAction,
                onNext = onImeAction,
                onPrevious = onImeAction,
                onSearch = onImeAction,
                onSend = onImeAction
            ),
            colors = OutlinedTextFieldDefaults.colors(
                errorBorderColor = if (isDarkTheme()) AppColors.ErrorDark else AppColors.ErrorLight,
                errorCursorColor = if (isDarkTheme()) AppColors.ErrorDark else AppColors.ErrorLight,
                errorLabelColor = if (isDarkTheme()) AppColors.ErrorDark else AppColors.ErrorLight,
                errorContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.White,
                disabledContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.White,
                focusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.White,
                unfocusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.White
            )
        )
        // The error row sits below the field only while an error id is set, with its start inset
        // taken from config.errorStartPadding.
        if (errorId != null) {
            Row(
                modifier = Modifier.padding(
                    start = config.errorStartPadding,
                    top = dimensionResource(id = 2131165315)
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An empty errorIconContentDescription falls back to a string resource; any
                // non-empty value is used as given.
                Icon(
                    painter = painterResource(id = 2131231391),
                    tint = if (isDarkTheme()) AppColors.ErrorDark else AppColors.ErrorLight,
                    contentDescription = if (config.errorIconContentDescription.isEmpty()) {
                        stringResource(id = 2131820962)
                    } else {
                        config.errorIconContentDescription
                    },
                    modifier = Modifier.testTag(config.errorIconTestTag),
                )
                buildAutomationId(stringResource(id = errorId).replace(" ", ""))
                // The visible message and its accessibility description both use
                // errorMessageContentDescription when it is non-empty, and otherwise the string of
                // errorId.
                val errorText = if (config.errorMessageContentDescription.isEmpty()) {
                    stringResource(id = errorId)
                } else {
                    config.errorMessageContentDescription
                }
                Text(
                    errorText,
                    color = if (isDarkTheme()) AppColors.ErrorDark else AppColors.ErrorLight,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier
                        .padding(start = dimensionResource(id = 2131165394))
                        .semantics { contentDescription = errorText }
                        .testTag(config.errorMessageTestTag),
                )
            }
        }
    }
}

/**
 * Draws up to two icons in a row: the given trailing icon, then a clear icon shown only while the
 * field has text and enabled is exactly true, so a null enabled hides it.
 */
@Composable
fun TextFieldIcons(
    icon: Painter?,
    onTrailingIconClicked: () -> Unit,
    onClearIconClicked: () -> Unit,
    textState: MutableState<TextFieldValue>,
    cntDesc: String,
    cntClearDesc: String,
    enabled: Boolean?,
    testTag: String,
    clearTestTag: String
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The trailing icon is labelled with cntClearDesc and tagged with clearTestTag, and its
        // click goes only to onTrailingIconClicked.
        icon?.let {
            Icon(
                painter = icon,
                contentDescription = cntClearDesc,
                tint = if (isDarkTheme()) AppColors.IconDark else AppColors.IconLight,
                modifier = Modifier
                    .padding(end = dimensionResource(id = 2131165428))
                    .clickable {
                        onTrailingIconClicked.invoke()
                    }
                    .testTag(clearTestTag)
            )
        }
        if (textState.value.text.isNotEmpty() && enabled == true) {
            Icon(
                painter = painterResource(id = 2131231351),
                contentDescription = cntDesc,
                tint = if (isDarkTheme()) AppColors.IconDark else AppColors.IconLight,
                modifier = Modifier
                    .padding(end = dimensionResource(id = 2131165428))
                    .clickable {
                        // The shared state is emptied before the callback runs, which removes this
                        // clear icon on the next composition; this path does not call
                        // config.onValueChange.
                        textState.value = TextFieldValue("")
                        onClearIconClicked.invoke()
                    }
                    .testTag(testTag)
            )
        }
    }
}

// True if the input holds surrogate characters or other symbols, such as emoji.
fun containsNumberOrSymbol(input: String): Boolean {
    // The flag is never reset, so one matching char anywhere makes the result true; an empty input
    // returns false.
    var hasNumberOrSymbol = false

    for (char in input) {
        // getType on a single UTF-16 char reports each half of a surrogate pair as SURROGATE, so
        // any supplementary character, such as most emoji, matches; only the SURROGATE and
        // OTHER_SYMBOL types count, and a digit matches neither.
        val type = Character.getType(char)

        if ((type == Character.SURROGATE.toInt()) ||
            (type == Character.OTHER_SYMBOL.toInt())
        ) {
            hasNumberOrSymbol = true
        }
    }

    return hasNumberOrSymbol
}
