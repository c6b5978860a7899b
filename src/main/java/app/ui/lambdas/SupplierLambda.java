/*
 * Dispatches on kind to one of four small actions on target. Kind 0 pops the navigation back
 * stack, kind 1 calls a Function0 and returns its Job, kind 2 returns whatever Transition.c()
 * returns, and other kinds return the classifier of the first KType in an ArrayList.
 */
package app.ui.lambdas;

import androidx.compose.animation.core.Transition;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.Job;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

/**
 * Lambda Supplier helpers for Compose navigation.
 */
public final class SupplierLambda implements Function0 {
    public final int kind;
    public final Object target;

    public SupplierLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((NavHostController) this.target).popBackStack();
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) this.target;
                // If the supplier returns something other than a Job, the cast throws
                // ClassCastException.
                return (Job) function0.invoke();
            case 2:
                return ((Transition) this.target).c();
            default:
                // An empty list throws IndexOutOfBoundsException, and elements after the first are
                // ignored.
                return ((KType) ((ArrayList) this.target).get(0)).getClassifier();
        }
    }
}
