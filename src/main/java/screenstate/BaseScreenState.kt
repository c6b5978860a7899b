package screenstate

import androidx.compose.runtime.Composable
import app.address.edit.AddressEditViewModel

/** Whether an address form's view model is loading or busy, as its screen shows it over the form. */
data class BaseScreenState(val isLoading: Boolean, val isBusy: Boolean)

@Composable
fun baseScreenState(viewModel: AddressEditViewModel) = BaseScreenState(viewModel.isLoading.value, viewModel.isBusy.value)
