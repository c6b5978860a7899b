/*
 * Handles a proceed click: it opens an external web page, hides the dialog and reports a proceed
 * event. The reporting follows the same steps as MelroNixCancelAction and differs only in the
 * event name: LanvoTro first, then AnalyticsTracker when enabled, then Logger2.
 */
package app.screens.actions;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.nav.Logger2;
import app.qrcode2.QrViewModel;
import app.support.Analytics;
import app.support.AnalyticsMapper;
import app.support.ExternalLinkOpener;

import analytics2.AnalyticsEvent;

import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracking.AnalyticsTracker;

import org.json.JSONObject;

public final class MelroNixManageAction implements Function0 {
    /**
     * The context is used only to open the link and is not part of the reported parameters.
     */
    public final Context context;
    public final QrViewModel state;
    public final MutableState dialogVisible;

    public MelroNixManageAction(Context context, QrViewModel qrViewModel, MutableState mutableState2) {
        this.context = context;
        this.state = qrViewModel;
        this.dialogVisible = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context = this.context;
        // The link opens before the dialog flag is cleared and before any reporting, so an
        // exception while opening it stops all the remaining steps.
        ExternalLinkOpener.open(context, "https://www.acme.example/");
        Boolean bool = Boolean.FALSE;
        this.dialogVisible.setValue(bool);
        // One parameter map is shared by LanvoTro and the tracker. The event name string must
        // match in all four calls to keep the reports aligned.
        Map linkedHashMapBuildButtonClickParams = AnalyticsMapper.buildButtonClickParams((UserDataPreference) this.state.getUserDataFlow().getValue(), "HomePage/MelroNix", "Acme Store - Manage BMA - Visit acme.example to manage - Proceed", "ManageMelroNix");
        LanvoTro.sendEvent(72, "Acme Store - Manage BMA - Visit acme.example to manage - Proceed", new JSONObject(linkedHashMapBuildButtonClickParams));
        // LanvoTro is called unconditionally, but this tracker branch runs only while
        // Analytics.enabled is set.
        if (Analytics.enabled) {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent("Acme Store - Manage BMA - Visit acme.example to manage - Proceed", linkedHashMapBuildButtonClickParams);
            LinkedHashMap map = AnalyticsTracker.defaults;
            AnalyticsTracker analyticsTracker = AnalyticsTracker.TrackerHolder.getInstance();
            // A missing tracker instance skips this sink, while LanvoTro and the logger still
            // fire.
            if (analyticsTracker != null) {
                analyticsTracker.trackEvent(analyticsEvent);
            }
        }
        Logger2.create("Acme Store - Manage BMA - Visit acme.example to manage - Proceed").send();
        return Unit.INSTANCE;
    }
}
