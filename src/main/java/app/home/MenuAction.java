/*
 * No-argument menu callback whose three Object fields are read as different types depending on
 * kind. Kind 0 treats them as a visibility state, a two-argument click handler and a string. Any
 * other kind treats them as a coroutine scope, a navigation controller and a shipping notification
 * state.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.shipping.SendAnalyticsCoroutine;
import app.additionaloptions.ShippingNotificationState;
import app.support.MenuOption;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

public final class MenuAction implements Function0 {
    public MenuAction(Object visible, Object callback, Object text, int kind) {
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
                // The menu is hidden before the click handler runs, so the handler sees it already
                // closed. The handler receives the string together with MENU_GET_LABEL.
                visibleState.setValue(Boolean.FALSE);
                onMenuClick.invoke(value, MenuOption.MENU_GET_LABEL);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope scope = (CoroutineScope)this.visible;
                NavHostController navController = (NavHostController)this.callback;
                ShippingNotificationState state = (ShippingNotificationState)this.text;
                // The analytics block is passed to the launcher before navigateUp is called, so
                // that call happens while this screen is still the current destination.
                CoroutineLauncher.launch(scope, null, null, new SendAnalyticsCoroutine(state), 3);
                navController.navigateUp();
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final Object visible;
    public final Object callback;
    public final Object text;
}
