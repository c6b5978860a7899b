/*
 * Holds everything the activation-state handler needs: a content function, the activation code
 * state, an Android Context and two callbacks. Invoking it with a Composer and an Integer hands
 * all of them to ActivationScreensKt.HandleActivationState.
 */
package app.account.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import quatetor.ActivationCodeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentScreen implements Function2 {
    public final Function3 content;
    public final ActivationCodeState activationCodeState;
    public final Context context;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;

    public ContentScreen(Function3 function3, ActivationCodeState activationCodeState, Context context, Function0 function0, Function0 function02, int i) {
        this.content = function3;
        this.activationCodeState = activationCodeState;
        this.context = context;
        this.onPrimaryAction = function0;
        this.onSecondaryAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order matters here: onPrimaryAction comes before onSecondaryAction, matching
        // the constructor's function0 then function02, and swapping them would swap which callback
        // each handler slot receives.
        ActivationScreensKt.HandleActivationState(this.content, this.activationCodeState, this.context, this.onPrimaryAction, this.onSecondaryAction, composer, flags);
        return Unit.INSTANCE;
    }
}
