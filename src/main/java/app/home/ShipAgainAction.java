/*
 * No-argument callback with two behaviours chosen by kind; the enabled, callback and userData
 * fields hold different types in each. Kind 0 treats them as a menu visibility state, a
 * two-argument click handler and a string, closes the menu and reports MENU_SHIP_AGAIN. Any other
 * kind treats them as a coroutine scope, a completion callback and user data, and passes a block
 * running ConfirmNoAction to CoroutineLauncher.launch.
 */
package app.home;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.support.MenuOption;
import app.brineren.ConfirmNoAction;
import kotlin.coroutines.Continuation;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class ShipAgainAction implements Function0 {
    public ShipAgainAction(Object enabled, Function callback, Object userData, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.callback = callback;
        this.userData = userData;
    }

    @Override
    public final Object invoke() {
        // kind selects which of the combined actions runs
        switch(this.kind) {
            case 0: {
                MutableState visibleState = (MutableState)this.enabled;
                Function2 onMenuClick = (Function2)this.callback;
                String value = (String)this.userData;
                // The menu state is cleared before the handler runs, so the handler does not see
                // the menu open during this call.
                visibleState.setValue(Boolean.FALSE);
                onMenuClick.invoke(value, MenuOption.MENU_SHIP_AGAIN);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope scope = (CoroutineScope)this.enabled;
                Function0 onDone = (Function0)this.callback;
                UserDataPreference preference = (UserDataPreference)this.userData;
                Function2<CoroutineScope, Continuation<? super Unit>, Object> action = (scope1, continuation) -> { new ConfirmNoAction(preference).run(); return Unit.INSTANCE; };
                CoroutineLauncher.launch(scope, null, null, action, 3);
                // onDone is called as soon as launch returns; nothing here waits for the
                // ConfirmNoAction block.
                onDone.invoke();
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final Object enabled;
    public final Function callback;
    public final Object userData;
}
