/*
 * Replays the SelriRel home screen with the navigation controller, content slot, state holder,
 * home state and home event captured at construction, together with the caller's changed flags.
 */
package selrirel.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import selrirel.async.StateHolder;
import selrirel.form.SelriRelHomeEvent;
import selrirel.form.SelriRelHomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda for SelriRelScreen; the constructor's argument order differs
 * from the field order.
 */
public final class SelriRelSectionContent implements Function2<Composer, Integer, Unit> {
    public final NavHostController viewModel;
    public final Function3 content;
    public final StateHolder navigator;
    public final SelriRelHomeState section;
    public final SelriRelHomeEvent item;
    public final int changedFlags;

    /**
     * Parameters come in as flags, navigator, controller, content, item, section, and are each
     * stored by name.
     */
    public SelriRelSectionContent(int changedFlags, StateHolder navigator, NavHostController viewModel, Function3 content, SelriRelHomeEvent item, SelriRelHomeState section) {
        this.viewModel = viewModel;
        this.content = content;
        this.navigator = navigator;
        this.section = section;
        this.item = item;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The call order is controller, content, section, item, navigator, which differs from both
        // the constructor and field order. The flags are ORed with 1, so for example 0 becomes 1.
        SelriRelComposables.SelriRelScreen(this.viewModel, this.content, this.section, this.item, this.navigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
