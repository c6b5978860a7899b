package app.dropdown

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.globalization.model.CustomDropDownTextProperties

/**
 * A labelled dropdown of [options] showing [selectedOption] (the [placeholder] while none is
 * chosen); the menu opens and closes through [expandedState], and a choice goes to
 * [onOptionSelected].
 */
@Composable
fun DropDownField(
    options: Array<String>,
    @StringRes labelResId: Int,
    placeholder: String,
    selectedOption: String,
    expandedState: MutableState<Boolean>,
    onOptionSelected: (String) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    isEnabled: Boolean,
    isError: Boolean,
    contentDescription: String,
) {
    val properties = CustomDropDownTextProperties().apply {
        items = options
        label = stringResource(labelResId)
        this.placeholder = placeholder
        selectedValue = selectedOption
        selectedIndex = options.indexOf(selectedOption).coerceAtLeast(0)
        onItemSelected = onOptionSelected
    }
    DropDownTextField(properties, expandedState, onOptionSelected) { onExpandedChange(false) }
}
