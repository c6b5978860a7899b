/*
 * Compose restart lambda for DamageDetailsKt.RadioOptionGroup. The selected enum value, the option
 * list, the per-item content lambda and the selection callback are captured at construction. Each
 * invocation passes them, with the Composer it receives, back into the radio group.
 */
package createclaim.ui;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EnumOptionsContent implements Function2 {
    public final Enum val$selected;
    public final List val$options;
    /**
     * Content lambda of three arguments, passed through unchanged to RadioOptionGroup.
     */
    public final Function3 val$itemContent;
    public final Function1 val$onSelect;

    public EnumOptionsContent(Enum selected, List options, Function3 itemContent, Function1 onSelect, int changed) {
        this.val$selected = selected;
        this.val$options = options;
        this.val$itemContent = itemContent;
        this.val$onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        Number number = (Number) o2;

        // Throws NullPointerException for a null second argument; otherwise the value is ignored.
        number.getClass();
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
        // The flags come from updateChangedFlags(1), regardless of the value in the second
        // argument.
        DamageDetailsKt.RadioOptionGroup(val$selected, val$options, val$itemContent, val$onSelect, composer, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
