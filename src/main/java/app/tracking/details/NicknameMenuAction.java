/*
 * When invoked, starts a coroutine that records an add-nickname tracking event with the captured
 * preferences, hides the menu, and passes MENU_ADD_NICKNAME to the selection callback.
 */
package app.tracking.details;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;
import app.support.MenuAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NicknameMenuAction implements Function0 {
    public final CoroutineScope $scope;
    public final MutableState $visibleState$delegate;
    public final Function1 $onSelected;
    public final UserDataPreference $preferences;

    public NicknameMenuAction(CoroutineScope scope, MutableState visibleState, Function1 onSelected, UserDataPreference preferences) {
        this.$scope = scope;
        this.$visibleState$delegate = visibleState;
        this.$onSelected = onSelected;
        this.$preferences = preferences;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // launch does not wait for the coroutine, so the event may still be pending when the menu
        // closes and the callback runs. The lambda ignores its scope parameter and passes only the
        // continuation on.
        CoroutineLauncher.launch(this.$scope, null, null, (scope1, continuation) -> new AddNicknameTrackingEvent(this.$preferences).invoke(continuation), 3);
        // Hiding comes before the callback, so the callback always sees the menu already closed.
        this.$visibleState$delegate.setValue(Boolean.FALSE);
        this.$onSelected.invoke(MenuAction.MENU_ADD_NICKNAME);
        return Unit.INSTANCE;
    }
}
