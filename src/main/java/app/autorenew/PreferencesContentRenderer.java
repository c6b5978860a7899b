/*
 * Composable lambda that draws the whole auto-renew screen: invoke casts its first argument to the
 * Composer and calls AutoRenewScreenKt.AutoRenewScreen with the stored nav controller, content
 * lambda, view model, preferences and title. Unlike the other renderers here, it keeps the
 * caller's changed flags and forwards them.
 */
package app.autorenew;

import androidx.compose.runtime.Composer;

import app.membership.autorenewal.AutoRenewalViewModel;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavHostController;

public final class PreferencesContentRenderer implements Function2 {
    public final NavHostController navController;
    public final Function3 content;
    public final AutoRenewalViewModel viewModel;
    public final PreferencesDataModel preferences;
    public final String title;
    public final int changedFlags;

    public PreferencesContentRenderer(
            NavHostController navController,
            Function3 inputField,
            AutoRenewalViewModel viewModel,
            PreferencesDataModel preferences,
            String title,
            int changedFlags
    ) {
        this.navController = navController;
        this.content = inputField;
        this.viewModel = viewModel;
        this.preferences = preferences;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // OR-ing in 1 before updateChangedFlags always sets that bit whatever was stored: a stored
        // 0 gives updateChangedFlags(1), and a stored 6 gives updateChangedFlags(7).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AutoRenewScreenKt.AutoRenewScreen(
                this.navController,
                this.content,
                this.viewModel,
                this.preferences,
                this.title,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
