/*
 * Replays the MenuItem composable with the position, enabled flag, two strings, Painter, int and
 * callback captured at construction. Each call passes the supplied Composer and
 * updateChangedFlags(1). The second argument must be a non-null Integer, but its value is ignored.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;

public final class FieldInputInvoker implements Function2 {
    public final String description;
    public final boolean enabled;
    public final String hint;
    public final int maxLength;
    public final Function1 onShowContactList;
    public final int position;
    public final Painter value;

    /**
     * Arguments map in order: str to description, str2 to hint, painter to value, i2 to maxLength
     * and function1 to onShowContactList, matching their order in the MenuItem call.
     */
    public FieldInputInvoker(int i, boolean z, String str, String str2, Painter painter, int i2, Function1 function1, int i3) {
        this.position = i;
        this.enabled = z;
        this.description = str;
        this.hint = str2;
        this.value = painter;
        this.maxLength = i2;
        this.onShowContactList = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressBookMenuKt.MenuItem(this.position, this.enabled, this.description, this.hint, this.value, this.maxLength, this.onShowContactList, composer, changed);
        return Unit.INSTANCE;
    }
}
