/*
 * Bundles the sign-up terms screen's five callbacks under the names that the terms screens and the
 * router use; the named methods only forward to the stored lambdas.
 */
package signup.uta

import android.webkit.WebView
import app.signup.BottomReachedScrollListener
import support.ButtonScreens
import com.galberio.mobile.android.globalization.model.Country
import state.SignUpAction

data class SignUpUTAEvent(
    @JvmField val callSignUpAPI: (SignUpAction, Country?) -> Unit,
    @JvmField val toggleReacceptUTACheckedState: (Boolean) -> Unit,
    @JvmField val toggleWithdrawalCheckedState: (Boolean) -> Unit,
    @JvmField val enableUTACheckboxes: (Boolean) -> Unit,
    @JvmField val clearSignUpState: () -> Unit
) {
    /** The terms screens' names for the same callbacks. */
    fun onReAcceptUtaChanged(state: SignUpUTAState, checked: Boolean) = toggleReacceptUTACheckedState(checked)
    fun onWithdrawalChanged(state: SignUpUTAState, checked: Boolean) = toggleWithdrawalCheckedState(checked)
    /**
     * Reads signUpRequest at call time, because it is a plain var rather than observed state.
     */
    fun onSubmit(state: SignUpUTAState, country: Country?) =
        callSignUpAPI(SignUpAction.SignUpUserUtaAction(state.signUpRequest), country)

    /** The terms page's view: reaching its bottom turns the agreement boxes on. */
    fun onCountryViewUpdate(view: WebView, country: Country?) {
        // The view must also be a ButtonScreens, or the cast throws.
        view.setOnScrollChangeListener(BottomReachedScrollListener(view as ButtonScreens, this))
    }

    /**
     * Arguments map by position: service card click to callSignUpAPI, UTA accept to the re-accept
     * toggle, privacy to the withdrawal toggle, location consent to enableUTACheckboxes, and
     * dismiss to clearSignUpState.
     */
    companion object {
        /** The router's names: the view model's actions, one each. */
        operator fun invoke(
            onServiceCardButtonClick: (SignUpAction, Country?) -> Unit,
            onUtaAcceptClick: (Boolean) -> Unit,
            onPrivacyCheckedChange: (Boolean) -> Unit,
            onLocationConsentChange: (Boolean) -> Unit,
            onDismiss: () -> Unit
        ) = SignUpUTAEvent(onServiceCardButtonClick, onUtaAcceptClick, onPrivacyCheckedChange, onLocationConsentChange, onDismiss)
    }
}
