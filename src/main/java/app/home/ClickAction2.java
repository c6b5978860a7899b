/*
 * Binds one NavTab to a one-argument callback so it can serve as a no-argument click handler. Each
 * call passes that same tab to the callback.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.nav.tabs.NavTab;

public final class ClickAction2 implements Function0 {
    public final Function1 callback;
    public final NavTab item;

    public ClickAction2(Function1 function1, NavTab navTab) {
        this.callback = function1;
        this.item = navTab;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
