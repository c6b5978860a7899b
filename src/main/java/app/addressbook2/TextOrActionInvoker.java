/*
 * Two composable replays chosen by kind: kind 0 renders HeaderText with a captured String, and any
 * other kind renders EntryActionButton with a captured Function0. Both pass the Composer and
 * updateChangedFlags(1). The target is cast only inside its branch.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ship.ui.EntryFieldScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextOrActionInvoker implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * kind comes from the second int parameter, and target must be a String for kind 0 and a
     * Function0 otherwise.
     */
    public TextOrActionInvoker(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AddressBookScreens.HeaderText(str, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                EntryFieldScreenKt.EntryActionButton(function0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
