/*
 * Replays AlphabetIndexBar with the captured Function2 and the Composer supplied when invoke is
 * called.
 */
package app.address8;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for AlphabetIndexBar; content is its drag callback.
 */
public final class ComposeWrapperLambda implements Function2 {

    public final Function2 content;

    /**
     * The int argument is discarded, so invoke always sends updateChangedFlags(1) rather than a
     * mask chosen by the caller.
     */
    public ComposeWrapperLambda(int i, Function2 function2) {
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument throws at getClass before AlphabetIndexBar runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressBookContentsKt.AlphabetIndexBar(this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
