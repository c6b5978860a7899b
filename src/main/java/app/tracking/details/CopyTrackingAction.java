/*
 * Click handler for the copy-tracking-number menu entry. It launches a CopyTrackingNumberEvent
 * built from the stored user preference in the given scope, then hides the menu and reports
 * MENU_COPY_TRACKING_NO to the menu callback.
 */
package app.tracking.details;

import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.support.MenuAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CopyTrackingAction implements Function0{
    public final CoroutineScope scope;
    public final MutableState menuVisible;
    public final Function1 onMenuAction;
    public final UserDataPreference preference;

    public CopyTrackingAction(CoroutineScope scope, MutableState menuVisible, Function1 onMenuAction, UserDataPreference preference) {
        this.scope = scope;
        this.menuVisible = menuVisible;
        this.onMenuAction = onMenuAction;
        this.preference = preference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The coroutine block ignores its scope argument and hands only the continuation to the
        // event's invoke.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> new CopyTrackingNumberEvent(this.preference).invoke(continuation), 3);
        Boolean hidden = Boolean.FALSE;
        // Writing false to the shared MutableState closes the menu. This happens after the launch
        // call returns.
        this.menuVisible.setValue(hidden);
        MenuAction action = MenuAction.MENU_COPY_TRACKING_NO;
        // The menu callback is told last, after the copy was started and the menu hidden.
        this.onMenuAction.invoke(action);
        return Unit.INSTANCE;
    }
}
