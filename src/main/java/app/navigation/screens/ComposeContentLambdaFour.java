package app.navigation.screens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Replays the edit-password screen with the captured arguments. The changed argument is cast and
 * ignored.
 */
public final class ComposeContentLambdaFour implements Function2 {
    public final navhost.NavController navController;
    public final Function3 content;
    public final navhost.NavBackStackEntry state;
    public final int flags;

    public ComposeContentLambdaFour(int flags, navhost.NavBackStackEntry state, navhost.NavController navController, Function3 content) {
        this.navController = navController;
        this.content = content;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // flags | 1 forces the callee to recompose.
        PersonalInfoScreens.EditPasswordScreen(compose.ComposeUtils.updateChangedFlags(flags | 1), state, navController, composer, content);
        return Unit.INSTANCE;
    }
}
