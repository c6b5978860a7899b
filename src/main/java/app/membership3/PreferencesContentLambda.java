/*
 * Replays one of two composable calls, selected by the index given as the constructor's last
 * argument. Index 0 calls EditLocationContent with a navigation host controller, location nickname
 * view model, preference view model, preferences data model and a three-argument function; any
 * other index calls RetailLocationButton with a selected location state, retail location details,
 * address type, user data preference and navigation controller. The five stored values are kept
 * untyped and cast in each branch.
 */
package app.membership3;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.os.Parcelable;

import androidx.compose.runtime.Composer;

import app.sysator.PreferenceViewModel;
import app.enrollment2.LocationNicknameViewModel;
import app.selrirel.ui.RetailLocationScreensKt;
import deliverylocation.SelectedLocationState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.AddressType;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PreferencesContentLambda implements Function2 {
    public final int switching_field;
    public final Object object;
    public final Object object2;
    public final Object object3;
    /**
     * Holds the PreferencesDataModel for index 0 and the UserDataPreference for any other index.
     */
    public final Parcelable parcelable;
    /**
     * Each slot's type depends on the index: object is the host controller or the selected
     * location state, and object4 is the three-argument function or the navigation controller.
     */
    public final Object object4;

    public final int changed;

    /**
     * Note the order: i is the change flags and the later i2 is the branch index.
     */
    public PreferencesContentLambda(Object obj, Object obj2, Object obj3, Parcelable parcelable, Object obj4, int i, int i2) {
        this.switching_field = i2;
        this.object = obj;
        this.object2 = obj2;
        this.object3 = obj3;
        this.parcelable = parcelable;
        this.object4 = obj4;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0: {
                // Each cast fails if the stored values do not match index 0's types.
                NavHostController navController = (NavHostController) this.object;
                LocationNicknameViewModel locationNicknameViewModel = (LocationNicknameViewModel) this.object2;
                PreferenceViewModel preferenceViewModel = (PreferenceViewModel) this.object3;
                PreferencesDataModel preferencesDataModel = (PreferencesDataModel) this.parcelable;
                Function3 function3 = (Function3) this.object4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored flags with the lowest bit set, so 16 becomes 17, pass through
                // updateChangedFlags.
                EditLocationNicknameScreenKt.EditLocationContent(navController, locationNicknameViewModel, preferenceViewModel, preferencesDataModel, function3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                SelectedLocationState selectedLocationState = (SelectedLocationState) this.object;
                RetailLocationDetails retailLocationDetails = (RetailLocationDetails) this.object2;
                AddressType addressType = (AddressType) this.object3;
                UserDataPreference userDataPreference = (UserDataPreference) this.parcelable;
                NavController navController2 = (NavController) this.object4;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches use the same flag rule, so only the index decides which composable
                // runs.
                RetailLocationScreensKt.RetailLocationButton(selectedLocationState, retailLocationDetails, addressType, userDataPreference, navController2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
