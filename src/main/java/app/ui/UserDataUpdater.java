/*
 * Replays ShipErrorDialogs.showUnsupportedCountryDialog with a saved UserDataPreference and a
 * Function0, always with the flag word updateChangedFlags(1).
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserDataUpdater implements Function2 {
    public final /* synthetic */ UserDataPreference preference;
    public final /* synthetic */ Function0 onClick;

    /**
     * The parameter named premiumViewModel is stored as preference and navController as onClick.
     * The trailing int is not kept.
     */
    public UserDataUpdater(UserDataPreference premiumViewModel, Function0 navController, int updateChangedFlags) { this.preference = premiumViewModel; this.onClick = navController; }

    @Override
    public final Object invoke(Object qrPayload, Object qrBitmap) { Composer composer = (Composer) qrPayload; ((Integer) qrBitmap).intValue(); int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1); ShipErrorDialogs.showUnsupportedCountryDialog(preference, onClick, composer, updateChangedFlags); return Unit.INSTANCE; }
}
