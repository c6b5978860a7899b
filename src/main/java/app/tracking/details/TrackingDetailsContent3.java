/*
 * Repeats TrackingDetailsContent4.TrackingDetailsScreen with a captured model, view model,
 * navigation controller and content lambda, using flags updateChangedFlags(1) on every call.
 */
package app.tracking.details;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TrackingDetailsContent3 implements Function2 {
    public final Function3 $content;
    public final TrackingDetailsViewModel $listState;
    public final TrackingDetailsModel $model;
    /**
     * Holds the NavHostController that is passed as the third argument.
     */
    public final NavHostController $state;

    /**
     * The constructor order (model, listState, state, content) is the order used in the call, so a
     * new argument must go in the same slot in both places.
     */
    public TrackingDetailsContent3(TrackingDetailsModel model, TrackingDetailsViewModel listState, NavHostController state, Function3 content, int changed) {
        this.$model = model;
        this.$listState = listState;
        this.$state = state;
        this.$content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flag value does not depend on the second argument, which is only type-checked.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TrackingDetailsContent4.TrackingDetailsScreen(this.$model, this.$listState, this.$state, this.$content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
