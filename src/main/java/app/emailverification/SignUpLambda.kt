package app.emailverification

import com.galberio.mobile.android.signup.usersignup.data.model.SignUpRequest

/**
 * Coroutine body that submits the sign-up request and collects its results.
 */
class SignUpLambda(
    private val viewModel: SignUpViewModel,
    private val request: SignUpRequest,
    private val isSocialLogin: Boolean
) {
    /**
     * Suspends until the sign-up flow completes, and every emission is handled by one collector.
     */
    suspend operator fun invoke() {
        viewModel.signUpUseCase
            .signUp(request)
            .collect(SignUpResultCollector(viewModel, isSocialLogin))
    }
}
