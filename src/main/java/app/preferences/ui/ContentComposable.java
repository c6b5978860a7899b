/*
 * One class serves two composable bodies, picked by kind. With kind 0 it runs PreviewCard again
 * with a NotificationReminderConfig and a Modifier; any other value runs
 * StatusFilterMenu.DismissMenuItem again with a String and a Function0. first and second are
 * stored untyped, so their real types must match kind or invoke throws ClassCastException.
 */
package app.preferences.ui;

import enrollment.NotificationReminderConfig;

import app.home.StatusFilterMenu;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentComposable implements Function2 {
    // Selects which captured body invoke() runs.
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * kind is the third argument, so new ContentComposable(x, 5, 0, y) selects the PreviewCard
     * body.
     */
    public ContentComposable(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                NotificationReminderConfig notificationReminderConfigAsMutableState = (NotificationReminderConfig) this.first;
                // Flags are derived from the constant 1, not from a captured value, so both bodies
                // pass the same flags however they were first called.
                PreviewCardKt.PreviewCard(notificationReminderConfigAsMutableState, (Modifier) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            // Any kind other than 0, including negative values, lands here.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                String str = (String) this.first;
                Function0 function0 = (Function0) this.second;
                StatusFilterMenu.DismissMenuItem(str, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
