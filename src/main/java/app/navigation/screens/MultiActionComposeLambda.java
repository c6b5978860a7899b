/*
 * Replays one of three composables chosen by x when Compose invokes it with a Composer: 0 calls
 * AddAddressScreen, 1 calls TrackTabKt.UpdateWidget, and any other value calls EnrollmentDetails.
 * The one constructor takes untyped objects, so the caller must pass the types each branch casts
 * to, or invoke throws ClassCastException.
 */
package app.navigation.screens;

import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.home.TrackTabKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.profile3.PreferencesScreenKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse;
import com.galberio.mobile.android.tracking.home.model.HomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiActionComposeLambda implements Function2 {
    /**
     * For x of 0, 1 and any other value: first is the Function3, Context or enrollment response;
     * third is the back stack entry, HomeState or user preference; selector is the NavController,
     * HomeViewModel or NavHostController.
     */
    public final Object first;
    /**
     * Holds caller flags in every mode; each branch or-s in 1 as the force bit, so 0 becomes 1.
     */
    public final int second;
    public final Object selector;
    public final Object third;
    // Selects which composable this lambda calls.
    public final int x;

    public MultiActionComposeLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.x = i2;
        this.selector = obj;
        this.first = obj2;
        this.third = obj3;
        this.second = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.x) {
            // Each branch unboxes its own arguments and returns directly, so nothing falls
            // through.
            case 0:
                Composer p02 = (Composer) p0;
                ((Number) p1).intValue();
                int i = this.second;
                AddressBookRoutes.AddAddressScreen(RecomposeScopeImplKt.updateChangedFlags(i | 1), (NavBackStackEntry) this.third, (NavController) this.selector, p02, (Function3) this.first);
                return Unit.INSTANCE;
            case 1:
                Composer p03 = (Composer) p0;
                ((Number) p1).intValue();
                int i2 = this.second;
                TrackTabKt.UpdateWidget((Context) this.first, (HomeState) this.third, (HomeViewModel) this.selector, p03, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                Composer p04 = (Composer) p0;
                ((Number) p1).intValue();
                PreferencesScreenKt.EnrollmentDetails((NavHostController) this.selector, (GetEnrollmentsInfoResponse) this.first, (UserDataPreference) this.third, p04, RecomposeScopeImplKt.updateChangedFlags(this.second | 1));
                return Unit.INSTANCE;
        }
    }
}
