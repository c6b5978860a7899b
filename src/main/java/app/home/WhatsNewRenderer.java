/*
 * Recomposition callback that redraws the cancel confirmation dialog through
 * WhatsNewBannerComposables.CancelConfirmationDialog, using the captured navigation host, label
 * and user data.
 */
package app.home;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WhatsNewRenderer implements Function2 {
    public WhatsNewRenderer(int changed, NavHostController host, UserDataPreference userData, String label) {
        this.host = host;
        this.label = label;
        this.userData = userData;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer)rawComposer;
        ((Number)changed).intValue();
        // The changed-flags are just the forced bit 1 passed through updateChangedFlags, so they
        // are the same on every call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        WhatsNewBannerComposables.CancelConfirmationDialog(this.host, label, this.userData, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public final NavHostController host;
    public final String label;
    public final UserDataPreference userData;
}
