/*
 * Captures the arguments of the grouped tracking cards composable and redraws it with the supplied
 * Composer. invoke always passes updateChangedFlags(1) and never any captured or received bitmask.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ListContentLambda2 implements Function2 {
    public final NavHostController navController;
    public final Function2 onSelect;
    public final List items;
    /**
     * An int forwarded fourth, while count goes eighth. Both are plain ints, so exchanging them
     * would compile without complaint.
     */
    public final int index;
    public final app.account3.HomeViewModel viewModel;
    public final Function3 content;
    public final CoroutineScope scope;
    public final int count;

    /**
     * The trailing changed parameter is accepted but not kept.
     */
    public ListContentLambda2(NavHostController navController, Function2 onSelect, List items, int index, app.account3.HomeViewModel viewModel, Function3 content, CoroutineScope scope, int count, int changed) {
        this.navController = navController;
        this.onSelect = onSelect;
        this.items = items;
        this.index = index;
        this.viewModel = viewModel;
        this.content = content;
        this.scope = scope;
        this.count = count;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Arguments are passed in the field order above. onSelect is a Function2 and content a
        // Function3, so those two cannot be swapped silently.
        TrackTabPartsKt.GroupedTrackingCards(this.navController, this.onSelect, this.items, this.index, this.viewModel, this.content, this.scope, this.count, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
