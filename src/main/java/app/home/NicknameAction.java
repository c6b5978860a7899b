/*
 * Navigates to tracking details for the held string, using the nickname of the first shipment in
 * the held list.
 */
package app.home;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import com.galberio.mobile.android.tracking.home.model.ToMeShipments;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NicknameAction implements Function0 {
    public final List f$0;
    public final String f$1;
    public final NavController f$2;

    public NicknameAction(NavController navController, String str, List list) {
        this.f$0 = list;
        this.f$1 = str;
        this.f$2 = navController;
    }

    @Override
    public final Object invoke() {
        // The list must be non-empty and its first item a ToMeShipments; for the standard list
        // types, an empty list makes get(0) throw IndexOutOfBoundsException.
        String nickname = ((ToMeShipments) this.f$0.get(0)).getNickname();
        String str = this.f$1;
        NavController navController = this.f$2;
        // The controller is cast to NavHostController, so a plain NavController instance would
        // throw ClassCastException here.
        ToMeShipmentsScreen.navigateToTrackingDetails((NavHostController) navController, str, nickname);
        return Unit.INSTANCE;
    }
}
