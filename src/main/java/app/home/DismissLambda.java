/*
 * Runs one of four dismiss-style actions chosen by the flags code, casting the stored home object
 * for each branch. Code 0 sets getServiceLevelCount on the home view model to false. Code 1
 * returns the result of calling B1 on a G1_2 input. Code 2 invokes home as a Function0. Any other
 * value hides a dialog holder by setting isShowing to false.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissLambda implements Function0 {
    public final int flags;
    public final Object home;

    public DismissLambda(Object home, int flags) {
        this.flags = flags;
        this.home = home;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.flags) {
            case 0:
                ((app.account3.HomeViewModel) this.home).getServiceLevelCount.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.text.input.internal.G1_2 input = (androidx.compose.foundation.text.input.internal.G1_2) this.home;
                return input.B1(input.g.c());
            case 2:
                ((Function0) this.home).invoke();
                return Unit.INSTANCE;
            default:
                ((dialogstate.DialogStateHolder) this.home).isShowing.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
