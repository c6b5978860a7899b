package app.navigation

import androidx.navigation.NavController
import app.support.AppConfig
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination

/** Screens of the forgotten-password flow that are opened by name. */
enum class NavigationItem {
    /** Entering the PIN mailed to the address of AppConfig.resetPasswordInfo. */
    ResetPasswordEmail,
}

/** Opens [item]; [isSocialLogin] tells whether the flow began from a social login. */
fun NavController.navigateExt(item: NavigationItem, isSocialLogin: Boolean, isFromUpdatePassword: Boolean) {
    when (item) {
        NavigationItem.ResetPasswordEmail -> navigate(
            LoginAndSignUpDestination.EmailPinValidationScreen(
                email = AppConfig.resetPasswordInfo.email,
                hasNavigateFromSocialLogin = isSocialLogin,
                isFromUpdatePassword = isFromUpdatePassword,
            )
        )
    }
}
