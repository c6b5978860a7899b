/*
 * Holds two captured objects and a kind, and on invoke renders one of two composables with them
 * and the given Composer. Kind 0 calls showClaimsFlow with a controller and a Function3. Any other
 * kind calls LabelCreatedContent with a page state and a user events object. Both branches pass
 * updateChangedFlags(1).
 */
package app.navigation.screens;

import app.payment.charges.LabelCreatedScreenKtKt;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import app.labelpage.LabelCreatedPageState;
import app.labelpage.LabelCreatedPageUserEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambdaE implements Function2 {
    public final int kind;
    public final Object content;
    public final Object block;

    /**
     * The parameter order is content, changedFlags, kind, block. changedFlags is not stored, so
     * neither branch can pass it on.
     */
    public ContentLambdaE(Object content, int changedFlags, int kind, Object block) {
        this.kind = kind;
        this.content = content;
        this.block = block;
    }

    @Override
    public final Object invoke(Object value, Object changedBits) {
        // content and block are cast to the types of the branch, so an object of the wrong type
        // for kind throws ClassCastException.
        switch (kind) {
            case 0:
                {
                    NavHostController content = (NavHostController) this.content;
                    Function3 block = (Function3) this.block;
                    Composer composer = (Composer) value;
                    ((Integer) changedBits).getClass();
                    RewardsScreensKt.showClaimsFlow(content, block, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    LabelCreatedPageState content = (LabelCreatedPageState) this.content;
                    LabelCreatedPageUserEvents block = (LabelCreatedPageUserEvents) this.block;
                    Composer composer = (Composer) value;
                    ((Integer) changedBits).getClass();
                    LabelCreatedScreenKtKt.LabelCreatedContent(content, block, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
