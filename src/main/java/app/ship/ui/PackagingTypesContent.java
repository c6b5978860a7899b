/*
 * Replays PackageScreens.PackageTypeItem for one available packaging type at a given list index,
 * with the user's preferences and the navigation host controller. Captured values are forwarded on
 * each invoke together with the Composer from the first argument.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.ship.packagesTab.data.model.AvailablePackagingTypes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PackagingTypesContent implements Function2 {
    public final AvailablePackagingTypes packagingType;

    /**
     * Position passed to PackageTypeItem as given, with no bounds check here.
     */
    public final int index;

    public final UserDataPreference userPreference;

    public final NavHostController navController;

    public final int changed;

    public PackagingTypesContent(AvailablePackagingTypes packagingType, int index, UserDataPreference userPreference, NavHostController navController, int value) {
        this.packagingType = packagingType;
        this.index = index;
        this.userPreference = userPreference;
        this.navController = navController;
        this.changed = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ((Integer) obj1).intValue();
        // Stored flags with the force bit set, so the item re-runs on replay.
        PackageScreens.PackageTypeItem(packagingType, index, userPreference, navController, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
