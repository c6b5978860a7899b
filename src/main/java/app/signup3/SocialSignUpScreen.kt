package app.signup3

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.emailverification.SignUpViewModel
import app.signup.SignUpFormContent

/**
 * Sign-up after a social sign-in: the form of the sign-up tab without a password, filled once
 * (SaveUserDataEffect) with the social account's e-mail address and name, its token standing in for
 * the password.
 */
@Composable
fun SocialSignUpScreen(
    navController: NavController,
    signUpViewModel: SignUpViewModel,
    navigateFrom: String,
    trackingNumber: String,
    socialEmail: String,
    authIdToken: String,
    socialName: String,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    hasNavigateFromSocialLogin: Boolean,
) {
    val saved = remember { mutableStateOf(false) }
    LaunchedEffect(socialEmail, authIdToken) {
        SaveUserDataEffect(signUpViewModel, socialEmail, authIdToken, socialName, "", saved).run()
    }
    SignUpFormContent(navController, showSnackBar, signUpViewModel, navigateFrom, trackingNumber, "", true)
}
