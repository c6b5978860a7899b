/*
 * Bundles a text field's keyboard, transformation, icon, callback, text and flag settings into one
 * data class, passed and compared as a single value.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.graphics.painter.Painter
/**
 * Only keyboardOptions, testTag and the three callbacks lack defaults; errorId must be a string
 * resource id.
 */
data class CodeTextFieldExtraParams(
    @param:StringRes val errorId: Int? = null,
    val keyboardOptions: KeyboardOptions,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val onTrailingIconClicked: () -> Unit,
    val onClearIconClicked: () -> Unit,
    val trailingIcon: Painter? = null,
    val onImeKeyAction: () -> Unit,
    val cntDesc: String = "",
    val showHidePwdIconCntDesc: String = "",
    val enabled: Boolean = true,
    val clearIconEnabled: Boolean = true,
    val testTag: String,
    val showHidePwdIconTestTag: String = "",
    val placeholderText: String? = null
)
