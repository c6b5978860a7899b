/*
 * Captures the arguments of one MenuStateComposablesKt.TrackItemMoreOptionsMenu call so that the
 * same call can be repeated later. invoke takes the composer from its first argument and forwards
 * every stored field in the callee's order, with the changed mask adjusted.
 */
package app.home;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.support.TabType;
import app.account3.HomeViewModel;

/**
 * Function2 that recomposes MenuStateComposablesKt.TrackItemMoreOptionsMenu with the menu state, tab
 * type, view model and payload.
 */
public final class ChangeValueLambda implements Function2 {
    public final TabType tabType;
    public final Boolean flag;
    public final HomeViewModel viewModel;
    public final MutableState menuState;
    public final Function1 onValueChange;
    public final Object payload;
    /**
     * Changed mask of the original call. invoke ORs 1 into it before handing it to
     * updateChangedFlags.
     */
    public final int changed;

    public ChangeValueLambda(MutableState mutableState, Boolean flag, Function1 onValueChange, TabType tabType, HomeViewModel homeViewModel, Object payload, int changed) {
        this.menuState = mutableState;
        this.flag = flag;
        this.onValueChange = onValueChange;
        this.tabType = tabType;
        this.viewModel = homeViewModel;
        this.payload = payload;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer arrives as Object because Function2 is generic. A non-Composer argument
        // fails this cast with ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 turns, for example, a stored mask of 6 into 7 before updateChangedFlags
        // adjusts it for the nested call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TabType tabType = this.tabType;
        // Arguments must follow TrackItemMoreOptionsMenu's parameter order, with the composer and
        // flags last.
        MenuStateComposablesKt.TrackItemMoreOptionsMenu(this.menuState, this.flag, this.onValueChange, tabType, this.viewModel, this.payload, composer, flags);
        return Unit.INSTANCE;
    }
}
