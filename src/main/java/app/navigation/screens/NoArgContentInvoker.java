/*
 * Reruns PreferencesScreens.showTaldaRelOptions with the nav controller and content block captured
 * at construction and the Composer passed to invoke.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
/**
 * Restart lambda for showTaldaRelOptions; the changed value passed to the constructor is not
 * stored.
 */
public final class NoArgContentInvoker implements kotlin.jvm.functions.Function2 {
    /**
     * The controller is passed first, ahead of the content and the composer.
     */
    public final NavHostController navController;
    public final kotlin.jvm.functions.Function3 content;
    public NoArgContentInvoker(int changed, NavHostController navController, kotlin.jvm.functions.Function3 content) {
        this.navController = navController;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags are built from the constant 1, the force bit alone, so every rerun passes
        // updateChangedFlags(1) whatever the original call used.
        app.navigation.screens.PreferencesScreens.showTaldaRelOptions(this.navController, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
