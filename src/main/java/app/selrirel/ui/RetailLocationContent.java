/*
 * Captures retail location details, the user preference, the selected location state, an
 * AddressType, a navigation controller and a MutableState. On each Compose invocation it replays
 * them into RetailLocationScreensKt.RetailLocationActions. The values are fixed per instance, so
 * newer details require a new callback. The MutableState is shared with its creator by reference.
 */
package app.selrirel.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.AddressType;

import deliverylocation.SelectedLocationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetailLocationContent implements Function2 {
    public final RetailLocationDetails retailLocationDetails;
    public final UserDataPreference userPreference;

    public final SelectedLocationState selectedLocationState;
    public final AddressType addressType;
    public final NavHostController navigator;
    public final MutableState stateHolder;

    /**
     * The trailing int is accepted but not stored; invoke uses a constant for the flags instead.
     */
    public RetailLocationContent(RetailLocationDetails retailLocationDetails, UserDataPreference userPreference, SelectedLocationState selectedLocationState, AddressType addressType, NavHostController navigator, MutableState stateHolder, int i) {
        this.retailLocationDetails = retailLocationDetails;
        this.userPreference = userPreference;
        this.selectedLocationState = selectedLocationState;
        this.addressType = addressType;
        this.navigator = navigator;
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Always passes updateChangedFlags(196609), a fixed constant, so every restart sends the
        // same flags regardless of how this instance was built.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
        RetailLocationScreensKt.RetailLocationActions(this.retailLocationDetails, this.userPreference, this.selectedLocationState, this.addressType, this.navigator, this.stateHolder, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
