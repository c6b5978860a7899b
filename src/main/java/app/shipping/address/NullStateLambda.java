/*
 * A no-argument callback that reads AddressFormScreensKt.getLocalShipmentDetails() and then
 * returns null, whatever that call yields.
 */
package app.shipping.address;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

public final class NullStateLambda implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ProvidableCompositionLocal mDetails = AddressFormScreensKt.getLocalShipmentDetails();
        return null;
    }
}
