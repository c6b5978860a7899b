/*
 * Replays one of two small composables depending on kind. One is a delivery-alert cancel button
 * built from a Modifier and a click handler; the other is an address-form info row built from two
 * strings. The two Object fields hold the arguments for whichever kind was given, and each branch
 * drops the incoming changed value.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.shipping.address.AddressFormScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MixedContentWrapper implements Function2 {
    public final Object first;
    public final Object second;
    public final int kind;

    public MixedContentWrapper(Object first, int extra, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Modifier modifier = (Modifier) this.first;
                Function0 onClick = (Function0) this.second;
                // cancelButton takes the mask first and the composer second, ahead of its content
                // arguments.
                DeliveryAlertContent.cancelButton(updateChangedFlags, composer, modifier, onClick);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                String label = (String) this.first;
                String value = (String) this.second;
                // Uses a fixed constant through updateChangedFlags rather than 1.
                AddressFormScreens.InfoRow(label, value, composer2, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
        }
    }
}
