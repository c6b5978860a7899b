/*
 * Holds a navigation controller, a LocationModel and a MutableState and renders
 * RetailLocationScreensKt.RetailLocationTopBar with them whenever Compose invokes the callback.
 */
package app.selrirel.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationPickerContent implements Function2 {
    public final NavHostController navigator;
    public final LocationModel locationModel;

    /**
     * Shared by reference with the creator; this class itself neither reads nor writes it.
     */
    public final MutableState stateHolder;

    public LocationPickerContent(NavHostController navigator, LocationModel locationModel, MutableState stateHolder, int i) {
        this.navigator = navigator;
        this.locationModel = locationModel;
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Always passes updateChangedFlags(385), a fixed constant, rather than anything from the
        // constructor, so every restart uses the same flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        RetailLocationScreensKt.RetailLocationTopBar(this.navigator, this.locationModel, this.stateHolder, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
