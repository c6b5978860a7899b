/*
 * Captures a FieldCallback, an alert index, a Context, a DeliveryAlert, its label and the alert
 * view model. When invoked by Compose, it draws DeliveryAlertComposables.alertItem with them. All
 * values are fixed at construction, so a changed alert needs a new instance.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import app.address.FieldCallback;

import app.flags.PhoneAlertViewModel;

import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeliveryAlertContent implements Function2 {
    public final FieldCallback callback;
    public final int alertIndex;
    public final Context context;
    public final DeliveryAlert deliveryAlert;

    public final String alertLabel;
    public final PhoneAlertViewModel viewModel;

    public DeliveryAlertContent(FieldCallback callback, int alertIndex, Context context, DeliveryAlert deliveryAlert, String alertLabel, PhoneAlertViewModel viewModel, int i) {
        this.callback = callback;
        this.alertIndex = alertIndex;
        this.context = context;
        this.deliveryAlert = deliveryAlert;
        this.alertLabel = alertLabel;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // Flags come from the constant 1 rather than any stored value; the Composer is cast inline
        // in the call below.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        DeliveryAlertComposables.alertItem(this.callback, this.alertIndex, this.context, this.deliveryAlert, this.alertLabel, this.viewModel, (Composer) composerObject, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
