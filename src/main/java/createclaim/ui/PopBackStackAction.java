package createclaim.ui;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A project lambda that the build tools had placed in androidx.compose.foundation.pager (which has
 * no class of this name): the back action that CreateClaim's refresh runs once the user data is fetched. Its
 * one caller builds it with the nav controller and kind 3, and invoking it goes back one screen.
 */
public final class PopBackStackAction implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public PopBackStackAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        ((NavController) this.target).popBackStack();
        return Unit.INSTANCE;
    }
}
