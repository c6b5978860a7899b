/*
 * Compose content callback that draws PreferencesScreenKt.AddressText from the stored enrollment
 * info, account number and enabled flag. It is called with a Composer and an Integer, and it
 * builds the changed mask from the stored flags.
 */
package app.profile3;

import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnrollmentAccountContentLambda implements Function2 {
    public final GetEnrollmentsInfoResponse enrollmentInfo;

    public final String accountNumber;

    public final boolean enabled;

    /**
     * This value only feeds the changed mask and is never passed on as an argument of its own.
     */
    public final int changedFlags;

    public EnrollmentAccountContentLambda(
            GetEnrollmentsInfoResponse enrollmentInfo,
            String accountNumber,
            boolean enabled,
            int changedFlags
    ) {
        this.enrollmentInfo = enrollmentInfo;
        this.accountNumber = accountNumber;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer =(Composer)p1;
        ((Integer) p2).intValue();

        // Bit 1 is ORed in before updateChangedFlags. A stored value of 6 gives 7, and a stored
        // value of 7 stays 7.
        int j = RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags);

        PreferencesScreenKt.AddressText(this.enrollmentInfo, this.accountNumber, this.enabled, composer, j);

        return Unit.INSTANCE;
    }
}
