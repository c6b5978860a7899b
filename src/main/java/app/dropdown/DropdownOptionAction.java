/*
 * Looks up the $expanded key in the options map, passes the result as a string to onSelect, then
 * writes false into the captured state.
 */
package app.dropdown;

import androidx.compose.runtime.MutableState;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DropdownOptionAction implements Function0 {
    public final Function1 $onSelect;
    public final HashMap $options;
    public final String $expanded;
    public final MutableState $key;

    public DropdownOptionAction(Function1 onSelect, HashMap options, String expanded, MutableState key) {
        this.$onSelect = onSelect;
        this.$options = options;
        this.$expanded = expanded;
        this.$key = key;
    }

    @Override
    public final Object invoke() {
        // String.valueOf turns a missing key's null into the text "null" instead of failing, so
        // onSelect always gets a non-null string.
        String selected = String.valueOf(this.$options.get(this.$expanded));
        this.$onSelect.invoke(selected);
        this.$key.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
