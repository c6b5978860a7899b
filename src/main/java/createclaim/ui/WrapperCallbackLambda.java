/*
 * Runs one stored action: it calls a wrapped callback when switchingField is 0, and pops a
 * navigation back stack otherwise.
 */
package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

public final class WrapperCallbackLambda implements Function0 {
    public final int switchingField;
    public final Object wrapped;

    /**
     * wrapped must be a Function0 for case 0 and a NavHostController for any other value, or
     * invoke throws ClassCastException.
     */
    public WrapperCallbackLambda(Object obj, int i) {
        this.switchingField = i;
        this.wrapped = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0:
                ((Function0) this.wrapped).invoke();
                return Unit.INSTANCE;
            default:
                ((NavHostController) this.wrapped).popBackStack();
                // The Boolean returned by popBackStack is dropped. The caller always gets Unit.
                return Unit.INSTANCE;
        }
    }
}
