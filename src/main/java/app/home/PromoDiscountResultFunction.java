/*
 * Zero-argument action whose behaviour depends on variant. Variant 0 closes a menu by setting a
 * boolean state to false, then reports the copy-tracking-number action to a callback. Any other
 * variant turns a promo discount Resource into a Success or Error Resource wrapping
 * PromoDiscountData, with the response code taken from the second Resource.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import app.screen.compose.DataState;
import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.payment.checkout.model.PromoDiscountResponse;
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response;
import com.galberio.mobile.android.util.Resource;
import app.support.MenuAction;
import promo.PromoDiscountData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PromoDiscountResultFunction implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    public PromoDiscountResultFunction(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((MutableState) this.first).setValue(Boolean.FALSE);
                ((Function1) this.second).invoke(MenuAction.MENU_COPY_TRACKING_NO);
                return Unit.INSTANCE;
            default:
                Resource resource = (Resource) this.first;
                Resource result = (Resource) this.second;
                PromoDiscountData promoData = new PromoDiscountData((PromoDiscountResponse) resource.getData());
                PromoDiscountResponse data = (PromoDiscountResponse) resource.getData();
                // A null payload or a null inner response gives null errors, which counts as
                // success below, so Success can carry null data.
                Response response = data != null ? data.getResponse() : null;
                List errors = response != null ? response.getErrors() : null;
                // A null or empty error list means success. For example, an error list of size 2
                // yields an Error with only the first entry's message and code.
                if (errors == null || errors.isEmpty()) {
                    promoData.setDataState(DataState.SUCCESS);
                    promoData.data = data;
                    return new Resource.Success<>(result.getResponseCode(), promoData, null);
                }

                // The data field is left unset on this path; only the state is marked ERROR.
                promoData.setDataState(DataState.ERROR);
                return new Resource.Error<>(result.getResponseCode(), promoData, ((Errors) errors.get(0)).getMessage(), ((Errors) errors.get(0)).getCode());
        }
    }
}
