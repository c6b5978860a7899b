package app.sylerix

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavController
import app.emailalerts.update.EmailAlertViewModel
import app.login.ui3.SocialProvider
import app.ui.TextField
import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

/** The add-e-mail form's address field, filled with [initial] (the address being changed). */
@Composable
fun emailInputField(focusRequester: FocusRequester, input: InputWrapper, viewModel: EmailAlertViewModel, initial: String) {
    TextField(
        config = TextFieldConfig(
            modifier = Modifier.focusRequester(focusRequester).onFocusChanged { viewModel.onEmailFocus(it) },
            prePopulateValue = initial,
            inputWrapper = input,
            labelResId = R.string.email_address,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            onValueChange = viewModel::onEmailEntered,
            onTrailingIconClicked = {},
            onClearIconClicked = { viewModel.onEmailEntered("") },
            onImeAction = viewModel::onEmailImeActionClick,
            maxLines = 1
        )
    )
}

/** The add-e-mail form's name field, filled with [initial] (the name being changed). */
@Composable
fun nameInputField(focusRequester: FocusRequester, input: InputWrapper, viewModel: EmailAlertViewModel, initial: String) {
    TextField(
        config = TextFieldConfig(
            modifier = Modifier.focusRequester(focusRequester).onFocusChanged { viewModel.onNameFocus(it) },
            prePopulateValue = initial,
            inputWrapper = input,
            labelResId = R.string.name,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            onValueChange = viewModel::onNameEntered,
            onTrailingIconClicked = {},
            onClearIconClicked = { viewModel.onNameEntered("") },
            onImeAction = viewModel::onNameImeActionClick,
            maxLines = 1
        )
    )
}

/** The form's own back link, below its buttons. */
@Composable
fun backButton(modifier: Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.back)) }
}

/** The accessibility role the form's e-mail button is announced with: a toggle, as a switch is. */
val Role.Companion.ToggleButton: Role get() = Role.Switch

/** The rebuild-token button: signs in again with the user ID and password the login form holds. */
fun LoginViewModel.verifyUserCredential(scope: CoroutineScope) =
    login(userNameInput.value.value, passwordInput.value.value, SocialProvider.NONE)

/** The form's save: a valid name and address go back to the e-mail list at [index] (EmailSaveAction). */
fun EmailAlertViewModel.onEmailDataClick(index: Int, navController: NavController, scope: CoroutineScope, userDataPreference: UserDataPreference) =
    EmailSaveAction(this, index, navController as androidx.navigation.NavHostController, scope, userDataPreference)()
