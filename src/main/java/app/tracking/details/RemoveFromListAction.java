/*
 * When invoked, launches a hide-from-list tracking coroutine with the captured preferences, closes
 * the menu, and passes MENU_REMOVE_FROM_LIST to the selection callback.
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

public final class RemoveFromListAction implements Function0 {
    public final CoroutineScope $scope;
    public final MutableState $visibleState$delegate;
    public final Function1 $onSelected;
    public final UserDataPreference $preferences;

    public RemoveFromListAction(CoroutineScope scope, MutableState visibleState, Function1 onSelected, UserDataPreference preferences) {
        this.$scope = scope;
        this.$visibleState$delegate = visibleState;
        this.$onSelected = onSelected;
        this.$preferences = preferences;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The tracker runs in the captured scope without being awaited, so the steps below run
        // before it finishes.
        CoroutineLauncher.launch(this.$scope, null, null, new HideFromListTracker(this.$preferences), 3);
        // Closing comes before the callback, matching the other menu actions here.
        this.$visibleState$delegate.setValue(Boolean.FALSE);
        this.$onSelected.invoke(MenuAction.MENU_REMOVE_FROM_LIST);
        return Unit.INSTANCE;
    }
}
