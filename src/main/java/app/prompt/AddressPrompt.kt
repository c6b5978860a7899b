package app.prompt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppButton
import buttons.ButtonStyle
import com.galberio.mobile.android.R

/** The sheet's address prompt: [title] (the member's name), add an address, or edit when eligible. */
@Composable
fun AddressPrompt(title: String, onAdd: () -> Unit, onEdit: () -> Unit, isEligible: Boolean) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title)
        Text(stringResource(R.string.add_address_prompt_title))
        AppButton(stringResource(R.string.add_address_prompt_confirm), Modifier.padding(top = 16.dp), ButtonStyle.FILLED, onAdd)
        if (isEligible) {
            AppButton(stringResource(R.string.edit), Modifier.padding(top = 8.dp), ButtonStyle.OUTLINED, onEdit)
        }
    }
}
