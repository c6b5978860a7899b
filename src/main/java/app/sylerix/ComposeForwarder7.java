/*
 * Calls handleEnrollmentResult again with three MutableState holders, the enrollment response, the
 * preference view model and a completion callback, plus the Composer supplied at call time. The
 * states are passed as the same objects, so the callee reads and writes the state the creator of
 * this forwarder holds.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;

import app.sysator.PreferenceViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeForwarder7 implements Function2 {
    private final EnrollmentUpdatesResponse enrollment;
    private final MutableState flagState;
    private final MutableState stateHolder;
    private final PreferenceViewModel gateway;
    private final MutableState prefsState;
    /**
     * Passed through to handleEnrollmentResult and not invoked here.
     */
    private final Function0 onDone;
    private final int flags;

    public ComposeForwarder7(MutableState stateHolder, EnrollmentUpdatesResponse enrollment, MutableState flagState, PreferenceViewModel gateway, MutableState prefsState, Function0 onDone, int flags) {
        this.stateHolder = stateHolder;
        this.enrollment = enrollment;
        this.flagState = flagState;
        this.gateway = gateway;
        this.prefsState = prefsState;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The captured mask gets bit 1 set before updateChangedFlags. For example, 8 becomes 9,
        // while 9 stays 9.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        EmailNotificationScreenKt.handleEnrollmentResult(this.stateHolder, this.enrollment, this.flagState, this.gateway, this.prefsState, this.onDone, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
