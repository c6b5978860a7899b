/*
 * Binds a content function, a coroutine scope and a success state so that a later call with a
 * Composer and an Integer can draw the account card from them.
 */
package app.account.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;

import quatetor.QuateTorSuccessState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentModelScreen implements Function2 {
    public final Function3 content;
    public final CoroutineScope scope;
    public final QuateTorSuccessState successState;

    public ContentModelScreen(Function3 function3, CoroutineScope taskScope, QuateTorSuccessState quateTorSuccessState, int i) {
        this.content = function3;
        this.scope = taskScope;
        this.successState = quateTorSuccessState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The three stored values go to showCard unchanged, along with the Composer; the mask is
        // always updateChangedFlags(1), and the constructor's trailing int is not kept.
        AccountScreens.INSTANCE.showCard(this.content, this.scope, this.successState, composer, flags);
        return Unit.INSTANCE;
    }
}
