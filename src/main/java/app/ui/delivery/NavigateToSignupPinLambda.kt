package app.ui.delivery

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination

class NavigateToSignupPinLambda : Function1<androidx.navigation.NavOptionsBuilder, Unit> {
    override fun invoke(navigationBuilder: androidx.navigation.NavOptionsBuilder) {
        val destination = LoginAndSignUpDestination.SignupPinValidationScreen()
        // Registers the signup PIN validation destination with WelviNixRetry(0) as its
        // builder.
        navigationBuilder.popUpTo(destination, WelviNixRetry(0))
    }
}
