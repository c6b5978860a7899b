/*
 * Re-runs one of two composables picked by kind, passing the Composer from the call and a mask
 * with bit 0 set. Kind 0 reads the three captured objects as a navigation controller, content
 * lambda and back-stack entry for PersonalInfoScreens.EditEmailScreen; any other value reads them
 * as a Painter, Modifier and String for TitleWithIcon.INSTANCE.TitleWithIconContent.
 */
package app.navigation.screens;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.hub.ui.TitleWithIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSwitchLambdaOne implements Function2 {
    public final int kind;
    /**
     * Untyped slots whose meaning follows kind; each is cast once in invoke, and a wrong type
     * throws ClassCastException there.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    public ComposeSwitchLambdaOne(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                NavController navController = (NavController) first;
                Function3 content = (Function3) second;
                NavBackStackEntry state = (NavBackStackEntry) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The screen takes the mask first and the content lambda last, so the captured
                // order (controller, content, entry) is rearranged here.
                PersonalInfoScreens.EditEmailScreen(RecomposeScopeImplKt.updateChangedFlags(flags | 1), state, navController, composer, content);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.graphics.painter.Painter painter = (androidx.compose.ui.graphics.painter.Painter) first;
                Modifier modifier = (Modifier) second;
                String text = (String) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                TitleWithIcon.INSTANCE.TitleWithIconContent(painter, modifier, text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
