/*
 * Recomposition lambda for SortMenuKt.sortDropdown. It keeps two MutableState flags and the home
 * view model, and passes them back to sortDropdown whenever Compose invokes it with a composer.
 */
package app.home;

import app.account3.HomeViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagToggleLambda implements Function2 {
    public final MutableState firstFlag;
    public final MutableState secondFlag;
    public final HomeViewModel state;

    public FlagToggleLambda(MutableState firstFlag, MutableState secondFlag, HomeViewModel state, int i) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer c = (Composer) composer;
        ((Integer) i).getClass();
        // The mask here is always built from the constant 1, not from a captured value.
        int metadata = RecomposeScopeImplKt.updateChangedFlags(1);
        SortMenuKt.sortDropdown(firstFlag, secondFlag, state, c, metadata);
        return Unit.INSTANCE;
    }
}
