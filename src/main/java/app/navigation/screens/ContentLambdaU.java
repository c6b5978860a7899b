/*
 * Holds three captured values and flags, and on invoke calls one of two composables with the given
 * Composer. The branch depends only on which constructor built the object. The navigation
 * constructor sets kind 0 and leads to returnToSenderConfirmationScreen. The String constructor
 * sets kind 1 and leads to ErrorMessage.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.ui2.TextFieldComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambdaU implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * kind is fixed at 0 here. The controller is stored in captured1 and the entry in captured2,
     * unlike the parameter order.
     */
    public ContentLambdaU(int changedFlags, NavBackStackEntry state, NavHostController content, Function3 block) {
        this.kind = 0;
        this.captured1 = content;
        this.captured2 = state;
        this.captured3 = block;
        this.changedFlags = changedFlags;
    }

    /**
     * The kind argument is ignored and kind is fixed at 1, so any object built here always takes
     * the default branch.
     */
    public ContentLambdaU(String captured1, int changedFlags, String captured2, String captured3, int kind) {
        this.kind = 1;
        this.changedFlags = changedFlags;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    @Override
    public final Object invoke(Object value, Object changedBits) {
        switch (kind) {
            case 0:
                {
                    NavHostController captured1 = (NavHostController) this.captured1;
                    NavBackStackEntry captured2 = (NavBackStackEntry) this.captured2;
                    Function3 captured3 = (Function3) this.captured3;
                    Composer composer = (Composer) value;
                    ((Integer) changedBits).intValue();
                    // captured1, the controller, is passed before captured2, the back stack entry,
                    // as the screen function takes them. Bit 0 of changedFlags is set.
                    WelviNixScreensKt.returnToSenderConfirmationScreen(captured1, captured2, captured3, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    String captured1 = (String) this.captured1;
                    String captured2 = (String) this.captured2;
                    String captured3 = (String) this.captured3;
                    Composer composer = (Composer) value;
                    ((Integer) changedBits).getClass();
                    // In this branch changedFlags is not merged with bit 0. It is passed as the
                    // first ordinary argument of ErrorMessage, while the trailing flags are the
                    // fixed updateChangedFlags(1). For changedFlags 7, ErrorMessage receives 7
                    // first and updateChangedFlags(1) last.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    TextFieldComposables.ErrorMessage(changedFlags, captured1, captured2, captured3, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
