/*
 * Click handler that reports a fixed Dismiss menu item to a selection callback.
 */
package app.home;

import com.galberio.mobile.android.tracking.home.model.StatusFilterMenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissMenuItemAction implements Function0 {

    public final Function1 onItemSelected;

    public final StatusFilterMenuItem item;

    /**
     * The item field is typed as the general StatusFilterMenuItem, but this constructor only
     * accepts the Dismiss case.
     */
    public DismissMenuItemAction(Function1 onItemSelected, StatusFilterMenuItem.Dismiss dismiss) {
        this.onItemSelected = onItemSelected;
        this.item = dismiss;
    }

    @Override
    public final Object invoke() {
        this.onItemSelected.invoke(this.item);
        return Unit.INSTANCE;
    }
}
