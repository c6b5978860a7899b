/*
 * Closes a menu by setting its visibility state to false, then passes MENU_GET_HELP to the
 * captured selection callback.
 */
package app.tracking.details;

import androidx.compose.runtime.MutableState;
import app.support.MenuAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HelpMenuAction implements Function0 {
    public final MutableState $visibleState$delegate;
    public final Function1 $onSelected;

    public HelpMenuAction(MutableState visibleState, Function1 onSelected) {
        this.$visibleState$delegate = visibleState;
        this.$onSelected = onSelected;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The same hide-then-report order is used by the nickname, share and remove-from-list
        // actions.
        this.$visibleState$delegate.setValue(Boolean.FALSE);
        this.$onSelected.invoke(MenuAction.MENU_GET_HELP);
        return Unit.INSTANCE;
    }
}
