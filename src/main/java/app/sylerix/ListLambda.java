/*
 * Re-runs the alerts list composable with the captured selection list, view model, enabled flag,
 * Context, items and change callback. Compose calls invoke with a Composer and a changed mask, and
 * the stored changedFlags rather than that mask drives the restart.
 */
package app.sylerix;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.emailalerts.update.EmailAlertViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListLambda implements Function2 {
    public final ArrayList selection;
    public final EmailAlertViewModel state;
    public final boolean enabled;
    public final Context context;
    public final List items;
    public final Function1 onChange;
    /**
     * The mask as it was when the composable was first called.
     */
    public final int changedFlags;

    public ListLambda(ArrayList selection, EmailAlertViewModel state, boolean enabled, Context context, List items, Function1 onChange, int changedFlags) {
        this.selection = selection;
        this.state = state;
        this.enabled = enabled;
        this.context = context;
        this.items = items;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        int intValue = ((Number) o2).intValue();
        // changedFlags gets its lowest bit set before updateChangedFlags, so a stored mask of 6
        // becomes 7.
        DeliveryAlertContent.alertsListView(this.selection, this.state, this.enabled, this.context, this.items, this.onChange, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
