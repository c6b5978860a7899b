/*
 * Function1 that picks its work from kind. Kind 0 hands the target, cast to e_2, and the argument,
 * cast to Exception, to e_2.a and returns that result. Any other kind treats the argument as a
 * NavOptionsBuilder, sets popUpTo on the target graph's start destination and returns Unit.
 */
package app.tasks;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavController;

import com.welrovex.mobile.android.location.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.PopUpToOptions;

public final class ResultCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return e_2.a((e_2) this.target, (Exception) value);
            default:
                // The start destination is read when invoke runs, so it reflects the graph set at
                // that moment.
                NavController navController = (NavController) this.target;
                ((NavOptionsBuilder) value).popUpTo(navController.getGraph().getStartDestinationId(), new PopUpToOptions(2));
                return Unit.INSTANCE;
        }
    }
}
