/*
 * Composable callback that renders ShareFormsCard for the captured text, user data preference,
 * events object and handler. It passes the received Composer and the fixed changed mask
 * updateChangedFlags(1).
 */
package address.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class UserDataSectionLambda implements Function2 {
    public final String text;
    public final UserDataPreference userDataPreference;
    public final Object events;
    public final Function3 handler;

    public UserDataSectionLambda(int i, UserDataPreference userDataPreference, Object obj, String str, Function3 function3) {
        this.text = str;
        this.userDataPreference = userDataPreference;
        this.events = obj;
        this.handler = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Unlike the row callbacks, no caller mask is kept here, so every invocation forwards the
        // same flags whatever int the constructor received.
        ShareFormsAndDocsUi.ShareFormsCard(this.text, this.userDataPreference, this.events, this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
