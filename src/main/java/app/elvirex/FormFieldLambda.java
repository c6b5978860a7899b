/*
 * Holds two callbacks, a MapCameraState, a MarkerState and two strings, and passes them to
 * ProximityMapKt.MapContent when the runtime invokes it, along with the caller's mask.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.google.maps.android.compose.MarkerState;

import mapcamera.MapCameraState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldLambda implements Function2<Composer, Integer, Unit> {
    public final MapCameraState $errorState;
    public final String $hintText;
    public final String $labelText;
    public final MarkerState $locationState;
    public final Function1 $onFocusChanged;
    public final Function1 $onValueChange;
    public final int $$changed;

    /**
     * Constructor order matches the MapContent call: value-change callback, focus callback,
     * MapCameraState, MarkerState, label, hint, then mask.
     */
    public FormFieldLambda(Function1 function1, Function1 function12, MapCameraState mapCameraState, MarkerState locationState, String str, String str2, int i2) {
        this.$onValueChange = function1;
        this.$onFocusChanged = function12;
        this.$errorState = mapCameraState;
        this.$locationState = locationState;
        this.$labelText = str;
        this.$hintText = str2;
        this.$$changed = i2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // The low bit is ORed into the stored mask before updateChangedFlags; the Integer passed
        // to invoke is ignored.
        ProximityMapKt.MapContent(this.$onValueChange, this.$onFocusChanged, this.$errorState, this.$locationState, this.$labelText, this.$hintText, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
