package app.dropdown

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.galberio.mobile.android.globalization.model.CustomDropDownTextProperties

/**
 * The address form's dropdown (country, state): [items] offered under [label] (or the string
 * [labelResId]), [selectedItem] shown. While [enabled] it opens through [expanded] ([onExpand]
 * hears each opening) and a choice goes to [onItemSelected]; otherwise it only shows the choice.
 */
@Composable
fun AddressDropdownField(
    items: Array<String>,
    labelResId: Int,
    label: String? = null,
    contentDescription: String,
    selectedItem: String,
    expanded: MutableState<Boolean>,
    onItemSelected: (String) -> Unit,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    isError: Boolean,
    showTrailingIcon: Boolean = true,
    onExpand: () -> Unit,
) {
    val title = label ?: stringResource(labelResId)
    if (!enabled) {
        OutlinedTextField(
            value = selectedItem, onValueChange = onValueChange, readOnly = true, enabled = false, isError = isError,
            label = { Text(title) }, modifier = Modifier.fillMaxWidth().semantics { this.contentDescription = contentDescription },
        )
        return
    }
    LaunchedEffect(expanded.value) { if (expanded.value) onExpand() }
    val properties = CustomDropDownTextProperties().apply {
        this.items = items
        this.label = title
        selectedValue = selectedItem
        selectedIndex = items.indexOf(selectedItem).coerceAtLeast(0)
        this.onItemSelected = onItemSelected
    }
    DropDownTextField(properties, expanded, onItemSelected) { expanded.value = false }
}
