/*
 * Re-runs the package card composable for one PackageItem, with the card item, navigation host and
 * user preferences captured beside it. Invoke passes all four, plus the stored flags with bit 0
 * set, to PackageScreens.PackageCard.
 */
package app.ship.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.ship.model.PackageItem;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.shipping2.CardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PackageItemLambda implements Function2 {
    public final CardItem callback;
    public final NavHostController state;
    public final PackageItem packageItem;
    
    public final UserDataPreference userPreferences;
    /**
     * Flags given by the creator. Reusing them keeps the callee's change information across
     * replays, and the OR with 1 marks the replay as forced, so 2 becomes 3.
     */
    public final int changedFlags;
    
    public PackageItemLambda(
            CardItem callback,
            NavHostController state,
            PackageItem packageItem,
            UserDataPreference userPreferences,
            int changedFlags) {
        this.callback = callback;
        this.state = state;
        this.packageItem = packageItem;
        this.userPreferences = userPreferences;
        this.changedFlags = changedFlags;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PackageScreens.PackageCard(callback, state, packageItem, userPreferences, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
