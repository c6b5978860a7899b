/*
 * Renders an editable text field for each nickname in an observable list and always shows at least
 * one field. Each field reads and writes its own slot by index. The field at index 0 also handles
 * the empty list, so typing there creates the first entry. A trailing delete icon removes that
 * slot, which moves later entries down one position; the list then recomposes with one field
 * fewer. Test tags carry the 1-based position.
 */
package app.household3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import app.support.appendSuffix
import app.support.joinWithUnderscore
import app.forms.FieldComposables.EditableTextField
import app.forms.FieldComposables.ClearButtonForField as ThemedPainterIcon
import app.ui.state.IconParams as IconConfig
import app.ui.state.ComposeLabel as TextFieldConfig

@Composable
fun NickNameItem(index: Int, nickNames: SnapshotStateList<String>) {
    // A 1-based position, so the first field's tags end in _1, not _0.
    val index1Based = index.inc()
    val nc_nickname = joinWithUnderscore("")
    val nc_indexLabel = joinWithUnderscore(stringResource(2131821773))
    val nc_delete_nickname = appendSuffix(
        "${stringResource(2131824226)}_$index1Based", stringResource(2131826272)
    )
    val nc_delete_button = appendSuffix(
        "${stringResource(R.string.nc_delete_nick_name)}_$index1Based",
        stringResource(2131826242)
    )
    val textFieldConfig = TextFieldConfig()
    // With an empty list only index 0 is composed, and it shows empty text because there is no
    // slot to read yet.
    val value = if (nickNames.size != 0)
        nickNames[index]
    else ""
    textFieldConfig.value = value
    // On an empty list the first change appends, and later changes overwrite the slot: typing "A"
    // gives ["A"], then "Al" sets nickNames[0] to "Al".
    textFieldConfig.onValueChange = {
        if (nickNames.size != 0) nickNames[index] = it else nickNames.add(it)
    }
    textFieldConfig.modifier = Modifier
        .semantics { contentDescription = nc_nickname }
        .testTag(nc_delete_nickname)
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165317))
    textFieldConfig.labelId = 2131824221
    textFieldConfig.maxLines = 1
    // Words capitalization starts each word with a capital, and the Next action moves focus to the
    // following field.
    textFieldConfig.keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Words,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    textFieldConfig.singleLine = true
    textFieldConfig.variant = 2
    textFieldConfig.enabled = true
    // the delete icon is only offered once the field has text
    if (textFieldConfig.value.length > 0) {
        // Removing at index shifts later entries: ["A","B","C"] becomes ["A","C"] after deleting
        // index 1, and field 1 then shows "C". Deleting the only entry leaves the list empty, but
        // the list still shows field 0 blank.
        textFieldConfig.trailingIcon = {
            val iconConfig = IconConfig()
            iconConfig.painter = painterResource(R.drawable.ic_golden_delete)
            iconConfig.modifier = Modifier
                .padding(end = dimensionResource(2131165428))
                .clickable { nickNames.removeAt(index) }
                .testTag(nc_delete_button)
            iconConfig.contentDescription = nc_indexLabel
            ThemedPainterIcon(iconConfig)
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        EditableTextField(textFieldConfig)
    }
}
@Composable
fun NickNameList(nickNames: SnapshotStateList<String>) {
    // the first field is always shown, even for an empty list
    NickNameItem(0, nickNames)
    // The size is read from the snapshot list, so adding or removing entries recomposes this list
    // with the new count.
    val size = nickNames.size
    // Starts at 1 because index 0 is drawn above; for a size of 0 or 1 this range is empty, and
    // for a size of 3 it yields 1 and 2.
    val itemSize = 1.until(size)

    for (i in itemSize) {
        NickNameItem(i, nickNames)
    }
}
