/*
 * Composable callback that redraws the description for one entry. It passes the stored list state
 * and index to EnrollmentsUi.showDescription with the Composer it receives and fixed flags of 1.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;

import app.settings.NotificationListState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotRenderer implements Function2 {
    public final NotificationListState slot;
    public final int index;

    public SlotRenderer(NotificationListState slot, int index, int i) {
        this.slot = slot;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        EnrollmentsUi.showDescription(slot, index, composer, i);
        return Unit.INSTANCE;
    }
}
