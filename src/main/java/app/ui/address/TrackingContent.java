/*
 * Composable lambda that renders WelviNixSectionKt.WelviNixSection from a stored
 * TrackingDetailsModel, two booleans and a callback.
 */
package app.ui.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda for WelviNixSection; the fields are named out of constructor order, and
 * the call passes the model, both flags, then the callback.
 */
public final class TrackingContent implements Function2 {
    public final boolean arg1;
    public final Function0 arg2;
    public final boolean arg3;
    public final TrackingDetailsModel arg4;
    public final int arg5;

    /**
     * The first boolean is stored as arg1 and the second as arg3, so swapping z and z2 at a call
     * site swaps the two flags WelviNixSection receives.
     */
    public TrackingContent(TrackingDetailsModel trackingDetailsModel, boolean z, boolean z2, Function0 function0, int i) {
        this.arg4 = trackingDetailsModel;
        this.arg1 = z;
        this.arg3 = z2;
        this.arg2 = function0;
        this.arg5 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored int is ORed with 1 before updateChangedFlags; a stored 16 is sent as 17.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.arg5 | 1);
        WelviNixSectionKt.WelviNixSection(this.arg4, this.arg1, this.arg3, this.arg2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
