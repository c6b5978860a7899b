package fieldconfig

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier

/**
 * One field of the ship address form as AddressInputField draws it: its [value] and error (a
 * string resource id), the length limit (0: none), keyboard, placeholder and supporting text,
 * whether it only shows its value, the field's modifier and the automation tags of the field, its
 * supporting text and its trailing icon.
 */
class AddressFieldConfig(
    val value: String,
    val errorId: Int?,
    val maxLength: Int,
    val keyboardOptions: KeyboardOptions,
    val placeholder: String,
    val supportingText: String?,
    val readOnly: Boolean,
    val modifier: Modifier,
    val testTag: String,
    val supportingTestTag: String?,
    val iconTestTag: String?,
)
