/*
 * Replays LocationDetailsContent with the captured details state and navigation controller,
 * forwarding the caller's changed flags.
 */
package selrirel.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import selrirel.SelriRelDetailsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressStateContent implements Function2<Composer, Integer, Unit> {
    public final SelriRelDetailsState state;
    public final NavHostController viewModel;
    /**
     * Reused on every replay in place of the changed value the runtime supplies.
     */
    public final int changedFlags;

    public AddressStateContent(SelriRelDetailsState state, NavHostController viewModel, int changedFlags) {
        this.state = state;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // ORs in the low bit before updateChangedFlags. For example, stored 4 becomes 5, so the
        // content is called as forced.
        SelriRelDetailsKt.LocationDetailsContent(this.state, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
