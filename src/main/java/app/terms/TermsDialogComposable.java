/*
 * Calls ReAcceptUtaScreens.ReAcceptUtaScaffold with all fourteen values captured at construction,
 * in constructor order, plus the composer it is invoked with. It also passes the caller's stored
 * changed flags, with the lowest bit forced on, and a trailing 0.
 */
package app.terms;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;


import app.userlogin.flow.LoginViewModel;

import com.galberio.mobile.android.util.SourceScreenName;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import signup.uta.SignUpUTAEvent;
import signup.uta.SignUpUTAState;

import androidx.navigation.NavHostController;

public final class TermsDialogComposable implements Function2<Composer, Integer, Unit> {
    public final SignUpUTAEvent $colors;
    public final Function3 $content;
    public final boolean $isReacceptance;
    public final Function0 $onContinue;
    public final SignUpUTAState $resources;
    public final CoroutineScope $scope;
    public final NavHostController $sheet;
    public final boolean $showDialog;
    public final SourceScreenName $sourceScreen;
    public final String $subtitle;
    public final SignUpViewModel $termsViewModel;
    public final String $title;
    public final LoginViewModel $uiState;
    /**
     * This login view model is fully qualified because app.userlogin.flow.LoginViewModel, held in
     * $uiState, is imported under the same simple name.
     */
    public final app.login.viewmodel.LoginViewModel $viewModel;
    /**
     * The caller's changed flags, kept so the scaffold call can pass them on with bit 1 set.
     */
    public final int $changed;

    public TermsDialogComposable(NavHostController sheet, app.login.viewmodel.LoginViewModel viewModel, Function0 onContinue, Function3 content, boolean isReacceptance, boolean showDialog, SourceScreenName sourceScreen, SignUpUTAState resources, SignUpUTAEvent colors, SignUpViewModel termsViewModel, CoroutineScope scope, LoginViewModel uiState, String title, String subtitle, int changed) {
        this.$sheet = sheet;
        this.$viewModel = viewModel;
        this.$onContinue = onContinue;
        this.$content = content;
        this.$isReacceptance = isReacceptance;
        this.$showDialog = showDialog;
        this.$sourceScreen = sourceScreen;
        this.$resources = resources;
        this.$colors = colors;
        this.$termsViewModel = termsViewModel;
        this.$scope = scope;
        this.$uiState = uiState;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // OR-ing in 1 sets the lowest bit before updateChangedFlags; for example, changed 6
        // becomes 7 and changed 0 becomes 1.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The arguments follow the constructor's order, so adding or moving a scaffold parameter
        // means updating both this call and the constructor.
        ReAcceptUtaScreens.ReAcceptUtaScaffold(this.$sheet, this.$viewModel, this.$onContinue, this.$content, this.$isReacceptance, this.$showDialog, this.$sourceScreen, this.$resources, this.$colors, this.$termsViewModel, this.$scope, this.$uiState, this.$title, this.$subtitle, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
