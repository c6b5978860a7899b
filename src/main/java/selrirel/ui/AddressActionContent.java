/*
 * Holds the arguments of a SelriRelScreen call so Compose can replay it on recomposition. Both
 * invoke overloads converge on the int version, which forwards the fields in constructor order
 * with the new Composer.
 */
package selrirel.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import alternatelocationlistui.SelriRelScreenKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import selrirel.SelriRelDetailsEvent;
import selrirel.SelriRelDetailsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda for SelriRelScreen with the captured navigation, content, state
 * and event.
 */
public final class AddressActionContent implements Function2<Composer, Integer, Unit> {
    public final NavHostController viewModel;
    public final Function3 content;
    public final SelriRelDetailsState state;
    public final SelriRelDetailsEvent action;
    /**
     * Caller flags kept for replay. The changed argument of invoke is ignored in their favour.
     */
    public final int changedFlags;

    public AddressActionContent(NavHostController viewModel, Function3 content, SelriRelDetailsState state, SelriRelDetailsEvent action, int changedFlags) {
        this.viewModel = viewModel;
        this.content = content;
        this.state = state;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Example: stored flags 8 become 9 after ORing in 1, then go through updateChangedFlags,
        // so the screen is called as forced.
        SelriRelScreenKt.SelriRelScreen(this.viewModel, this.content, this.state, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
