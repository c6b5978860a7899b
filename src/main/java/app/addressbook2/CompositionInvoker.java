/*
 * Captures nothing and re-renders EmptyContent with the given Composer and updateChangedFlags(1);
 * its Integer argument is type-checked but not used.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompositionInvoker implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AddressBookScreens.EmptyContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
