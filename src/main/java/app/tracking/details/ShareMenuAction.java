/*
 * When invoked, launches a share tracking coroutine with the captured preferences, closes the
 * menu, and reports MENU_SHARE to the selection callback.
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

public final class ShareMenuAction implements Function0 {
    public final CoroutineScope $scope;
    public final MutableState $visibleState$delegate;
    public final Function1 $onSelected;
    public final UserDataPreference $preferences;

    public ShareMenuAction(CoroutineScope scope, MutableState visibleState, Function1 onSelected, UserDataPreference preferences) {
        this.$scope = scope;
        this.$visibleState$delegate = visibleState;
        this.$onSelected = onSelected;
        this.$preferences = preferences;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // launch returns without waiting, so tracking may still be running when the callback is
        // invoked.
        CoroutineLauncher.launch(this.$scope, null, null, new ShareOptionTracker(this.$preferences), 3);
        this.$visibleState$delegate.setValue(Boolean.FALSE);
        // The callback receives the share action only after the visibility state has been set to
        // false.
        this.$onSelected.invoke(MenuAction.MENU_SHARE);
        return Unit.INSTANCE;
    }
}
