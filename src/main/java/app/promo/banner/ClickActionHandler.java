/*
 * No-argument Kotlin function that runs one of four click actions, picked by kind, from the target
 * and argument stored at construction. Kind 0 passes a Feature06 to a callback. Kind 1 hides the
 * keyboard and clears focus. Kind 2 tracks a claim-details back-arrow event, then navigates back.
 * Any other kind opens an external link from a Context and a String. Each branch casts target and
 * argument to its own types, so they must match kind.
 */
package app.promo.banner;

import androidx.compose.ui.focus.FocusManager;
import androidx.navigation.NavController;
import android.content.Context;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.startup.datamodel.Feature06;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import actions3.ClaimsViewModel;
import app.claims3.AnalyticsEvent;
import app.claims3.ClaimsEventTracker;
import app.support.ExternalLinkOpener;

public final class ClickActionHandler implements Function0 {
    public final Object target;
    public final Object argument;

    public final int kind;

    public ClickActionHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((Function1) target).invoke((Feature06) this.argument);
                return Unit.INSTANCE;
            }
            case 1: {
                SoftwareKeyboardController listener = (SoftwareKeyboardController) target;
                FocusManager node = (FocusManager) this.argument;
                // The keyboard controller may be null, in which case hiding is skipped; the focus
                // manager gets no null check.
                if (listener != null) {
                    listener.hide();
                }
                // Passing false clears focus without forcing it, so a component that has captured
                // focus can keep it.
                node.clearFocus(false);
                return Unit.INSTANCE;
            }
            case 2: {
                NavController nav = (NavHostController) target;
                ClaimsViewModel vm = (ClaimsViewModel) this.argument;
                AnalyticsEvent event = AnalyticsEvent.E8_14_2_22_CLAIM_DETAILS_BACK_ARROW_CLICK;
                // user stays null when the view model or its state holder is null, and the event
                // is still tracked with that null user.
                UserDataPreference user = null;
                if (vm != null) {
                    // The state's value is read once here, not observed, so later changes do not
                    // affect this click.
                    MutableState state = (MutableState) vm.getUserDataStateFlow();
                    if (state != null) {
                        user = (UserDataPreference) state.getValue();
                    }
                }
                ClaimsEventTracker.track(event, user);
                nav.popBackStack();
                return Unit.INSTANCE;
            }
            default: {
                ExternalLinkOpener.open((Context) target, (String) this.argument);
                return Unit.INSTANCE;
            }
        }
    }
}
