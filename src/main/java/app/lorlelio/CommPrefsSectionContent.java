/*
 * Calls ErrorBanner again with the captured action and the composer handed to invoke, using a
 * fixed changed mask of 1.
 */
package app.lorlelio;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CommPrefsSectionContent implements Function2 {

    public final Function0 action;

    public CommPrefsSectionContent(int i, Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument fails before the banner is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        LorleLioScreenKt.ErrorBanner(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
