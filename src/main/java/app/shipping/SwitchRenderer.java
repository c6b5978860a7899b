/*
 * Draws one of two composables depending on kind, casting the two stored objects per branch and
 * taking the Composer from the first invoke argument. Kind 0 draws SnackBarScreens.ReviewContent
 * from an options state and its event callbacks. Any other kind draws
 * EvvaRenScreenKt.EvvaRenDialog from an EvvaRenUserState and a navigation controller.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;
import app.usps.tracking.EvvaRenUserState;
import usps.ui.EvvaRenScreenKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchRenderer implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Despite its name, index serves as the changed value in both branches and gets its lowest bit
     * set; for example, 4 becomes 5.
     */
    public final int index;

    /**
     * The index and kind ints are the second and third constructor arguments.
     */
    public SwitchRenderer(Object first, int index, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                AdditionalOptionsUserState state = (AdditionalOptionsUserState) this.first;
                AdditionalOptionsUserEvent callback = (AdditionalOptionsUserEvent) this.second;
                Composer composer = (Composer) p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                SnackBarScreens.ReviewContent(state, callback, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                EvvaRenUserState state = (EvvaRenUserState) this.first;
                NavHostController nav = (NavHostController) this.second;
                Composer composer = (Composer) p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                EvvaRenScreenKt.EvvaRenDialog(state, nav, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
