/*
 * One-argument Kotlin function that writes a Boolean into a view model's observable state, with
 * kind choosing the view model and field. Kind 0 treats the target as LabelCreatedViewModel and
 * sets submitState; any other kind treats it as UserProfileViewModel and sets emailValid.
 */
package app.lambdas;

import app.cancel.LabelCreatedViewModel;

import app.brilevik.UserProfileViewModel;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanSetter implements Function1 {
    public final int kind;
    public final ViewModel target;

    /**
     * The target's class must match kind, or the cast in invoke throws ClassCastException.
     */
    public BooleanSetter(ViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                LabelCreatedViewModel ld = (LabelCreatedViewModel) this.target;
                Boolean b = (Boolean) o;
                // Unboxing throws NullPointerException on a null argument before any state is
                // written.
                b.booleanValue();
                ld.submitState.setValue(b);
                return Unit.INSTANCE;
            }
            default: {
                UserProfileViewModel ud = (UserProfileViewModel) this.target;
                Boolean b = (Boolean) o;
                b.booleanValue();
                ud.emailValid.setValue(b);
                return Unit.INSTANCE;
            }
        }
    }
}
