/*
 * Holds one of two click handlers chosen by kind. Kind 0 flips a Boolean MutableState and logs an
 * expand or collapse analytics event that matches the new value. Any other kind treats target as a
 * URL string and opens it through ExternalLinkOpener with extra as the Context.
 */
package claims.details.ui;

import android.content.Context;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import actions3.ClaimsViewModel;
import app.claims3.AnalyticsEvent;
import app.claims3.ClaimsEventTracker;
import app.support.ExternalLinkOpener;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleClaimInfoAction implements Function0 {
    /**
     * Kind fixes the types of target and extra: MutableState and ClaimsViewModel for 0, String and
     * Context otherwise.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public ToggleClaimInfoAction(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MutableState state = (MutableState) target;
                ClaimsViewModel viewModel = (ClaimsViewModel) extra;
                // The state must hold a non-null Boolean, or unboxing throws NullPointerException.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                // The value is read after the flip, so going from false to true logs the expand
                // event and going from true to false logs the collapse event.
                if (((Boolean) state.getValue()).booleanValue()) {
                    AnalyticsEvent event = AnalyticsEvent.E8_14_2_8_CLAIM_DETAILS_CLAIM_INFO_EXPAND_ICON;
                    // A null viewModel or user-data flow sends null user data with the event.
                    ClaimsEventTracker.track(event, viewModel != null && viewModel.getUserDataStateFlow() != null ? (UserDataPreference) viewModel.getUserDataStateFlow().getValue() : null);
                } else {
                    AnalyticsEvent event = AnalyticsEvent.E8_14_2_9_CLAIM_DETAILS_CLAIM_INFO_COLLAPSE_ICON;
                    ClaimsEventTracker.track(event, viewModel != null && viewModel.getUserDataStateFlow() != null ? (UserDataPreference) viewModel.getUserDataStateFlow().getValue() : null);
                }
                return Unit.INSTANCE;
            default:
                // Target must be a String and extra a Context, or the casts throw
                // ClassCastException.
                String url = (String) target;
                ExternalLinkOpener.open((Context) extra, url);
                return Unit.INSTANCE;
        }
    }
}
