/*
 * Repeats DeliveryInstructionsContent.DeliveryInstructionsScreen with a captured controller,
 * Context, view model, content lambda and changed flags each time it is invoked with a Composer.
 */
package app.tracking.details;

import android.content.Context;

import androidx.navigation.NavHostController;
import app.tracking.dco.TrackingDetailsViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextSectionContent implements Function2 {
    public final NavHostController $navController;
    public final Context $context;
    public final TrackingDetailsViewModel $listState;
    public final Function3 $content;
    public final int $$changed;

    public ContextSectionContent(NavHostController navController, Context context, TrackingDetailsViewModel listState, Function3 content, int changed) {
        this.$navController = navController;
        this.$context = context;
        this.$listState = listState;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For captured flags of 6, the value handed to updateChangedFlags is 7. A value that
        // already has the low bit set, such as 7, stays 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Arguments follow the constructor order, with the composer and flags appended last.
        DeliveryInstructionsContent.DeliveryInstructionsScreen(this.$navController, this.$context, this.$listState, this.$content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
