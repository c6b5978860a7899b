/*
 * Click handler for one menu entry: it tells the home view model which entry was chosen, by index
 * and item, and then hides the menu by setting the shared MutableState to false.
 */
package app.home;

import app.account3.HomeViewModel;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemToggleLambda implements Function1 {
    public final HomeViewModel state;
    public final int index;
    public final MenuItem item;
    public final MutableState visibleState;

    public ItemToggleLambda(HomeViewModel state, int i, MenuItem item, MutableState menuState) {
        this.state = state;
        this.index = i;
        this.item = item;
        this.visibleState = menuState;
    }

    @Override
    public final Object invoke(Object value) {
        ((Integer) value).getClass();
        // The selection is made before the menu is hidden, and the third argument to
        // selectMenuItem is null.
        this.state.selectMenuItem(this.index, this.item, null);
        Boolean menuVisible = Boolean.FALSE;
        visibleState.setValue(menuVisible);
        return Unit.INSTANCE;
    }
}
