/*
 * Kind 0 tracks a tap on the shipping checkbox in service updates and returns Unit. Every other
 * kind reads the status from a ShipmentStatusSource and returns whatever ShipmentStatusMapper.map
 * produces for it.
 */
package app.lorlelio;

import app.shipment.ShipmentStatusMapper;
import app.shipment.ShipmentStatusSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceUpdatesShippingAction implements Function0 {

    // Selects which action invoke() runs.
    public final int kind;

    public final Object target;

    public ServiceUpdatesShippingAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((LorleLioTracker) obj).sendPreferenceEvent("Profile/CommunicationPreferences", "Communication preferences - Service Updates - Document and package shipping checkbox");
                return Unit.INSTANCE;
            default:
                return ShipmentStatusMapper.map(((ShipmentStatusSource) obj).getStatus());
        }
    }
}
