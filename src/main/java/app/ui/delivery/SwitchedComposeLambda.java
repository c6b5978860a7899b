/*
 * Shared restart lambda for two composables. kind picks the branch, first and second are the two
 * leading captures, and content holds a function whose arity depends on the branch. The
 * constructor does no type checks, so a wrong combination fails with ClassCastException on the
 * first restart.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import app.changedelivery.ReturnToSenderViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Compose restart lambda with three captures; `kind` selects the composable
// that is re-invoked.
public final class SwitchedComposeLambda implements Function2 {
    public final int changedBits;
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Typed as kotlin.Function so it can hold a Function3 for kind 0 or a Function1 for any other
     * kind.
     */
    public final Function content;

    public SwitchedComposeLambda(int changedBits, int kind, Object first, Object second, Function content) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                // Generated adapter delegating to ChangeDeliveryScreens2.ChangeDeliveryContent.
                NavController c0 = (NavController) this.first;
                ReturnToSenderViewModel c1 = (ReturnToSenderViewModel) this.second;
                Function3 c2 = (Function3) this.content;
                Composer c = (Composer) composer;
                ((java.lang.Number) changed).intValue();
                // Both branches build their flags the same way: the captured bits with bit 0 set
                // (4 becomes 5), then updateChangedFlags. The runtime's changed argument is only
                // cast.
                ChangeDeliveryScreens2.ChangeDeliveryContent(
                        c0,
                        c1,
                        c2,
                        c,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                // Re-invokes the captured foundation text composable with its keys and block.
                androidx.compose.foundation.text.TextLinkScope contentItem = (androidx.compose.foundation.text.TextLinkScope) this.first;
                Object[] items = (Object[]) this.second;
                Function1 onAction = (Function1) this.content;
                Composer c2Switch = (Composer) composer;
                ((java.lang.Number) changed).intValue();
                // Calls back into the captured TextLinkScope instance itself, passing the keys
                // array and the block, so the restart targets that instance rather than a static
                // function.
                contentItem.b(
                        items,
                        onAction,
                        c2Switch,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
