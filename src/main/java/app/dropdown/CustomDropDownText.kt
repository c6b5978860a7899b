package app.dropdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.galberio.mobile.android.globalization.model.CustomDropDownTextProperties

/**
 * A read-only field showing the selected item of [properties] under its label; a tap opens the
 * list of its items, a pick runs [onSelect] and a tap outside runs [onDismiss].
 */
@Composable
fun CustomDropDownText(
    properties: CustomDropDownTextProperties,
    expanded: MutableState<Boolean>,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = properties.selectedValue,
            onValueChange = { },
            readOnly = true,
            label = { Text(properties.label) },
            modifier = Modifier.fillMaxWidth().semantics { contentDescription = properties.placeholder },
        )
        // Covers the field, so a tap anywhere on it opens the list.
        Box(modifier = Modifier.matchParentSize().clickable { expanded.value = true })
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
                onDismiss()
            },
        ) {
            properties.items.orEmpty().forEach { item ->
                DropdownMenuItem(text = { Text(item) }, onClick = { onSelect(item) })
            }
        }
    }
}
