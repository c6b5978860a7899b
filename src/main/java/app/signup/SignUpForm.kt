package app.signup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.emailverification.SignUpViewModel
import app.login.ui3.SocialProvider
import app.signup3.SignUpSubmitAction
import app.signup3.SignupOnboardingLambda
import app.support.AppConfig
import app.support.ErrorMessageTables
import app.support.LocaleConfig.LocaleResolver
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The create-profile form of the sign-up tab: e-mail address, user ID, password, full name and an
 * optional phone number, the agreement boxes the country asks for, and the submit button, which
 * SignUpSubmitAction hands to the view model. A profile that is made goes on to the check of its
 * e-mail address; a user ID that is taken, or a refused field, shows the view model's message.
 */
@Composable
fun SignUpScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    signUpViewModel: SignUpViewModel,
    navigateFrom: String,
    trackingNumber: String,
    selectedDeliveryLocation: String,
) = SignUpFormContent(navController, showSnackBar, signUpViewModel, navigateFrom, trackingNumber, selectedDeliveryLocation, false)

/**
 * The form itself; a social sign-up ([isSocialSignUp]) has no password, the social account's
 * token standing for it.
 */
@Composable
fun SignUpFormContent(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    signUpViewModel: SignUpViewModel,
    navigateFrom: String,
    trackingNumber: String,
    selectedDeliveryLocation: String,
    isSocialSignUp: Boolean,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val locale = LocaleResolver.getLocale(AppConfig.selectedLocale)
    val country = LocaleResolver.findCountryByCode(locale.country, AppConfig.countries)
        ?: Country(code = locale.country)
    val countryCode = remember { mutableStateOf(country.code) }
    val countryPrefix = remember { mutableStateOf(country.phoneCountryCode.ifEmpty { "1" }) }
    val agreements = signUpViewModel.agreementTermState.value

    SignUpEvents(navController, showSnackBar, signUpViewModel, navigateFrom, trackingNumber, selectedDeliveryLocation)

    // Outside terms groups A and A2 the view model checks the user ID and, when it is free, sets its
    // regulatory agreement flag: the terms screen asks for the agreement and sends the profile.
    val agreementAsked = signUpViewModel.locationConsentVisibleFlow.value
    LaunchedEffect(agreementAsked) {
        if (agreementAsked) {
            signUpViewModel.locationConsentVisibleFlow.value = false
            val vm = signUpViewModel
            val request = if (isSocialSignUp) {
                vm.buildSocialSignUpRequest(vm.phoneField.value.value, vm.emailField.value.value, vm.userNameField.value.value,
                    vm.fullNameField.value.value, countryCode.value, countryPrefix.value, vm.placeholderTextAlias.value)
            } else {
                vm.buildSignUpRequest(vm.phoneField.value.value, vm.emailField.value.value, vm.passwordField.value.value,
                    vm.userNameField.value.value, vm.fullNameField.value.value, countryCode.value, countryPrefix.value)
            }
            navController.navigate(LoginAndSignUpDestination.SignUpUTAScreen(jacksonObjectMapper().writeValueAsString(request),
                trackingNumber, navigateFrom, selectedDeliveryLocation, isSocialSignUp))
        }
    }

    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        SignUpField(signUpViewModel.emailField, R.string.email_address, KeyboardType.Email, signUpViewModel::onEmailChanged)
        SignUpField(signUpViewModel.userNameField, R.string.signup_user_id, KeyboardType.Text, signUpViewModel::onUserNameChanged)
        if (!isSocialSignUp) {
            SignUpField(signUpViewModel.passwordField, R.string.signup_password, KeyboardType.Password, signUpViewModel::onPasswordChanged)
        }
        SignUpField(signUpViewModel.fullNameField, R.string.full_name, KeyboardType.Text, signUpViewModel::onFullNameChanged)
        SignUpField(signUpViewModel.phoneField, R.string.phone, KeyboardType.Phone, signUpViewModel::onPhoneChanged)

        if (agreements.utaCbx) {
            AgreementBox(signUpViewModel.termsCheckStateFlow.value.isChecked, signUpViewModel.termsCheckStateFlow.value.hasError,
                R.string.sign_utas_section_header_1, signUpViewModel::setTermsChecked)
        }
        if (agreements.tariffCbx) {
            AgreementBox(signUpViewModel.consentCheckStateFlow.value.isChecked, signUpViewModel.consentCheckStateFlow.value.hasError,
                R.string.sign_delivery_terms, signUpViewModel::setConsentChecked)
        }
        if (agreements.privacyCbx) {
            AgreementBox(signUpViewModel.optInFlow.value.isChecked, signUpViewModel.optInFlow.value.hasError,
                R.string.sign_privacy, signUpViewModel::setOptInChecked)
        }
        if (agreements.withdrawalCbx) {
            AgreementBox(signUpViewModel.privacyCheckFlow.value.isChecked, signUpViewModel.privacyCheckFlow.value.hasError,
                R.string.sign_privacy_link, signUpViewModel::setPrivacyChecked)
        }
        if (agreements.koreaLink) {
            signUpViewModel.agreementErrorAlias.value?.let { Text(stringResource(it), color = MaterialTheme.colorScheme.error) }
        }
        if (signUpViewModel.accountExistsFlow.value) {
            Text(stringResource(R.string.signup_user_id_taken), color = MaterialTheme.colorScheme.error)
        } else {
            signUpViewModel.errorStateFlow.value.errorCode?.let {
                Text(ErrorMessageTables.getErrorMessage(context, it), color = MaterialTheme.colorScheme.error)
            }
        }
        Button(
            onClick = SignUpSubmitAction(signUpViewModel, isSocialSignUp, agreements, scope, countryCode, countryPrefix, country),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) {
            Text(stringResource(R.string.signup_create_profile_button))
        }
    }
}

/**
 * The sign-up's navigation events, on the form and on the terms screen: a profile that is made (the view model's
 * state holding its data) goes on through SignupOnboardingLambda, a social one to its login, any other to the check
 * of its e-mail address by the PIN mailed to it.
 */
@Composable
fun SignUpEvents(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    signUpViewModel: SignUpViewModel,
    navigateFrom: String,
    trackingNumber: String,
    selectedDeliveryLocation: String,
) {
    val created = stringResource(R.string.signup_profile_created)
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    LaunchedEffect(signUpViewModel) {
        signUpViewModel.screenEventFlow.collect { event ->
            if (event is ScreenEvent.GoToSignInUp) {
                showSnackBar(created, SnackbarDuration.Long, "success")
                val state = signUpViewModel.errorStateFlow.value
                SignupOnboardingLambda(signUpViewModel, event.provider == SocialProvider.GOOGLE, scope, state, navigateFrom,
                    navController, state, trackingNumber, selectedDeliveryLocation, context)()
            }
        }
    }
}

/** One field of the form, with its label and the message of its error id. */
@Composable
private fun SignUpField(state: MutableStateFlow<InputWrapper>, labelRes: Int, keyboardType: KeyboardType, onChange: (String) -> Unit) {
    val input by state.collectAsState()
    val errorId = input.errorId
    OutlinedTextField(
        value = input.value,
        onValueChange = onChange,
        label = { Text(stringResource(labelRes)) },
        isError = errorId != null,
        supportingText = errorId?.let { { Text(stringResource(it)) } },
        singleLine = true,
        visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
    )
}

/** An agreement's box and its text, the row ticking it; an unchecked box that is required shows as an error. */
@Composable
private fun AgreementBox(checked: Boolean, hasError: Boolean, textRes: Int, onChange: (Boolean) -> Unit) {
    Row(Modifier.toggleable(value = checked, role = Role.Checkbox, onValueChange = onChange), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = null)
        Text(stringResource(textRes), color = if (hasError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface)
    }
}
