/*
 * Holds the arguments of showPackageProtectionSection and replays them when invoked with a
 * Composer, so that section can be redrawn on its own; the Integer second argument is unboxed and
 * ignored, and a non-Integer there throws ClassCastException.
 */
package app.shipping3;

import androidx.navigation.NavController;
import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentFunctionComposableB implements Function2 {
    public final ReviewAndPayInitialUserState viewModel;
    public final ReviewAndPayEvent stateHolder;
    public final NavController navigator;
    public final Function3 content;

    /**
     * changed is dropped; invoke builds its flags from 1 alone, not from the caller's flags.
     */
    public ContentFunctionComposableB(int changed, NavController navigator, Function3 content, ReviewAndPayEvent stateHolder, ReviewAndPayInitialUserState viewModel) {
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
        this.navigator = navigator;
        this.content = content;
    }

    @Override public Object invoke(Object p1, Object p2) {
        Composer value = (Composer)p1;
        ((Integer)p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The Composer goes third, between navigator and content, matching the section's parameter
        // order.
        ReviewAndPaySections.showPackageProtectionSection(flags, this.navigator, value, this.content, this.stateHolder, this.viewModel);
        return Unit.INSTANCE;
    }
}
