/*
 * Stateless replay that draws EmptyContactsIcon with the Composer it is given and a fixed changed
 * mask of updateChangedFlags(1); the integer argument is only checked for null.
 */
package app.address8;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyComposeLambda implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AddressBookContentsKt.EmptyContactsIcon(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
