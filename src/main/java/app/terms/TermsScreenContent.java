/*
 * Renders ReAcceptUtaScreens.ReAcceptUtaContent with the nine values captured at construction and
 * the composer it is invoked with. The changed value it passes is always updateChangedFlags(1).
 */
package app.terms;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;


import app.userlogin.flow.LoginViewModel;

import com.galberio.mobile.android.globalization.model.Country;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import signup.uta.SignUpUTAEvent;
import signup.uta.SignUpUTAState;

public final class TermsScreenContent implements Function2<Composer, Integer, Unit> {
    public final SignUpUTAEvent $colors;
    public final Country $country;
    public final Function0 $onBack;
    public final SignUpUTAState $resources;
    public final CoroutineScope $scope;
    public final boolean $showDialog;
    public final SignUpViewModel $termsViewModel;
    /**
     * Comes from the flow package and is distinct from the login view model in $viewModel,
     * although both share the simple name.
     */
    public final LoginViewModel $uiState;
    /**
     * Fully qualified because app.userlogin.flow.LoginViewModel is imported under the same simple
     * name.
     */
    public final app.login.viewmodel.LoginViewModel $viewModel;

    public TermsScreenContent(app.login.viewmodel.LoginViewModel viewModel, Function0 onBack, boolean showDialog, Country country, SignUpUTAState resources, SignUpUTAEvent colors, SignUpViewModel termsViewModel, CoroutineScope scope, LoginViewModel uiState, int changed) {
        this.$viewModel = viewModel;
        this.$onBack = onBack;
        this.$showDialog = showDialog;
        this.$country = country;
        this.$resources = resources;
        this.$colors = colors;
        this.$termsViewModel = termsViewModel;
        this.$scope = scope;
        this.$uiState = uiState;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments follow the constructor's order, so a change to ReAcceptUtaContent's
        // parameters needs matching changes to this call and to the constructor.
        ReAcceptUtaScreens.ReAcceptUtaContent(this.$viewModel, this.$onBack, this.$showDialog, this.$country, this.$resources, this.$colors, this.$termsViewModel, this.$scope, this.$uiState, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
