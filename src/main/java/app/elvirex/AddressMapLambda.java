/*
 * Captures the map inputs for one address and, each time the Compose runtime invokes it with a
 * Composer, draws ProximityMapKt.ProximityMapSection from them. The Integer argument of invoke is
 * never read, and all six captured values are set once in the constructor and passed through
 * unchanged.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import com.google.maps.android.compose.CameraPositionState;

import com.google.android.gms.maps.model.LatLng;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressMapLambda implements Function2<Composer, Integer, Unit> {
    public final LatLng $addressLatLng;
    public final String $addressMapTitle;
    public final String $addressMapSubtitle;
    public final CameraPositionState $cameraPositionState;
    public final MutableState $isMapLoaded;
    public final UserDataPreference $userPreferenceData;

    public AddressMapLambda(LatLng latLng, MutableState mutableState, String str, String str2, CameraPositionState cameraPositionState, UserDataPreference userDataPreference, int i) {
        this.$addressLatLng = latLng;
        this.$isMapLoaded = mutableState;
        this.$addressMapTitle = str;
        this.$addressMapSubtitle = str2;
        this.$cameraPositionState = cameraPositionState;
        this.$userPreferenceData = userDataPreference;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // Arguments go in constructor order (position, loaded flag, title, subtitle, camera state,
        // user preference), and the mask is always the fixed 49 run through updateChangedFlags,
        // not a caller value.
        ProximityMapKt.ProximityMapSection(this.$addressLatLng, this.$isMapLoaded, this.$addressMapTitle, this.$addressMapSubtitle, this.$cameraPositionState, this.$userPreferenceData, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
