/*
 * Redraws HoldMembershipSheet with a coroutine scope, user preference and two callbacks,
 * forwarding the stored change flags with bit zero set.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScopedContentWrapper implements Function2 {
    /**
     * The caller's scope is passed on as is, so any coroutine the sheet starts in it is cancelled
     * along with that scope.
     */
    public final CoroutineScope scope;
    public final UserDataPreference userPreference;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int changedFlags;

    public ScopedContentWrapper(CoroutineScope scope, UserDataPreference userPreference, Function0 onFirst, Function0 onSecond, int changedFlags) {
        this.scope = scope;
        this.userPreference = userPreference;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // A changedFlags of 0 becomes 1 and 3 stays 3 before updateChangedFlags; the other
        // arguments keep constructor order.
        HoldMembershipSheetKt.HoldMembershipSheet(this.scope, this.userPreference, this.onFirst, this.onSecond, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
