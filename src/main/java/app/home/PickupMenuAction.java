/*
 * No-argument callback with two behaviours chosen by kind; the visible, callback and text fields
 * hold different types in each. Kind 0 closes a menu and reports MENU_SCHEDULE_PICKUP with a
 * string. Any other kind passes a block that runs ConfirmYesAction for the user data to
 * CoroutineLauncher.launch with the given scope, then calls a completion callback.
 */
package app.home;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.support.MenuOption;
import app.brineren.ConfirmYesAction;
import kotlin.coroutines.Continuation;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class PickupMenuAction implements Function0 {
    public PickupMenuAction(Object visible, Function callback, Object text, int kind) {
        this.kind = kind;
        this.visible = visible;
        this.callback = callback;
        this.text = text;

    }

    @Override
    public final Object invoke() {
        // kind selects which of the combined actions runs
        switch(this.kind) {
            case 0: {
                MutableState visibleState = (MutableState)this.visible;
                Function2 onMenuClick = (Function2)this.callback;
                String value = (String)this.text;
                // The menu is hidden first, so the click handler runs with the menu already marked
                // closed.
                visibleState.setValue(Boolean.FALSE);
                onMenuClick.invoke(value, MenuOption.MENU_SCHEDULE_PICKUP);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope scope = (CoroutineScope)this.visible;
                Function0 onDone = (Function0)this.callback;
                UserDataPreference userData = (UserDataPreference)this.text;
                // The block ignores its scope and continuation arguments; it only runs the action
                // and returns Unit.
                Function2<CoroutineScope, Continuation<? super Unit>, Object> action = (scope1, continuation) -> { new ConfirmYesAction(userData).run(); return Unit.INSTANCE; };
                CoroutineLauncher.launch(scope, null, null, action, 3);
                // onDone is called once launch returns; nothing here waits for the block to
                // complete.
                onDone.invoke();
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final Object visible;
    public final Function callback;
    public final Object text;
}
