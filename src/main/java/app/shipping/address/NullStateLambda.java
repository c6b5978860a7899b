package app.shipping.address;

import F0.S_2;

import kotlin.jvm.functions.Function0;

/**
 * Reads the shipment-details local and then always returns null.
 */
public final class NullStateLambda implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        S_2 mDetails = AddressFormScreens.LocalShipmentDetails;
        return null;
    }
}
