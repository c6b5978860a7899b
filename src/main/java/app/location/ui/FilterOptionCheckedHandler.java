/*
 * Turns a single checked-state callback into a call to onOptionChecked, adding the captured row
 * index and the option's key to the new value.
 */
package app.location.ui;

import filters.FilterOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FilterOptionCheckedHandler implements Function1 {
    public final Function3 onOptionChecked;
    public final int index;
    public final FilterOption option;

    public FilterOptionCheckedHandler(Function3 onOptionChecked, int index, FilterOption option) {
        this.onOptionChecked = onOptionChecked;
        this.index = index;
        this.option = option;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // The argument must be a Boolean or null; any other type throws ClassCastException.
        Boolean checked = (Boolean) o;
        Integer position = index;
        String key = option.key;
        // For index 2 and checked true this calls onOptionChecked(2, option.key, true). The key is
        // read at call time, not at construction.
        onOptionChecked.invoke(position, key, checked);
        return Unit.INSTANCE;
    }
}
