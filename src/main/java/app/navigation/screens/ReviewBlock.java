/*
 * Recomposes the review-and-pay screen by passing the captured navigation controller and content
 * lambda, with the invoke Composer, to ReviewAndPayScreensKt.ReviewAndPayScreen.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import screens.ReviewAndPayScreensKt;

public final class ReviewBlock implements Function2 {
    public final NavHostController stateHolder;
    public final Function3 content;

    public ReviewBlock(int i, NavHostController navController, Function3 function3) {
        this.stateHolder = navController;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // The flags are the fixed value updateChangedFlags(1) and come last, after the Composer.
        ReviewAndPayScreensKt.ReviewAndPayScreen(this.stateHolder, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));

        return Unit.INSTANCE;
    }
}
