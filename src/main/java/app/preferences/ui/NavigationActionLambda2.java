/*
 * Two actions chosen by kind: 0 pops the back stack of the NavHostController held in target, and
 * any other kind calls the Function0 held in target.
 */
package app.preferences.ui;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationActionLambda2 implements Function0 {
    // Selects which captured body invoke() runs.
    public final int kind;
    public final Object target;

    public NavigationActionLambda2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((NavHostController) this.target).popBackStack();
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
