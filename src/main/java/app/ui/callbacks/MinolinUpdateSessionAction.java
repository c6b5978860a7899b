/*
 * Runs one of three callbacks by kind. Kind 0 handles a successful MINOLIN update-session
 * response. It logs the payload, and when a response is present it passes the session items to the
 * SessionManager singleton's updateSessions and sets AppConfig.minolinSessionReady. Kind 1 sets a
 * MutableState to false, and any other kind logs a premium auto-renew screen event.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import app.drabenor.MinolinResponseData;
import app.shipping2.SessionManager;
import app.support.AppConfig;
import app.support.Logger2;
import premiumupgrade2.PremiumUpgradeTracker;

import com.galberio.mobile.android.ship.minolin.model.MINOLINSessionResponse;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MinolinUpdateSessionAction implements Function0 {
    public final int kind;
    public final Object target;

    public MinolinUpdateSessionAction(Object obj, int i) {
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
                // A null response is printed as the text null, so this line is logged on every
                // kind 0 call.
                Logger2.log("MINOLIN api success : " + ((Object) ((MinolinResponseData) resource.getData()).data));
                MinolinResponseData minolinResponseData = (MinolinResponseData) resource.getData();
                MINOLINSessionResponse sessionResponse = minolinResponseData.data;
                if (sessionResponse != null) {
                    Object lazyInstance = SessionManager.SessionManagerHolder.INSTANCE.getSessionLazy();
                    // Unlike the session-create callback, this path never builds new session data.
                    // It calls updateSessions without checking what the singleton already holds.
                    SessionManager.SessionManagerHolder.INSTANCE.getInstance().updateSessions(sessionResponse != null ? sessionResponse.getSessionItems() : null);
                    // Set only inside the non-null branch, so an empty response leaves the flag as
                    // it was.
                    AppConfig.minolinSessionReady = true;
                }
                // This trace is recorded whether or not a response was present.
                app.nav.Logger2.startTrace("MINOLIN Update Session API Success").stop();
                return Unit.INSTANCE;
            }
            // Kind 1 expects a MutableState of Boolean and always writes false.
            case 1:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 lands here, so target must be a PremiumUpgradeTracker.
            default:
                ((PremiumUpgradeTracker) obj).logPremiumEvent("PremiumAutoRenewScreen", "MC Premium - Auto Renew - Screen");
                return Unit.INSTANCE;
        }
    }
}
