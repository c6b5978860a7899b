/*
 * Composable lambda that draws the continue button: invoke casts its first argument to the
 * Composer, ignores the second, and passes the view model, preferences data and coroutine scope
 * captured at construction to AutoRenewScreenKt.ContinueButton. The changed flags are always
 * updateChangedFlags(1), and the constructor's int is dropped.
 */
package app.autorenew;

import androidx.compose.runtime.Composer;

import app.membership.autorenewal.AutoRenewalViewModel;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MembershipRenderer implements Function2 {
    public final AutoRenewalViewModel viewModel;
    public final PreferencesDataModel preferences;
    public final CoroutineScope scope;

    // The trailing int is not used.
    public MembershipRenderer(
            AutoRenewalViewModel autoRenewalViewModel,
            PreferencesDataModel preferencesDataModel,
            CoroutineScope coroutineScope,
            int flags
    ) {
        this.viewModel = autoRenewalViewModel;
        this.preferences = preferencesDataModel;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast assumes the Composer comes first, and any other type throws ClassCastException.
        Composer composer = (Composer) p1;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AutoRenewScreenKt.ContinueButton(
                this.viewModel,
                this.preferences,
                this.scope,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
