package app.claims.holddate;

import app.compose.ComposeUtils;
import app.compose.MutableState2;

import app.dallenor.home.DalleNorHomeState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for EndDateField that holds every argument it needs to call it again.
 */
public final class FocusRecomposeAction implements Function2 {

    public final E_2 focusState;

    public final o_2 focusRequester;

    public final int chargeFlag;

    public final MutableState2 focusManager;

    public final DalleNorHomeState modifierState;

    /**
     * Parameter order differs from the field declaration order; the call in invoke follows the
     * EndDateField argument order.
     */
    public FocusRecomposeAction(E_2 focusState, o_2 focusRequester, DalleNorHomeState modifierState, MutableState2 focusManager, int changedFlags) {
        this.focusState = focusState;
        this.focusRequester = focusRequester;
        this.modifierState = modifierState;
        this.focusManager = focusManager;
        this.chargeFlag = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Argument order must match EndDateField's signature; the flags are ORed with 1.
        ProfileScreens.EndDateField(this.focusState, this.focusRequester, this.modifierState, this.focusManager, (Composer) composer, ComposeUtils.updateChangedFlags(this.chargeFlag | 1));
        return Unit.INSTANCE;
    }
}
