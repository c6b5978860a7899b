/*
 * Runs one of two click actions on a captured target, chosen by variant. Variant 0 treats the
 * target as a NavController and navigates to SelectAnotherMembershipScreen. Any other variant
 * treats it as an E0_2 and updates its selection. A target of the wrong type for the variant fails
 * with ClassCastException.
 */
package app.preferences.ui;

import androidx.navigation.NavController;
import androidx.compose.foundation.text.selection.E0_2;

import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;

import q1.q0_2;
import q1.r0_2;

import v1.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationActionLambda3 implements Function0 {
    public final int variant;
    public final Object $target;

    public NavigationActionLambda3(Object target, int n10) {
        this.variant = n10;
        this.$target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((NavController) this.$target).navigate(MembershipDetailsDestination.SelectAnotherMembershipScreen.INSTANCE);
                return Unit.INSTANCE;
            default: {
                // Selects the whole text and records the new selection.
                E0_2 selectionMenu = (E0_2) this.$target;
                // The range passed to E0_2.e runs from 0 to the length of m().a.b; for a
                // 5-character value that is 0 to 5.
                I_2 newValue = E0_2.e(selectionMenu.m().a,
                        r0_2.a(0, selectionMenu.m().a.b.length()));
                // Callback c receives the new value before fields x and v are updated and before
                // h(true) is called.
                selectionMenu.c.invoke(newValue);
                long selection = newValue.b;
                selectionMenu.x = new q0_2(selection);
                selectionMenu.v = I_2.b(selectionMenu.v, null, selection, 5);
                selectionMenu.h(true);
                return Unit.INSTANCE;
            }
        }
    }
}
