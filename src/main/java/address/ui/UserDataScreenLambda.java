/*
 * Composable callback that renders ShareFormsAndDocsSecondaryRow for the captured text, events
 * object, handler and user data preference with the received Composer. The first constructor
 * argument is the caller changed mask. It is forwarded with its lowest bit set, so a mask of 0
 * reaches updateChangedFlags as 1.
 */
package address.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class UserDataScreenLambda implements Function2 {
    public final String text;
    public final Object events;
    public final Function3 handler;
    public final UserDataPreference userDataPreference;
    public final int changed;

    public UserDataScreenLambda(int i, UserDataPreference userDataPreference, Object obj, String str, Function3 function3) {
        this.text = str;
        this.events = obj;
        this.handler = function3;
        this.userDataPreference = userDataPreference;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // This row takes the preference after the handler, unlike the primary row, which takes it
        // second.
        ShareFormsAndDocsUi.ShareFormsAndDocsSecondaryRow(this.text, this.events, this.handler, this.userDataPreference, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
