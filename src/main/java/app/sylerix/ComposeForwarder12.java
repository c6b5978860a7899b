/*
 * Calls EmailNotificationContent again with eleven captured values, the Composer given at call
 * time, a fixed changed mask and a trailing 0. The mask never depends on the second argument: it
 * is always the constant 113249281 run through updateChangedFlags. The four MutableState fields
 * are handed over as the same objects, so writes made through them are seen by anything else
 * holding those states.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlinx.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;
import app.emailalerts.update.EmailAlertViewModel;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeForwarder12 implements Function2 {
    private final PreferencesDataModel prefs;
    private final EmailAlertViewModel alertModel;
    private final PreferenceViewModel gateway;
    /**
     * flagA to flagD are interleaved with the other arguments in the callee's order: flagA goes
     * fourth, flagB sixth, flagC eighth and flagD ninth.
     */
    private final MutableState flagA;
    /**
     * Holds the NavHostController, which is passed fifth to EmailNotificationContent.
     */
    private final NavHostController viewModel;
    private final MutableState flagB;
    private final EnrollmentUpdatesResponse enrollment;
    private final MutableState flagC;
    private final MutableState flagD;
    private final CoroutineScope scope;
    private final Function3 launcher;

    public ComposeForwarder12(PreferencesDataModel prefs, EmailAlertViewModel alertModel, PreferenceViewModel gateway, MutableState flagA, NavHostController viewModel, MutableState flagB, EnrollmentUpdatesResponse enrollment, MutableState flagC, MutableState flagD, CoroutineScope scope, Function3 launcher, int unused) {
        this.prefs = prefs;
        this.alertModel = alertModel;
        this.gateway = gateway;
        this.flagA = flagA;
        this.viewModel = viewModel;
        this.flagB = flagB;
        this.enrollment = enrollment;
        this.flagC = flagC;
        this.flagD = flagD;
        this.scope = scope;
        this.launcher = launcher;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(113249281);
        EmailNotificationScreenKt.EmailNotificationContent(this.prefs, this.alertModel, this.gateway, this.flagA, this.viewModel, this.flagB, this.enrollment, this.flagC, this.flagD, this.scope, this.launcher, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
