/*
 * Recomposition callback that redraws the what's-new banner screen through
 * WhatsNewBannerComposables.WhatsNewBannerScreen. It uses the captured navigation host, banner
 * data, user data and home view model. The fields are final, so every recomposition redraws from
 * the same four values.
 */
package app.home;

import app.account3.HomeViewModel;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WhatsNewBannerRenderer implements Function2 {
    public WhatsNewBannerRenderer(NavHostController host, WhatsNewBannerData banner, UserDataPreference userData, HomeViewModel navigator, int changed) {
        this.host = host;
        this.banner = banner;
        this.userData = userData;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer)rawComposer;
        ((Number)changed).intValue();
        // Only the forced bit 1 reaches updateChangedFlags. No captured value contributes to the
        // changed-flags, and the changed argument is unboxed and dropped.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        WhatsNewBannerComposables.WhatsNewBannerScreen(this.host, this.banner, this.userData, this.navigator, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }

    public final NavHostController host;
    public final WhatsNewBannerData banner;
    public final UserDataPreference userData;
    public final HomeViewModel navigator;
}
