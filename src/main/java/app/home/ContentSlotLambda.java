/*
 * Recomposition lambda for HomeTabPagesKt.HomeScaffold. It keeps the content slot, the home view
 * model, the navigator and the changed mask from the first call, and passes them back to
 * HomeScaffold each time it is invoked with a composer.
 */
package app.home;

import app.account3.HomeViewModel;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentSlotLambda implements Function2 {
    public final Function3 content;
    public final HomeViewModel state;
    public final NavHostController navigator;
    public final int changedFlags;

    public ContentSlotLambda(Function3 content, HomeViewModel state, NavHostController navigator, int changedFlags) {
        this.content = content;
        this.state = state;
        this.navigator = navigator;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer c = (Composer) composer;
        ((Integer) i).intValue();
        // Bit 0 of the saved mask is set before it is normalised, so a stored 6 reaches
        // HomeScaffold as updateChangedFlags(7).
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        HomeTabPagesKt.HomeScaffold(this.content, state, navigator, c, changed);
        return Unit.INSTANCE;
    }
}
