package app.tracking.details;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import F0.u0_2;
import gs.I_2;
import gs.h_2;
import app.support.MenuAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Handler for the share menu item.
 */
public final class ShareMenuAction implements Function0 {
    public final I_2 $scope;
    public final u0_2 $visibleState$delegate;
    public final Function1 $onSelected;
    public final UserDataPreference $preferences;

    public ShareMenuAction(I_2 scope, u0_2 visibleState, Function1 onSelected, UserDataPreference preferences) {
        this.$scope = scope;
        this.$visibleState$delegate = visibleState;
        this.$onSelected = onSelected;
        this.$preferences = preferences;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The tracking launch does not wait to finish, so closing the menu and dispatching the
        // action happen right away.
        h_2.b(this.$scope, null, null, new ShareOptionTracker(this.$preferences, null), 3);
        this.$visibleState$delegate.setValue(Boolean.FALSE);
        this.$onSelected.invoke(MenuAction.MENU_SHARE);
        return Unit.INSTANCE;
    }
}
