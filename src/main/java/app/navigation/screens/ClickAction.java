/*
 * A no-argument action whose effect depends on kind. Kind 0 pops the back stack of the
 * NavHostController in target. Kind 1 flips a Boolean held in a MutableState. Any other kind
 * passes the IntroSignerNameBlurred event to a Function1. Every path returns Unit, and target must
 * have the type its kind expects or the cast throws ClassCastException.
 */
package app.navigation.screens;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
    public final int kind;
    public final Object target;

    public ClickAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ((NavHostController) this.target).popBackStack();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MutableState target = (MutableState) this.target;
                    // A null value in the state throws NullPointerException on unboxing; otherwise
                    // true becomes false and false becomes true.
                    target.setValue(!(Boolean) target.getValue());
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((Function1) this.target).invoke(CreateClaimEvent.IntroSignerNameBlurred.INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }
}
