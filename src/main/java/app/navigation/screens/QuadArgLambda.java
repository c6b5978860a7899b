/*
 * Wraps one of two composable calls that take four captured values. Mode 0 calls
 * SelriRelScreensKt.SelriRelMapDestination with a controller, a content Function3, a Context and a
 * back-stack entry. Any other mode calls TextFieldComposables.TextFieldWithIcon with two Strings,
 * a Painter and a Function0. The values are stored untyped and cast back in invoke according to
 * the mode.
 */
package app.navigation.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.ui2.TextFieldComposables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class QuadArgLambda implements Function2 {

    // Selects which composable this lambda restarts.
    public final int mode;

    /**
     * Holds the NavHostController in mode 0 and the first String otherwise.
     */
    public final Object first;

    /**
     * Holds the content Function3 in mode 0 and the second String otherwise.
     */
    public final Object second;

    /**
     * Holds the Context in mode 0 and the Painter otherwise.
     */
    public final Object third;

    /**
     * Holds the back-stack entry in mode 0 and the Function0 otherwise.
     */
    public final Object fourth;

    public final int changed;

    public QuadArgLambda(Object first, Object second, Object third, Object fourth, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 takes c0_2, Function3, Context, j_2; any other mode takes two Strings, a Painter
        // painter and a Function0.
        switch (this.mode) {
            case 0:
                // Mode 0 casts first through fourth to NavHostController, Function3, Context and
                // NavBackStackEntry, in that order.
                NavHostController navController = (NavHostController) this.first;
                Function3 function3 = (Function3) this.second;
                Context context = (Context) this.third;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) this.fourth;
                // The callee takes the entry before the controller, with the Context and the
                // Composer placed before the Function3.
                SelriRelScreensKt.SelriRelMapDestination(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), backStackEntry, navController, context, (Composer) obj, function3);
                return Unit.INSTANCE;
            default:
                String str = (String) this.first;
                String str2 = (String) this.second;
                Painter painter = (Painter) this.third;
                Function0 function0 = (Function0) this.fourth;
                // The four values pass through in their stored order, and the flags go last; for
                // example, changed 0 becomes 1 before updateChangedFlags.
                TextFieldComposables.TextFieldWithIcon(str, str2, painter, function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
