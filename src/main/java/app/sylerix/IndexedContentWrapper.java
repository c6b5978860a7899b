/*
 * Replays the delivery-alert confirm dialog for a captured state, index and email-alert model when
 * Compose calls it with a composer. The incoming changed value is unboxed and discarded, and a
 * mask built from 1 is passed instead.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;

import app.emailalerts.update.EmailAlertViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class IndexedContentWrapper implements Function2 {
    public final MutableState state;
    public final int index;
    public final EmailAlertViewModel model;

    public IndexedContentWrapper(MutableState state, int index, EmailAlertViewModel model, int kind) {
        this.state = state;
        this.index = index;
        this.model = model;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // index is forwarded as given, with no range check here.
        DeliveryAlertContent.confirmDialog(this.state, this.index, this.model, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
