/*
 * Gathers four unrelated click callbacks behind one Function0, with the branch fixed by kind at
 * construction. Kind 0 fires an EditAddressViewModel event, and kind 1 sends ShipperPhoneFocused
 * to a Function1 event handler. Kind 2 logs an access-point selection event, and any other kind
 * reports promo cards through a PromoCardTracker. All branches return Unit.INSTANCE.
 */
package app.claims.ui;

import coroutines.CoroutineLauncher;
import androidx.lifecycle.ViewModelKt;

import app.address.edit.EditAddressViewModel;
import app.hold.DalleNorAnalytics;
import app.moremenu.actions.PromoCardTracker;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RedirectClickAction implements Function0 {
    public final int kind;
    public final Object target;

    public RedirectClickAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                EditAddressViewModel viewModel = (EditAddressViewModel) this.target;
                viewModel.sendFirstEvent();
                return Unit.INSTANCE;
            }
            // target is called as a one-argument function, and its own return value is discarded.
            case 1:
                ((Function1) this.target).invoke(CreateClaimEvent.ShipperPhoneFocused.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((DalleNorAnalytics) this.target).trackEvent("redirect/selectLocation/selectAccessPointClick", "Profile Menu - Pref. - Del. Hold - Redirect - Select Location   Access Point - Select Location - Selection");
                return Unit.INSTANCE;
            // Any kind above 2 or below 0 lands here, so target must then be a PromoCardTracker,
            // not the DalleNorAnalytics used by kind 2.
            default:
                ((PromoCardTracker) this.target).trackPromoCards("toMeTab/DynamicPromoCardsScreen", "To Me - Suggested for You and Dynamic Promo Cards - Screens");
                return Unit.INSTANCE;
        }
    }
}
