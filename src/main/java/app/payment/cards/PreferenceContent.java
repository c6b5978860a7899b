/*
 * Captures a flag, a UserDataPreference, a no-argument callback, a changed mask and a defaults
 * mask, and redraws CardListFooter with them on each Compose invocation. Only the changed mask
 * gets bit 0 and goes through updateChangedFlags; the defaults value is passed unchanged as the
 * last argument.
 */
package app.payment.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreferenceContent implements Function2 {
    public final boolean val$actionBar;
    public final UserDataPreference val$uiRule_Shell;
    public final Function0 val$onBack;
    public final int val$onSave;
    public final int val$topBar;

    public PreferenceContent(boolean enabled, UserDataPreference userDataPreference, Function0 function0, int changed, int defaults) {
        this.val$actionBar = enabled;
        this.val$uiRule_Shell = userDataPreference;
        this.val$onBack = function0;
        this.val$onSave = changed;
        // Defaults mask, forwarded as is; only the changed mask is adjusted.
        this.val$topBar = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        CardListFooterKt.CardListFooter(this.val$actionBar, this.val$uiRule_Shell, this.val$onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.val$onSave | 1), this.val$topBar);
        return Unit.INSTANCE;
    }
}
