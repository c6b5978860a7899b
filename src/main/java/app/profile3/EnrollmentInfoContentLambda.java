/*
 * Compose content callback that draws PreferencesScreenKt.PreferenceOptions from the stored
 * enrollment info, flags, preferences and result callback. It is called with a Composer and an
 * Integer.
 */
package app.profile3;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnrollmentInfoContentLambda implements Function2 {
    public final GetEnrollmentsInfoResponse enrollmentInfo;

    /**
     * This value is passed to PreferenceOptions as an ordinary argument and never enters the
     * changed mask.
     */
    public final int flags;

    public final UserDataPreference preferences;

    public final Function1 onResult;

    /**
     * This value only feeds the changed mask that follows the composer argument.
     */
    public final int changedFlags;

    public EnrollmentInfoContentLambda(
            GetEnrollmentsInfoResponse enrollmentInfo,
            int flags,
            UserDataPreference preferences,
            Function1 onResult,
            int changedFlags
    ) {
        this.enrollmentInfo = enrollmentInfo;
        this.flags = flags;
        this.preferences = preferences;
        this.onResult = onResult;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        // Bit 1 is ORed into changedFlags before updateChangedFlags. For example, 4 becomes 5, and
        // 5 stays 5.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        PreferencesScreenKt.PreferenceOptions(this.enrollmentInfo, this.flags, this.preferences, this.onResult, composer, j);

        return Unit.INSTANCE;
    }
}
