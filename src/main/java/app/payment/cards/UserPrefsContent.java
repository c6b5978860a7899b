/*
 * Captures a UserDataPreference, two strings and a callback, and draws PaymentDialog.Content with
 * them and the constant mask updateChangedFlags(1) on each Compose invocation. The constructor's
 * int is not stored.
 */
package app.payment.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserPrefsContent implements Function2 {
    public final Function0 val$actionBar;
    public final String val$onBack;
    public final UserDataPreference val$onSave;
    public final String val$topBar;

    public UserPrefsContent(UserDataPreference userDataPreference, String str, String str2, Function0 function0, int i) {
        // The first string goes to val$topBar and the second to val$onBack, and Content receives
        // them in that order: str then str2.
        this.val$onSave = userDataPreference;
        this.val$topBar = str;
        this.val$onBack = str2;
        this.val$actionBar = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        PaymentDialog.Content(this.val$onSave, this.val$topBar, this.val$onBack, this.val$actionBar, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
