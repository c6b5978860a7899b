/*
 * Groups four callbacks keyed by kind. Kind 0 handles a successful MINOLIN session response. It
 * logs the payload, and when a response is present it either creates the shared SessionManager
 * session data from its session items or updates the existing sessions. It then sets
 * AppConfig.minolinSessionReady and records a trace. Kind 1 clears isConfirmed on a
 * ChangeDeliveryViewModel, kind 2 logs a premium checkout event, and any other kind sets a
 * MutableState to false.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import app.changedelivery.ChangeDeliveryViewModel;
import app.drabenor.MinolinResponseData;
import app.shipping2.SessionManager;
import app.shipping2.ShipmentData2;
import app.support.AppConfig;
import app.support.Logger2;
import premiumupgrade2.PremiumUpgradeTracker;

import com.galberio.mobile.android.ship.minolin.model.MINOLINSessionResponse;
import com.galberio.mobile.android.ship.minolin.model.SessionItems;
import com.galberio.mobile.android.util.Resource;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MinolinSessionAction implements Function0 {
    public final int kind;
    public final Object target;

    public MinolinSessionAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                Resource resource = (Resource) obj;
                // String concatenation prints null when the response is absent, so this line is
                // logged even when no session work follows.
                Logger2.log("MINOLIN api success : " + ((Object) ((MinolinResponseData) resource.getData()).data));
                MinolinResponseData minolinResponseData = (MinolinResponseData) resource.getData();
                MINOLINSessionResponse sessionResponse = minolinResponseData.data;
                if (sessionResponse != null) {
                    Object lazyInstance = SessionManager.sessionLazy;
                    // A null sessionData is treated the same as a null minolinData, and both take
                    // the create path.
                    ShipmentData2 sessionData = SessionManager.SessionManagerHolder.getInstance().sessionData;
                    // Creates the session data on first use, otherwise updates the stored sessions.
                    if ((sessionData != null ? sessionData.minolinData : null) == null) {
                        List<SessionItems> sessionItems;
                        // For example, a response with two session items yields a new
                        // ShipmentData2 whose first argument is a mutable copy of those two items.
                        // A null items list passes null instead.
                        SessionManager.SessionManagerHolder.getInstance().sessionData = new ShipmentData2(sessionResponse != null && (sessionItems = sessionResponse.getSessionItems()) != null ? kotlin.collections.CollectionsKt.toMutableList((Collection) sessionItems) : null, null, null, 14);
                    } else {
                        // Reached only when minolinData is already set; updateSessions receives
                        // the raw items list, which may be null.
                        SessionManager.SessionManagerHolder.getInstance().updateSessions(sessionResponse != null ? sessionResponse.getSessionItems() : null);
                    }
                    // Set only when a response was present, so a null payload leaves the ready
                    // flag untouched.
                    AppConfig.minolinSessionReady = true;
                }
                // This trace is recorded whether or not session data was present.
                app.nav.Logger2.startTrace("MINOLIN Store Session API Success").stop();
                return Unit.INSTANCE;
            }
            // Writes false rather than toggling, so calling it again changes nothing.
            case 1:
                ((ChangeDeliveryViewModel) obj).isConfirmed.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ((PremiumUpgradeTracker) obj).trackPremiumEvent("RalvaBex/Submit/Promo", "MC Premium - Checkout Page  - Confirm & Pay CTA  - With Promo - Select");
                return Unit.INSTANCE;
            // Any kind other than 0 to 2 lands here, so target must be a MutableState that accepts
            // a Boolean.
            default:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
