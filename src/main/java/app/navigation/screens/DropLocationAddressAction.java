/*
 * A no-argument action with two behaviors, picked by the constructor used. Mode 0 sets a boolean
 * state to false and then calls PaymentScreens.finishWithResult with an empty string. Mode 1 logs
 * a store locator event and opens a map for a drop location's full address.
 */
package app.navigation.screens;

import androidx.compose.runtime.MutableState;
import app.droplocation.DropLocationScreenKt;
import app.storelocator.analytics.StoreLocatorTracking;

import android.content.Context;

import com.galberio.mobile.android.pelvavik.storelocatore.model.AddressKeyFormatModel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DropLocationAddressAction implements Function0 {
    public final Context context;
    /**
     * Holds a MutableState in mode 0 and a DropLocationModel in mode 1; invoke casts it according
     * to x.
     */
    public final Object target;
    // Selects which action this lambda runs.
    public final int x;

    public DropLocationAddressAction(MutableState mutableState2, Context context) {
        this.x = 0;
        this.target = mutableState2;
        this.context = context;
    }

    public DropLocationAddressAction(Context context, DropLocationModel dropLocationModel) {
        this.x = 1;
        this.context = context;
        this.target = dropLocationModel;
    }

    @Override
    public final Object invoke() {
        switch (this.x) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                PaymentScreens.finishWithResult(this.context, "");
                break;
            default:
                // The event is logged before the address is read, so it is recorded even when no
                // address is found.
                StoreLocatorTracking.trackEventOrDefault(16, null, 6);
                // Defaults to an empty string, so openMapLocation always gets a non-null address
                // when the format model or its full address is null.
                String str = "";
                AddressKeyFormatModel addressKeyFormat = ((DropLocationModel) this.target).getAddressKeyFormat();
                if (addressKeyFormat != null) {
                    String fullAddress = addressKeyFormat.getFullAddress();
                    if (fullAddress != null) {
                        str = fullAddress;
                    }
                }
                DropLocationScreenKt.openMapLocation(this.context, str);
                break;
        }
        return Unit.INSTANCE;
    }
}
