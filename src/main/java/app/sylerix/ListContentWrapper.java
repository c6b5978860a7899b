/*
 * Redraws the delivery-alert select-all row whenever Compose invokes it. It uses a captured model,
 * enabled flag, item list, selection list and click handler. The incoming changed value is
 * discarded, and the stored flags with the low bit set are passed as the mask.
 */
package app.sylerix;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.Composer;

import app.emailalerts.update.EmailAlertViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListContentWrapper implements Function2 {
    public final EmailAlertViewModel model;
    public final boolean enabled;
    public final List items;
    /**
     * Passed by reference, not copied, so any change the row makes to it is seen by every holder
     * of the same list.
     */
    public final ArrayList selection;
    public final Function0 onClick;
    public final int flags;

    public ListContentWrapper(EmailAlertViewModel model, boolean enabled, List items, ArrayList selection, Function0 onClick, int flags) {
        this.model = model;
        this.enabled = enabled;
        this.items = items;
        this.selection = selection;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DeliveryAlertContent.selectAllRow(this.model, this.enabled, this.items, this.selection, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
