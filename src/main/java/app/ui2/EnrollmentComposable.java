/*
 * Restart lambda shared by two composables and chosen by i. A value of 0 calls
 * MembershipComposables.PreferencesActions with payload as a Function0. Any other value calls
 * PreferencesScreenKt.EnrollmentsInfo with payload as a GetEnrollmentsInfoResponse.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.profile3.PreferencesScreenKt;
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EnrollmentComposable implements Function2 {

    public final int i;

    public final Object payload;


    /**
     * flags is ignored. payload must match i, for example a Function0 when i = 0, or the cast in
     * invoke throws ClassCastException.
     */
    public EnrollmentComposable(int flags, int i, Object payload) {
        this.i = i;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.i) {
            case 0:
                Function0 callback = (Function0) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                MembershipComposables.PreferencesActions(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Every i other than 0, such as 1 or -5, lands here.
            default:
                GetEnrollmentsInfoResponse response = (GetEnrollmentsInfoResponse) this.payload;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PreferencesScreenKt.EnrollmentsInfo(response, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
