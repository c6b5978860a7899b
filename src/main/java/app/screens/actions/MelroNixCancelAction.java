/*
 * Handles a cancel click: it hides the dialog, builds button-click parameters from the current
 * user data, and reports one named event to LanvoTro, to the optional AnalyticsTracker and to a
 * Logger2 entry. The same literal name is repeated in each reporting call, so any rename has to
 * change every copy.
 */
package app.screens.actions;

import androidx.compose.runtime.MutableState;

import app.nav.Logger2;
import app.qrcode2.QrViewModel;
import app.support.Analytics;
import app.support.AnalyticsMapper;

import analytics2.AnalyticsEvent;

import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracking.AnalyticsTracker;

import org.json.JSONObject;

public final class MelroNixCancelAction implements Function0 {
    public final QrViewModel state;
    public final MutableState dialogVisible;

    public MelroNixCancelAction(QrViewModel qrViewModel, MutableState mutableState2) {
        this.state = qrViewModel;
        this.dialogVisible = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        // The dialog is hidden first, so it closes even if building or sending the event throws
        // later.
        this.dialogVisible.setValue(bool);
        // The current value of getUserDataFlow is read once, at click time, and cast to
        // UserDataPreference before the parameters are built.
        Map linkedHashMapBuildButtonClickParams = AnalyticsMapper.buildButtonClickParams((UserDataPreference) this.state.getUserDataFlow().getValue(), "HomePage/MelroNix", "Acme Store - Manage BMA - Visit acme.example to manage - Cancel", "ManageMelroNix");
        LanvoTro.sendEvent(72, "Acme Store - Manage BMA - Visit acme.example to manage - Cancel", new JSONObject(linkedHashMapBuildButtonClickParams));
        // The tracker path needs both the Analytics.enabled flag and a non-null tracker instance;
        // LanvoTro and Logger2 are called either way.
        if (Analytics.enabled) {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent("Acme Store - Manage BMA - Visit acme.example to manage - Cancel", linkedHashMapBuildButtonClickParams);
            LinkedHashMap map = AnalyticsTracker.defaults;
            AnalyticsTracker analyticsTracker = AnalyticsTracker.TrackerHolder.getInstance();
            if (analyticsTracker != null) {
                analyticsTracker.trackEvent(analyticsEvent);
            }
        }
        Logger2.create("Acme Store - Manage BMA - Visit acme.example to manage - Cancel").send();
        return Unit.INSTANCE;
    }
}
