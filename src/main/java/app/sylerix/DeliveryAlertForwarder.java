/*
 * Calls DeliveryAlertContent.alertSelectionRow again for one delivery alert, using the values
 * captured at construction and the Composer supplied at call time. The alert, enabled state,
 * index, context, item list and selection callback are final per instance, so a changed row needs
 * a new forwarder. The changed mask is always 1 through updateChangedFlags.
 */
package app.sylerix;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert;

import app.emailalerts.update.EmailAlertViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeliveryAlertForwarder implements Function2 {
    private final EmailAlertViewModel alertModel;
    private final DeliveryAlert alert;
    private final int index;
    private final Context context;
    private final List items;
    private final Function1 onSelect;
    private final boolean isEnabled;

    /**
     * isEnabled comes third here, the same position alertSelectionRow expects it in.
     */
    public DeliveryAlertForwarder(EmailAlertViewModel alertModel, DeliveryAlert alert, boolean isEnabled, int index, Context context, List items, Function1 onSelect, int unused) {
        this.alertModel = alertModel;
        this.alert = alert;
        this.isEnabled = isEnabled;
        this.index = index;
        this.context = context;
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        DeliveryAlertContent.alertSelectionRow(this.alertModel, this.alert, this.isEnabled, this.index, this.context, this.items, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
