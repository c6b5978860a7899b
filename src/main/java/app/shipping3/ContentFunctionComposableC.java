/*
 * Replays showSummaryCard with the stored navigator, content slot, event holder and view model
 * whenever it is invoked with a Composer. Unlike ContentFunctionComposable and
 * ContentFunctionComposableB, it keeps the caller's changed flags and merges them into each
 * re-run.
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

public final class ContentFunctionComposableC implements Function2 {
    public final ReviewAndPayInitialUserState viewModel;
    public final ReviewAndPayEvent stateHolder;
    public final NavController navigator;
    public final Function3 content;
    public final int changedFlags;

    public ContentFunctionComposableC(int changedFlags, NavController navigator, Function3 content, ReviewAndPayEvent stateHolder, ReviewAndPayInitialUserState viewModel) {
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
        this.navigator = navigator;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override public Object invoke(Object p1, Object p2) {
        Composer value = (Composer)p1;
        ((Integer)p2).intValue();
        // Bit 0 is ORed onto the stored flags before updateChangedFlags normalises them; for
        // stored flags 6 the call receives updateChangedFlags(7).
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ReviewAndPaySections.showSummaryCard(flags, this.navigator, value, this.content, this.stateHolder, this.viewModel);
        return Unit.INSTANCE;
    }
}
