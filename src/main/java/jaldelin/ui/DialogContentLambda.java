/*
 * Lets one Function2 type serve two composables, with kind deciding at invoke time how the single
 * captured owner is read. Kind 0 treats owner as the input state for ConfirmChangeDialog; any
 * other kind treats it as a continue callback for continueButton.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.address.correction.JaldeLinInputState;
import qf.VerifyEmailScreenKtKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} that renders {@link JaldeLinScreen2#ConfirmChangeDialog} for kind 0
 * and {@link VerifyEmailScreenKtKt#continueButton} otherwise.
 */
public final class DialogContentLambda implements Function2<Composer, Integer, Unit> {

    /**
     * Fixed at construction; only 0 is matched, so 1, 2 or -1 all reach the default branch.
     */
    public final int kind;
    public final Object owner;

    public DialogContentLambda(int changedFlags, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        switch (kind) {
            case 0: {
                // This cast, like the one in the default branch, throws ClassCastException if
                // owner does not match the kind chosen at construction.
                JaldeLinInputState section = (JaldeLinInputState) owner;
                int u = RecomposeScopeImplKt.updateChangedFlags(1);
                JaldeLinScreen2.ConfirmChangeDialog(section, composer, u);
                return Unit.INSTANCE;
            }
            default: {
                Function0<Unit> onContinue = (Function0<Unit>) owner;
                int u = RecomposeScopeImplKt.updateChangedFlags(1);
                VerifyEmailScreenKtKt.continueButton(onContinue, composer, u);
                return Unit.INSTANCE;
            }
        }
    }
}
