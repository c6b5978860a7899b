/*
 * Re-runs CustomSizeScreenKt.BoxPreview with an EntryFieldViewModel and three MutableState
 * holders. The changed mask always comes from the fixed constant 3505.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThreeStateComposable implements Function2 {

    public final EntryFieldViewModel viewModel;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    /**
     * The trailing int is not stored. The three states are kept in argument order.
     */
    public ThreeStateComposable(EntryFieldViewModel viewModel, MutableState firstState, MutableState secondState, MutableState thirdState, int i) {
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        Composer composer = (Composer) _0;
        ((Number) _1).intValue();

        // 3505 is a constant, not a captured value, so every invocation passes the same flags
        // whatever mask the caller started with.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3505);
        // The three MutableState arguments must stay in first, second, third order. Their shared
        // type means a swap would compile and change which state BoxPreview uses for each slot.
        CustomSizeScreenKt.BoxPreview(this.viewModel, this.firstState, this.secondState, this.thirdState, composer, changedFlags);

        return Unit.INSTANCE;
    }
}
