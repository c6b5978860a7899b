/*
 * Composable body that draws the What's New banner content from a UI state, a context and user
 * preferences. It wires in four callbacks: the primary and secondary calls to action, dismissal
 * and feature selection. All values are fixed at construction and forwarded with the caller's
 * flags on each invoke.
 */
package app.home;

import android.content.Context;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.home.model.WhatsNewUiState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WhatsNewComposable implements Function2 {
    public final WhatsNewUiState uiState;
    public final Function1 onPrimaryCta;
    public final Function1 onSecondaryCta;
    public final Function0 onDismiss;
    public final Context context;
    public final UserDataPreference userDataPreference;
    public final Function1 onFeatureSelected;
    public final int changed;

    public WhatsNewComposable(WhatsNewUiState whatsNewUiState, Function1 function1, Function1 function12, Function0 function0, Context context, UserDataPreference userDataPreference, Function1 function13, int changed) {
        this.uiState = whatsNewUiState;
        this.onPrimaryCta = function1;
        this.onSecondaryCta = function12;
        this.onDismiss = function0;
        this.context = context;
        this.userDataPreference = userDataPreference;
        this.onFeatureSelected = function13;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The callbacks go in the order primary, secondary, dismiss, then feature selection after
        // the context and user data. Swapping two Function1 arguments would still compile but
        // would wire the wrong handler. changed | 1 keeps the caller's bits, so 0 becomes 1.
        WhatsNewBannerScreen.renderContent(this.uiState, this.onPrimaryCta, this.onSecondaryCta, this.onDismiss, this.context, this.userDataPreference, this.onFeatureSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
