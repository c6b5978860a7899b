/*
 * Composable callback that redraws one enrollment row. It calls EnrollmentsUi.showEnrollmentRow
 * with the stored list state and index, the Composer it receives and fixed flags of 1, and it only
 * casts the Integer argument.
 */
package app.preferences.ui;

import app.settings.NotificationListState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotDismisser implements Function2 {
    public final NotificationListState slot;
    public final int index;

    public SlotDismisser(NotificationListState slot, int index, int i) {
        this.slot = slot;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        EnrollmentsUi.showEnrollmentRow(slot, index, composer, i);
        return Unit.INSTANCE;
    }
}
