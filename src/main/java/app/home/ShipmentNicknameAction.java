/*
 * Click action that opens tracking details for a stored tracking number, passing the nickname of
 * the first shipment in a stored list.
 */
package app.home;

import com.galberio.mobile.android.tracking.home.model.ToMeShipments;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShipmentNicknameAction implements Function0 {
    public final NavController navController;
    public final String trackingNumber;
    public final List shipments;

    public ShipmentNicknameAction(NavController navController, String str, List list) {
        this.navController = navController;
        this.trackingNumber = str;
        this.shipments = list;
    }

    @Override
    public final Object invoke() {
        // The list must be non-empty and its first item a ToMeShipments, and the controller must
        // be a NavHostController, or this line throws.
        ToMeShipmentsScreen.navigateToTrackingDetails((NavHostController) this.navController, this.trackingNumber, ((ToMeShipments) this.shipments.get(0)).getNickname());
        return Unit.INSTANCE;
    }
}
