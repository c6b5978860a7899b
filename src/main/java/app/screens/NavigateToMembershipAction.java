package app.screens;

import androidx.compose.ui.focus.E_2;

import W2.c0_2;

import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 clears focus, kind 1 runs a callback, and any other kind opens the select-membership
 * screen.
 */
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
                E_2.b((E_2) owner);
                return Unit.a;
            case 1:
                ((Function0) owner).invoke();
                return Unit.a;
            default:
                // The trailing 6 marks the unset optional arguments as defaults.
                W2.m.u((c0_2) owner, MembershipDetailsDestination.SelectAnotherMembershipScreen.INSTANCE, null, 6);
                return Unit.a;
        }
    }
}
