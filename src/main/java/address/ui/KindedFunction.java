/*
 * Zero-argument click callback whose two captured Object targets are read according to kind. Kind
 * 0 treats them as the label-created page state and its events, and asks the events to update the
 * total-charges breakdown visibility. Any other kind treats them as a one-argument function and a
 * promo card, and returns whatever invokeCardClick gives for them.
 */
package address.ui;

import com.galberio.mobile.android.util.adobetarget.AdobeBannerCardItemKt;
import com.galberio.mobile.android.util.adobetarget.PromoCard;

import app.labelpage.LabelCreatedPageState;
import app.label.ui.TorroTorCreatedPageUserEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KindedFunction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object target2;

    public KindedFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.target2 = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LabelCreatedPageState state = (LabelCreatedPageState) this.target;
                TorroTorCreatedPageUserEvents viewModel = (TorroTorCreatedPageUserEvents) this.target2;
                // Each tap opens the breakdown when it is closed and closes it when it is open.
                boolean isExpanded = state.isExpanded().getValue().booleanValue();
                viewModel.getOnUpdateTotalChargesBreakdownVisibility().invoke(!isExpanded);
                return Unit.INSTANCE;
            default:
                // The first target must be a Function1 and the second a PromoCard, or the casts
                // throw ClassCastException.
                return AdobeBannerCardItemKt.invokeCardClick((Function1) this.target, (PromoCard) this.target2);
        }
    }
}
