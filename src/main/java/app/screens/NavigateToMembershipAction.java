/*
 * Holds three no-argument callbacks, chosen by kind. Kind 0 hands a FocusRequester to E_2.b, kind
 * 1 forwards to a wrapped Function0, and any other kind navigates to the select-another-membership
 * screen.
 */
package app.screens;

import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.FocusRequester;

import androidx.navigation.NavHostController;

import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToMembershipAction implements Function0 {

    // Selects which of the three actions this instance runs.
    public final int kind;
    public final Object owner;

    public NavigateToMembershipAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                E_2.b((FocusRequester) owner);
                return Unit.INSTANCE;
            // The wrapped callback's return value is dropped, and Unit is returned instead.
            case 1:
                ((Function0) owner).invoke();
                return Unit.INSTANCE;
            // Every kind other than 0 or 1 lands here, and the owner must then be a
            // NavHostController.
            default:
                ((NavHostController) owner).navigate(MembershipDetailsDestination.SelectAnotherMembershipScreen.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
