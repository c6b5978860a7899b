/*
 * Compose content callback that captures a nav controller, a modifier and a coroutine scope. Each
 * time it is invoked with a Composer, it renders PhoneEnrollmentScreens.showSubmitButton with
 * those captured values.
 */
package app.callbacks2;

import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final Modifier modifier;
    public final CoroutineScope scope;
    public final NavHostController navController;

    /**
     * The trailing int is accepted but not stored, so it has no effect on rendering.
     */
    public ComposableContentLambda(NavHostController navController, Modifier modifier, CoroutineScope coroutineScope, int i) {
        this.navController = navController;
        this.modifier = modifier;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and discarded. The changed flags passed on come from the
        // fixed value 1 run through updateChangedFlags, not from the caller.
        PhoneEnrollmentScreens.showSubmitButton(this.navController, this.modifier, this.scope, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
