/*
 * Navigates up once on the held NavController each time it is invoked and returns Unit.
 */
package app.sylerix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

public final class TargetCallAction implements Function0 {
    public final NavController target;

    public TargetCallAction(NavController target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        target.navigateUp();
        return Unit.INSTANCE;
    }
}
