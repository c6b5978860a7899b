/*
 * Composable lambda that draws the renewal settings section: invoke casts its first argument to
 * the Composer, ignores the second, and calls AutoRenewScreenKt.RenewalSettingsSection with the
 * view model, nav controller and scope stored at construction.
 */
package app.autorenew;

import androidx.compose.runtime.Composer;

import app.membership.autorenewal.AutoRenewalViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

public final class SectionRenderer implements Function2 {
    public final AutoRenewalViewModel viewModel;
    public final NavHostController navController;
    public final CoroutineScope scope;

    // The trailing int is not used.
    public SectionRenderer(
            AutoRenewalViewModel autoRenewalViewModel,
            NavHostController navController,
            CoroutineScope coroutineScope,
            int flags
    ) {
        this.viewModel = autoRenewalViewModel;
        this.navController = navController;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The flags are fixed at updateChangedFlags(1) on every call, and since the constructor's
        // int is never stored, the caller cannot change them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AutoRenewScreenKt.RenewalSettingsSection(
                this.viewModel,
                this.navController,
                this.scope,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
