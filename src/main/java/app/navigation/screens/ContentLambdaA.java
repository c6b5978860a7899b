/*
 * Holds three captured values, a flags int and a kind, and on invoke calls one of two composables
 * with them and the given Composer. Kind 0 calls signUpUtaScreen with a controller, a Function3
 * and a back stack entry. Any other kind calls ClickableLinkText with a String, a Modifier and a
 * String. The second invoke argument is cast to Integer and unboxed but not otherwise read, so a
 * null or non-Integer there throws before any call.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.profile3.ProfileMenuSections;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambdaA implements Function2 {
    public final int kind;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final int changedFlags;

    public ContentLambdaA(Object captured1, Object captured2, Object captured3, int changedFlags, int kind) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // Captured values are cast by position to the types of the chosen branch, so each kind
        // must be paired with matching objects or a ClassCastException is thrown.
        switch (kind) {
            case 0:
                {
                    NavHostController captured1 = (NavHostController) this.captured1;
                    Function3 captured2 = (Function3) this.captured2;
                    NavBackStackEntry captured3 = (NavBackStackEntry) this.captured3;
                    Composer composer = (Composer) value;
                    ((Integer) changed).intValue();
                    // Bit 0 is forced on before updateChangedFlags: changedFlags 0 gives 1, and 3
                    // stays 3. The same rule applies in the other branch.
                    LoginDestinationsKt.signUpUtaScreen(captured1, captured2, captured3, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    String captured1 = (String) this.captured1;
                    Modifier captured2 = (Modifier) this.captured2;
                    String captured3 = (String) this.captured3;
                    Composer composer = (Composer) value;
                    ((Integer) changed).intValue();
                    ProfileMenuSections.ClickableLinkText(captured1, captured2, captured3, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
