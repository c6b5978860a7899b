/*
 * Replays the AddressButton composable with a captured navigation controller, address details and
 * user preferences when Compose invokes it with a Composer. The Integer argument is only unboxed,
 * so a null or non-Integer value throws. Unit is returned.
 */
package app.pickup3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.galberio.mobile.android.core.model.AddressDetails;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressDetailsContentInvoker implements Function2 {
    public final AddressDetails $addressData;
    public final NavHostController $navController;
    public final UserDataPreference $preferences;

    public AddressDetailsContentInvoker(NavHostController navController2, AddressDetails addressDetails, UserDataPreference userDataPreference, int i) {
        this.$navController = navController2;
        this.$addressData = addressDetails;
        this.$preferences = userDataPreference;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags are built from the constant 1 rather than from a stored mask, since the
        // constructor keeps none.
        PickupScreens.AddressButton(this.$navController, this.$addressData, this.$preferences, p0, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
