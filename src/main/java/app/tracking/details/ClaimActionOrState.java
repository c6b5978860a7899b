/*
 * Holds one of two no-argument actions, picked by variant, over two untyped captured values that
 * are cast on each call. Variant 0 hides a menu and reports the start-claim choice. Any other
 * value copies a cookie data state into a new holder and publishes it through the startup view
 * model.
 */
package app.tracking.details;

import com.galberio.mobile.android.util.Resource;

import androidx.compose.runtime.MutableState;
import app.state3.ImsCookieData;
import app.screen.compose.DataStateHolder;
import ims.StartupModelHolder;
import app.ship.StartupViewModel;
import app.account.ResultState;
import app.support.MenuAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClaimActionOrState implements Function0 {
    // 0 closes the menu and starts a claim, otherwise publishes the cookie data state.
    public final int variant;
    /**
     * Holds a MutableState for variant 0 and a Resource for any other variant. A value of the
     * wrong type makes invoke throw ClassCastException.
     */
    public final Object $it;
    /**
     * Holds a Function1 callback for variant 0 and a StartupViewModel otherwise.
     */
    public final Object $onClickMoreBar;

    public ClaimActionOrState(int variant, Object it, Object onClickMoreBar) {
        this.variant = variant;
        this.$it = it;
        this.$onClickMoreBar = onClickMoreBar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState menuVisible = (MutableState) this.$it;
                Function1 onAction = (Function1) this.$onClickMoreBar;
                // The menu is hidden first, so its visibility is already false when the callback
                // runs.
                menuVisible.setValue(Boolean.FALSE);
                onAction.invoke(MenuAction.MENU_START_CLAIM);
                return Unit.INSTANCE;
            default:
                Resource imsCookieData = (Resource) this.$it;
                StartupViewModel startupViewModel = (StartupViewModel) this.$onClickMoreBar;
                DataStateHolder baseState = new StartupModelHolder(0);
                // If getData() returns null, the getDataState call throws NullPointerException and
                // nothing is published.
                baseState.setState(((ImsCookieData) imsCookieData.getData()).getDataState());
                // Reads the current result before it is replaced.
                startupViewModel.imsCookieState.getValue();
                // A new ResultState object is built on every call, even when the data state is the
                // same as before.
                startupViewModel.imsCookieMutableState.setValue(new ResultState<>(baseState));
                return Unit.INSTANCE;
        }
    }
}
