/*
 * Replays DeliveryOptionsScreen with the navigation controller, content slot, details state, event
 * and state holder captured at construction, forwarding the caller's changed flags.
 */
package selrirel.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import selrirel.SelriRelDetailsEvent;
import selrirel.SelriRelDetailsState;
import selrirel.async.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda for DeliveryOptionsScreen; the constructor's argument order
 * differs from the field order.
 */
public final class SelriRelItemContent implements Function2<Composer, Integer, Unit> {
    public final NavHostController viewModel;
    public final Function3 content;
    public final SelriRelDetailsState state;
    public final SelriRelDetailsEvent action;
    public final StateHolder navigator;
    public final int changedFlags;

    /**
     * Parameters arrive as flags, navigator, navigation controller, action, state, content. Each
     * is assigned to its field by name, so swapping two of the same type at a call site would go
     * unnoticed.
     */
    public SelriRelItemContent(int changedFlags, StateHolder navigator, NavHostController viewModel, SelriRelDetailsEvent action, SelriRelDetailsState state, Function3 content) {
        this.viewModel = viewModel;
        this.content = content;
        this.state = state;
        this.action = action;
        this.navigator = navigator;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Passes the fields in the screen's own order: controller, content, state, action,
        // navigator. The flags are ORed with 1, so for example 2 becomes 3.
        SelriRelComposables.DeliveryOptionsScreen(this.viewModel, this.content, this.state, this.action, this.navigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
