/*
 * Packs four unrelated two-argument callbacks into one class. The constructor stores a case number
 * and one captured object, and invoke casts that object and its two arguments to whatever the
 * chosen case needs. Cases 0 and 1 draw a labelled form field or a menu title with a composer.
 * Case 2 turns a packed size into a packed offset. Any other number moves a map camera to the
 * given coordinates and writes an updated sheet state. A target of the wrong kind for its case
 * fails at the first cast with ClassCastException.
 */
package app.changedelivery2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import app.ui.state.ComposeLabel;

import unit.Direction;
import unit.PackedOffset;
import unit.PackedSize;

import app.home.HomeMenuKt;
import com.google.maps.android.compose.CameraPositionState;
import app.melronix.viewmodel.StoreLocatorViewModel;

import storelocator.LocatorMapState;

import androidx.compose.runtime.Composer;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    /**
     * Set once by a constructor: 0, 1 and 2 pick their own case, and every other value falls
     * through to the map camera case.
     */
    public final int switching_field;
    public final Object target;

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer;
        switch (this.switching_field) {
            case 0:
                ComposeLabel label = (ComposeLabel)target;
                // The second argument is unboxed and then ignored, so it must be a non-null
                // Integer. The callee gets flags from updateChangedFlags(1) instead.
                composer = (Composer)firstArg;
                ((Integer)secondArg).intValue();
                ChangeDeliveryComposables.showFormField(
                  label,
                  composer,
                  RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                String input = (String)target;
                composer = (Composer)firstArg;
                ((Integer)secondArg).intValue();
                HomeMenuKt.MenuTitle(input, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                androidx.compose.ui.BiasAlignment.Vertical aligner = (androidx.compose.ui.BiasAlignment.Vertical)target;
                PackedSize size = (PackedSize)firstArg;
                Direction direction = (Direction)secondArg;
                // x stays 0; the aligned position goes into the low 32 bits
                long packed = aligner.align(0, (int)(size.packedValue & 0xffffffffL)) & 0xffffffffL | (long)0 << 32;
                return new PackedOffset(packed);
            default:
                StoreLocatorViewModel viewModel = (StoreLocatorViewModel)target;
                double latitude = (Double)firstArg;
                double longitude = (Double)secondArg;
                CameraPositionState cameraState = viewModel.cameraPositionState;
                LatLng position = new LatLng(latitude, longitude);
                // Zoom 16, with tilt and bearing both 0, centres the camera on the given latitude
                // and longitude.
                cameraState.setPosition(new CameraPosition(position, 16.0F, 0.0F, 0.0F));
                MutableState sheetState = viewModel.filterSheetState;
                // The sheet state is replaced with a copy that carries the view model's camera
                // state and false, so setValue receives a new object rather than a mutated one.
                sheetState.setValue(LocatorMapState.copy((LocatorMapState)sheetState.getValue(), null, viewModel.cameraPositionState, null, false, 239));
                return Unit.INSTANCE;
        }
    }

    public ActionLambda(int changed, int switchField, Object target) {
        this.switching_field = switchField;
        this.target = target;
    }

    public ActionLambda(Object target, int switchField) {
        this.switching_field = switchField;
        this.target =
            target;
    }
}
