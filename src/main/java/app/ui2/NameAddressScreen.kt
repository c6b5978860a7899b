package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import addaddress.AddAddressUserState
import app.address.AddressForm
import app.address.FirstNameField
import app.address.LastNameField
import app.belnenia.AddAddressViewModel
import app.belnenia.UpdateTermsLambda
import app.enrollment.state.ApiCall
import app.enrollment.state.BelneNiaEnrollmentState
import app.login3.SaveAddressSection
import app.session.SessionHandler
import com.galberio.mobile.android.R
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import components.TopBar

/**
 * The name-and-address form that adds the membership's delivery address
 * (MembershipDetailsDestination.AddAddressScreen): the member's first and last name (filled from
 * the route's full name) over the address form of the country's template, and the save button.
 * Saving sends the name and address for the enrollment the route names (the view model's
 * AddCustomerAddressCall); once the service has taken it the screen goes back, so the details
 * below read the membership again and show it. The screen's state is the view model's own holders
 * ([state]); its actions are the view model's calls.
 */
@Composable
fun NameAddressScreen(
    navController: NavHostController,
    state: AddAddressUserState,
    viewModel: AddAddressViewModel,
    sessionHandler: SessionHandler,
    deliveryAddress: DeliveryAddress?,
    emailEligible: Boolean,
    enrollmentToken: String,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    val context = LocalContext.current
    val address = viewModel.addressInput.collectAsState().value
    val firstNameFocusRequester = remember { FocusRequester() }
    val lastNameFocusRequester = remember { FocusRequester() }
    // The full name the route hands over fills the name fields once, when the screen opens.
    LaunchedEffect(Unit) {
        val initial = state.addAddressInitialValue
        if (address.firstName.isEmpty()) viewModel.onFirstNameChanged(initial.firstName)
        if (address.lastName.isEmpty()) viewModel.onLastNameChanged(initial.lastName)
    }
    HandleNameAddressEnrollment(state.belneNiaState.value, context, navController, showSnackBar)
    HandleNewMembershipEnrollment(state, viewModel, context, navController, showSnackBar)
    Column(Modifier.fillMaxSize()) {
        TopBar(title = stringResource(R.string.address), onBackClick = { navController.navigateUp() }, showBackButton = true)
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            FirstNameField(firstNameFocusRequester, viewModel, address)
            LastNameField(lastNameFocusRequester, viewModel, address)
            AddressForm(
                navController, viewModel, deliveryAddress?.country.orEmpty().ifEmpty { "US" }, sessionHandler,
                deliveryAddress ?: DeliveryAddress(), state.userDataPreference, "userpreference", {}, {}
            )
            SaveAddressSection(navController, Modifier.padding(top = 16.dp), state.userDataPreference.value) {
                // The name sent is the one on the form, as the member left it.
                val initial = state.addAddressInitialValue.copy(firstName = address.firstName, lastName = address.lastName)
                state.addAddressInitialValue = initial
                viewModel.handleEvent(
                    ApiCall.AddCustomerAddressCall(
                        emailEligible = emailEligible,
                        enrollmentNumber = initial.enrollmentNo,
                        enrollmentToken = enrollmentToken
                    ),
                    initial
                )
            }
        }
    }
}

/**
 * The service's answer to the name and address sent: taken, the screen goes back to the
 * membership; refused, its message shows and the form stays open.
 */
@Composable
fun HandleNameAddressEnrollment(
    step: BelneNiaEnrollmentState,
    context: Context,
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    LaunchedEffect(step) {
        when {
            step.belneNiaToSimpleEnrollmentResponse != null -> navController.popBackStack()
            step.error -> showSnackBar(step.errorMessage ?: context.getString(R.string.error), SnackbarDuration.Short, "")
        }
    }
}

/**
 * The service's answer to a membership created at the address sent (the form's AddAddressState,
 * taken when the route names no enrollment): taken, the terms are accepted for the enrollment it
 * got (UpdateTermsLambda, which records the answer in the view model's updateServiceTermsResponse)
 * and, once they are, the screen goes back, asking the account hub below to read its preferences
 * again (isPrefDataRefreshRequired, as PostSignInNavigationLambda does for a new membership);
 * refused, its message shows and the form stays open.
 */
@Composable
fun HandleNewMembershipEnrollment(
    state: AddAddressUserState,
    viewModel: AddAddressViewModel,
    context: Context,
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    val step = state.addAddressState.value
    LaunchedEffect(step) {
        val created = step.enrollmentMatchEntityResponse
        when {
            step.error -> showSnackBar(step.errorMessage ?: context.getString(R.string.error), SnackbarDuration.Short, "")
            created != null -> {
                UpdateTermsLambda(created.enrollmentInformation?.enrollmentNumber.orEmpty(), viewModel, state.addAddressInitialValue.auth)()
                val terms = viewModel.updateServiceTermsResponse.value
                if (terms.updateServiceTermsConditionData?.code == "0") {
                    navController.previousBackStackEntry?.savedStateHandle?.set("isPrefDataRefreshRequired", true)
                    navController.popBackStack()
                } else {
                    showSnackBar(terms.errorMessage ?: context.getString(R.string.error), SnackbarDuration.Short, "")
                }
            }
        }
    }
}
