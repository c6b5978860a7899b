/*
 * Holds every argument of a bottom-sheet message composable and replays them when called with a
 * Composer. invoke ignores the value of the incoming changed argument, passes the stored flags
 * with the lowest bit set through updateChangedFlags, and gives 0 as the final argument.
 */
package app.home;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerTextLambda implements Function2 {
    public final String label;
    public final String title;
    public final String message;
    public final String description;
    public final CoroutineScope scope;
    public final SheetState state;
    public final String primaryText;
    public final String secondaryText;
    public final String linkText;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    /**
     * Changed bitmask captured at construction. For example, 6 becomes 7 after the OR with 1 in
     * invoke.
     */
    public final int flags;

    public BannerTextLambda(String label, String title, String message, String description, CoroutineScope scope, SheetState state, String primaryText, String secondaryText, String linkText, Function0 onPrimary, Function0 onSecondary, int flags) {
        this.label = label;
        this.title = title;
        this.message = message;
        this.description = description;
        this.scope = scope;
        this.state = state;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.linkText = linkText;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Setting bit 0 leaves an odd value unchanged, so 7 stays 7.
        int i = this.flags | 1;
        SectionComposablesKt.showBottomSheetMessage(this.label, this.title, this.message, this.description, this.scope, this.state, this.primaryText, this.secondaryText, this.linkText, this.onPrimary, this.onSecondary, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(i), 0);
        return Unit.INSTANCE;
    }
}
