/*
 * Binds a selection callback to one status filter item, so that a no-argument click handler can
 * report that item. The constructor accepts only the ShowAll item, although the field type allows
 * any StatusFilterMenuItem.
 */
package app.home;

import com.galberio.mobile.android.tracking.home.model.StatusFilterMenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterSelectLambda implements Function0 {
    public final Function1 $onSelect;
    public final StatusFilterMenuItem $item;

    public FilterSelectLambda(Function1 onSelect, StatusFilterMenuItem.ShowAll item) {
        this.$onSelect = onSelect;
        this.$item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onSelect.invoke(this.$item);
        return Unit.INSTANCE;
    }
}
