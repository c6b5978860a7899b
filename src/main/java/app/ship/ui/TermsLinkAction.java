/*
 * Opens the terms URL taken from the DisplayableStrings held in a MutableState, then records the
 * action. invoke reads the state at click time, so it uses whatever strings are loaded by then. It
 * then launches a PromoTermsTracker for the captured user data in workflow.
 */
package app.ship.ui;

import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.startup.datamodel.DisplayableStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TermsLinkAction implements Function0 {
    public final Context formatted;
    public final CoroutineScope workflow;
    public final MutableState allowedOnMobile;
    public final UserDataPreference queue;

    public TermsLinkAction(MutableState allowedOnMobile, Context formatted, CoroutineScope workflow, UserDataPreference queue) {
        this.allowedOnMobile = allowedOnMobile;
        this.formatted = formatted;
        this.workflow = workflow;
        this.queue = queue;
    }

    @Override
    public Object invoke() {
        MutableState mutableState = allowedOnMobile;
        Context context = formatted;
        DisplayableStrings displayableStrings = (DisplayableStrings) mutableState.getValue();
        String key;
        // Falls back to an empty string when no strings are loaded or their terms URL is null, and
        // openTermsUrl is called in either case.
        if (displayableStrings == null || (key = displayableStrings.getTermsApplyURLStr()) == null) {
            key = "";
        }
        TermsLinkOpenerKt.openTermsUrl(context, key);
        PromoTermsTracker shareWithNeighbor = new PromoTermsTracker(queue);
        // Tracking starts only after openTermsUrl returns and runs as a separate job.
        CoroutineLauncher.launch(workflow, null, null, shareWithNeighbor, 3);
        return Unit.INSTANCE;
    }
}
