/*
 * Re-runs the milestone map composable with a fixed set of captured arguments whenever Compose
 * invokes it with a Composer and an Integer. The constructor stores every argument, and invoke
 * copies each field into a local and forwards them unchanged, in the same order, to
 * MapContentKt.showMilestoneMap together with the Composer. The stored changed flags are the only
 * value altered on the way: the low bit is set and the result is normalised by
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.CoroutineScope;

import com.google.accompanist.permissions.MultiplePermissionsState;

import com.google.maps.android.compose.CameraPositionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowLambda implements Function2 {
    public final int position;
    public final CoroutineScope coroutineScope;
    public final String label;
    public final MultiplePermissionsState permissionState;
    public final TrackingDetailsViewModel viewModel;
    public final Function0 onClick;
    public final CameraPositionState cameraPositionState;
    /**
     * Flags saved at construction; invoke ORs in 1 on each call, so a saved 6 reaches
     * updateChangedFlags as 7 and a saved 7 stays 7.
     */
    public final int changed;

    public ActionRowLambda(int position, CoroutineScope coroutineScope, String label, MultiplePermissionsState permissionState, TrackingDetailsViewModel viewModel, Function0 onClick, CameraPositionState cameraPositionState, int changed) {

        this.position = position;
        this.coroutineScope = coroutineScope;
        this.label = label;
        this.permissionState = permissionState;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.cameraPositionState = cameraPositionState;
        this.changed = changed;
    }

    /**
     * The second argument is cast to Integer and unboxed, but its value is never used; a null
     * there throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int position = this.position;
        CoroutineScope coroutineScope = this.coroutineScope;
        String label = this.label;
        MultiplePermissionsState permissionState = this.permissionState;
        TrackingDetailsViewModel viewModel = this.viewModel;
        Function0 onClick = this.onClick;
        CameraPositionState cameraPositionState = this.cameraPositionState;


        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        MapContentKt.showMilestoneMap(position, coroutineScope, label, permissionState, viewModel, onClick, cameraPositionState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
