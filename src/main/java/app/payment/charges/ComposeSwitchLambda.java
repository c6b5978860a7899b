/*
 * One Compose callback class serving three small renderers, chosen by kind: 0 draws the address
 * row for a ShipModel, 1 draws the location type label for an AddressKeyFormatModel, and any other
 * kind shows the promo discount status for a ResultState.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;

import app.droplocation.DropLocationScreenKt;
import app.profile3.PaymentScreensKt;
import app.shipping2.ShipModel;

import app.account.ResultState;

import com.galberio.mobile.android.pelvavik.storelocatore.model.AddressKeyFormatModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambda implements Function2 {
    public final int kind;
    /**
     * Its runtime type must match the kind, because each branch casts it without a check; a
     * mismatch throws ClassCastException when invoke runs.
     */
    public final Object value;

    public ComposeSwitchLambda(int flags, int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                UserDetailsScreens.INSTANCE.renderAddressRow((ShipModel) this.value, (Composer) composerArg, changed);
                return unit;
            case 1:
                ((Integer) changedArg).intValue();
                int labelChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                DropLocationScreenKt.locationTypeLabel((AddressKeyFormatModel) this.value, (Composer) composerArg, labelChanged);
                return unit;
            // Every kind other than 0 and 1, such as 2 or -1, lands here and casts value to
            // ResultState.
            default:
                ((Integer) changedArg).intValue();
                int statusChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                PaymentScreensKt.ShowPromoDiscountStatus((ResultState) this.value, (Composer) composerArg, statusChanged);
                return unit;
        }
    }
}
