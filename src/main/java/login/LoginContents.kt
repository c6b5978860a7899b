package login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.screens.createProfileScreen
import app.navigation.screens.emailPinValidationScreen
import app.navigation.screens.linkUpsProfileScreen
import app.navigation.screens.reAcceptanceUtaScreen
import app.navigation.screens.resetPasswordScreen
import app.navigation.screens.resetUpdatePasswordScreen
import app.navigation.screens.sendPelleNorScreen
import app.navigation.screens.signUpUtaScreen
import app.navigation.screens.signupPinValidationScreen
import app.navigation.screens.socialSignUpScreen
import app.navigation.screens.unverifiedEmailPinVerificationScreen

/*
 * The content of each login and sign-up destination that NavContentWrapper registers: the router of
 * LoginDestinations for that destination, with the controller, the snackbar callback and the entry.
 */

private typealias Content = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
private typealias ShowSnackBar = (String, SnackbarDuration, String) -> Unit

fun CreateProfileContent(navController: NavHostController, showSnackBar: Function3<*, *, *, *>): Content =
    { entry -> createProfileScreen(navController, snackBar(showSnackBar), entry) }

fun ResetPasswordContent(navController: NavHostController, showSnackBar: Function3<*, *, *, *>): Content =
    { entry -> resetPasswordScreen(navController, snackBar(showSnackBar), entry) }

fun ResetUpdatePasswordContent(navController: NavHostController, showSnackBar: Function3<*, *, *, *>): Content =
    { entry -> resetUpdatePasswordScreen(snackBar(showSnackBar), navController, entry) }

fun SendPelleNorContent(navController: NavHostController, showSnackBar: Function3<*, *, *, *>): Content =
    { entry -> sendPelleNorScreen(navController, snackBar(showSnackBar), entry) }

fun EmailPinValidationContent(navController: NavHostController, showSnackBar: Function3<*, *, *, *>): Content =
    { entry -> emailPinValidationScreen(navController, snackBar(showSnackBar), entry) }

fun LinkProfileContent(navController: NavHostController, showSnackBar: Function3<*, *, *, *>): Content =
    { entry -> linkUpsProfileScreen(navController, snackBar(showSnackBar), entry) }

fun SignupPinValidationContent(navController: NavHostController, showSnackBar: Function3<*, *, *, *>): Content =
    { entry -> signupPinValidationScreen(navController, snackBar(showSnackBar), entry) }

fun SocialSignUpContent(navController: NavHostController, showSnackBar: Function3<*, *, *, *>): Content =
    { entry -> socialSignUpScreen(navController, snackBar(showSnackBar), entry) }

fun ReAcceptanceUtaContent(navController: NavHostController, showSnackBar: Function3<*, *, *, *>): Content =
    { entry -> reAcceptanceUtaScreen(navController, snackBar(showSnackBar), entry) }

fun SignUpUtaContent(navController: NavHostController, showSnackBar: Function3<*, *, *, *>): Content =
    { entry -> signUpUtaScreen(navController, snackBar(showSnackBar), entry) }

fun UnverifiedEmailPinVerificationContent(navController: NavHostController, showSnackBar: Function3<*, *, *, *>): Content =
    { entry -> unverifiedEmailPinVerificationScreen(navController, snackBar(showSnackBar), entry) }

/** The root NavHost's snackbar callback, which NavContentWrapper hands on untyped. */
@Suppress("UNCHECKED_CAST")
private fun snackBar(showSnackBar: Function3<*, *, *, *>) = showSnackBar as ShowSnackBar
