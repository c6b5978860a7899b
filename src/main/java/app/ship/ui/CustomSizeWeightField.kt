package app.ship.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.galberio.mobile.android.ship.R
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel

/**
 * The custom size's weight, typed into the view model (updateWeight), with the view model's
 * out-of-limit error under it while showError is set.
 */
@Composable
fun WeightField(viewModel: EntryFieldViewModel) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.largePadding))) {
        FieldLabel(stringResource(R.string.weight), stringResource(R.string.package_weight_automation_tag))
        OutlinedTextField(
            value = viewModel.weight.value,
            onValueChange = { viewModel.updateWeight(it) },
            modifier = Modifier.fillMaxWidth().testTag(stringResource(R.string.package_weight_automation_tag_package_weight)),
            label = { Text(stringResource(R.string.weight)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
            isError = viewModel.showError.value,
            supportingText = if (viewModel.showError.value) {
                { Text(stringResource(R.string.error_weight_over_the_limit)) }
            } else {
                null
            },
        )
    }
}
