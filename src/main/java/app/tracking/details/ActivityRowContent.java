/*
 * Captures all arguments of one TrackingActivityComposables.ActivityDetails call so the call can
 * be made again with a fresh Composer. invoke casts its first argument to Composer, unboxes and
 * discards the second, and forwards the nine stored values in constructor order. The stored
 * changed mask is passed on with bit 0 set.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import com.galberio.mobile.android.tracking.trackingdetails.model.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityRowContent implements Function2 {
    public final Activity activity;
    public final int position;
    public final Modifier modifier;
    public final String label;
    public final boolean primaryFlag;
    public final NavController navController;
    public final boolean secondaryFlag;
    public final List items;
    /**
     * Changed mask from the captured call, read only by invoke, which ORs in 1, so a stored 4
     * reaches updateChangedFlags as 5.
     */
    public final int changed;

    public ActivityRowContent(Activity activity, int position, Modifier modifier, String label, boolean primaryFlag,
            NavController navController, boolean secondaryFlag, List items, int changed) {
        this.activity = activity;
        this.position = position;
        this.modifier = modifier;
        this.label = label;
        this.primaryFlag = primaryFlag;
        this.navController = navController;
        this.secondaryFlag = secondaryFlag;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Argument order matches the constructor; primaryFlag and secondaryFlag share a type, so
        // swapping them would still compile.
        TrackingActivityComposables.ActivityDetails(activity, position, modifier, label, primaryFlag, navController,
                secondaryFlag, items, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
