/*
 * Composable callback that renders ShareFormsAndDocsRow for the captured text, user data
 * preference, events object and handler. The first constructor argument is the caller changed
 * mask. It is forwarded with its lowest bit set through updateChangedFlags, so a mask of 2 is
 * passed as 3.
 */
package address.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class UserDataContentLambda implements Function2 {
    public final String text;
    public final UserDataPreference userDataPreference;
    public final Object events;
    public final Function3 handler;
    public final int changed;

    public UserDataContentLambda(int i, UserDataPreference userDataPreference, Object obj, String str, Function3 function3) {
        this.text = str;
        this.userDataPreference = userDataPreference;
        this.events = obj;
        this.handler = function3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The text, stored from the fourth constructor argument, becomes the first call argument,
        // and the events object is passed on as the untyped Object it was stored as.
        ShareFormsAndDocsUi.ShareFormsAndDocsRow(this.text, this.userDataPreference, this.events, this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
