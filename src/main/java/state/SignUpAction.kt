package state

import com.galberio.mobile.android.signup.usersignup.data.model.SignUpRequest

/** What the sign-up screens ask SignUpViewModel.handleEvent to do with a filled-in request. */
sealed class SignUpAction {
    class SignUpUserAction(@JvmField val signUpRequest: SignUpRequest) : SignUpAction()

    class SocialSignUpUserAction(@JvmField val signUpRequest: SignUpRequest) : SignUpAction()

    /** The regulatory agreement was accepted: the request goes out once consent is valid. */
    class SignUpUserUtaAction(@JvmField val signUpRequest: SignUpRequest) : SignUpAction()
}
