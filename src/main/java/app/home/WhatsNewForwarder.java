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

public final class WhatsNewForwarder implements Function2 {
    public final Context context;
    public final Function0 onClose;
    public final Function0 onDismiss;
    public final Function1 onLink;
    public final Function1 onAction;
    public final WhatsNewUiState uiState;
    public final UserDataPreference userPrefs;

    /**
     * The last int is not stored, so no flags carry over from the original call.
     */
    public WhatsNewForwarder(Function0 onDismiss, Function1 onLink, Function1 onAction, Function0 onClose, WhatsNewUiState whatsNewUiState, Context context, UserDataPreference userDataPreference, int changed) {
        this.onDismiss = onDismiss;
        this.onLink = onLink;
        this.onAction = onAction;
        this.onClose = onClose;
        this.uiState = whatsNewUiState;
        this.context = context;
        this.userPrefs = userDataPreference;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags are computed from the constant 1 on every call, independent of the constructor
        // arguments.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go out in constructor order: dismiss, link, action and close callbacks, then
        // UI state, context and user data.
        WhatsNewBannerScreen.renderWhatsNew(this.onDismiss, this.onLink, this.onAction, this.onClose, this.uiState, this.context, this.userPrefs, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
