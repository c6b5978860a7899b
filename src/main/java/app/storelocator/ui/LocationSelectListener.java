/*
 * Turns a one-argument Boolean callback into a call on the stored three-argument callback, which
 * receives the stored index, the FilterType's types string and the Boolean, in that order.
 */
package app.storelocator.ui;

import storelocator.FilterType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LocationSelectListener implements Function1 {
    public final Function3 content;
    public final int index;
    public final FilterType location;

    public LocationSelectListener(Function3 content, int index, FilterType location) {
        this.content = content;
        this.index = index;
        this.location = location;
    }

    @Override
    public final Object invoke(Object p1) {
        Boolean checked = (Boolean) p1;
        // The cast and the unboxing make a non-Boolean or null argument fail before content is
        // called.
        checked.booleanValue();
        Integer idx = index;
        String key = location.getTypes();
        content.invoke(idx, key, checked);
        return Unit.INSTANCE;
    }
}
