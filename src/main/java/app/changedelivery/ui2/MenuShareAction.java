/*
 * Menu item handler for sharing: it closes the menu by setting its visible state to false, then
 * reports MENU_SHARE to the callback.
 */
package app.changedelivery.ui2;

import androidx.compose.runtime.MutableState;

import app.support.MenuAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuShareAction implements Function0 {
    public final MutableState $visibleState$delegate;
    public final Function1<? super MenuAction, Unit> $onMenuSelected;

    public MenuShareAction(MutableState mutableState,
                           Function1<? super MenuAction, Unit> onMenuSelected) {
        this.$visibleState$delegate = mutableState;
        this.$onMenuSelected = onMenuSelected;
    }

    @Override
    public Object invoke() {
        // Hiding comes before the callback, so the menu is already marked closed if the callback
        // opens something else or throws.
        this.$visibleState$delegate.setValue(Boolean.FALSE);
        this.$onMenuSelected.invoke(MenuAction.MENU_SHARE);
        return Unit.INSTANCE;
    }
}
