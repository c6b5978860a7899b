/*
 * Binds the enrollments info response, an int, the user data preference and a select callback to
 * one PreferencesScreenKt.FeeSection call that can be replayed with a fresh Composer. Two ints are
 * kept apart. flags goes to FeeSection as an ordinary argument, while changedFlags only feeds the
 * mask.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnrollmentsComposable implements Function2 {
    public final GetEnrollmentsInfoResponse enrollments;
    public final int flags;
    public final UserDataPreference userData;
    public final Function1 onSelect;
    public final int changedFlags;

    public EnrollmentsComposable(GetEnrollmentsInfoResponse getEnrollmentsInfoResponse, int flags, UserDataPreference userDataPreference, Function1 onSelect, int changedFlags) {
        this.enrollments = getEnrollmentsInfoResponse;
        this.flags = flags;
        this.userData = userDataPreference;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changedFlags gets bit 0 set before it reaches updateChangedFlags, e.g. 4 becomes 5; the
        // changed argument given to invoke plays no part.
        PreferencesScreenKt.FeeSection(this.enrollments, this.flags, this.userData, onSelect, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
