/*
 * Handles the continue tap on the terms screen as a toggle keyed on location consent for the given
 * country. When consent is valid, it launches a coroutine that runs ReacceptanceEventLambda for
 * the login view model, logs the tap and clears the consent. It then either starts re-acceptance
 * or calls onContinue. When consent is not valid, it only sets consent to true, so a later tap
 * takes the first path.
 */
package app.terms;

import app.nav.Logger2;

import app.emailverification.SignUpViewModel;

import app.login.reaccept.ReAcceptAction;


import app.userlogin.flow.LoginViewModel;

import com.galberio.mobile.android.globalization.model.Country;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TermsAcceptClick implements Function0 {
    public final CoroutineScope $coroutineScope;
    public final Country $country;
    public final boolean $isReacceptance;
    public final Function0 $onContinue;
    public final app.login.viewmodel.LoginViewModel $uiState;
    public final SignUpViewModel $viewModel;
    /**
     * Comes from the flow package and is a different class from the login view model stored in
     * $uiState, although both share the simple name.
     */
    public final LoginViewModel $loginViewModel;

    public TermsAcceptClick(SignUpViewModel viewModel, Country country, CoroutineScope coroutineScope, boolean isReacceptance, app.login.viewmodel.LoginViewModel uiState, Function0 onContinue, LoginViewModel loginViewModel) {
        this.$viewModel = viewModel;
        this.$country = country;
        this.$coroutineScope = coroutineScope;
        this.$isReacceptance = isReacceptance;
        this.$uiState = uiState;
        this.$onContinue = onContinue;
        this.$loginViewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        if (this.$viewModel.isLocationConsentValid(this.$country)) {
            CoroutineLauncher.launch(this.$coroutineScope, null, null, (scope, continuation) -> {
                new ReacceptanceEventLambda(this.$loginViewModel).run();
                return Unit.INSTANCE;
            }, 3);
            Logger2.event("Tap on Continue CTA Button - Reacceptance UTA - Northwind Technology Agreement Screen").log();
            // Consent is reset to false before continuing, so the next tap goes through the
            // consent branch again instead of re-running this flow.
            this.$viewModel.setLocationConsent(false, this.$country);
            if (this.$isReacceptance) {
                // startReAccept receives a fresh ReAcceptUTACall together with isReacceptance,
                // which is always true in this branch.
                this.$uiState.startReAccept(new ReAcceptAction.ReAcceptUTACall(), this.$isReacceptance);
            } else {
                this.$onContinue.invoke();
            }
        } else {
            this.$viewModel.setLocationConsent(true, this.$country);
        }
        return Unit.INSTANCE;
    }
}
