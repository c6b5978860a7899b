/*
 * Composable lambda that draws the screen's action area: invoke casts its first argument to the
 * Composer, ignores the second, and calls AutoRenewScreenKt.AutoRenewActions with the view model,
 * nav controller, scope and preferences captured at construction. The changed flags are always
 * updateChangedFlags(1) whatever int the constructor got, and that int is discarded. Each
 * recomposition calls it again with the same stored references.
 */
package app.autorenew;

import androidx.compose.runtime.Composer;

import app.membership.autorenewal.AutoRenewalViewModel;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

public final class PreferencesScreenRenderer implements Function2 {
    public final AutoRenewalViewModel viewModel;
    public final NavController navController;
    public final CoroutineScope scope;
    public final PreferencesDataModel preferences;

    // The trailing int is not used.
    public PreferencesScreenRenderer(
            AutoRenewalViewModel autoRenewalViewModel,
            NavController navController,
            CoroutineScope coroutineScope,
            PreferencesDataModel preferencesDataModel,
            int flags
    ) {
        this.viewModel = autoRenewalViewModel;
        this.navController = navController;
        this.scope = coroutineScope;
        this.preferences = preferencesDataModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast assumes Compose passes its Composer first, and any other type throws
        // ClassCastException.
        Composer composer = (Composer) p1;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AutoRenewScreenKt.AutoRenewActions(
                this.viewModel,
                this.navController,
                this.scope,
                this.preferences,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
