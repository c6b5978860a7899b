/*
 * Calls EmailNotificationScreen again with the nine values captured at construction and the
 * Composer supplied at call time. The changed mask comes from the stored flags with bit 1 set, run
 * through updateChangedFlags, and not from the second argument. The viewModel field holds the
 * NavHostController, lifecycleOwner holds the SavedStateHandle and prefsFlow holds the
 * NavBackStackEntry, and they are passed in that order.
 */
package app.sylerix;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.sysator.PreferenceViewModel;
import app.emailalerts.update.EmailAlertViewModel;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeForwarder10 implements Function2 {
    private final NavHostController viewModel;
    private final Context context;
    private final Function3 launcher;
    private final SavedStateHandle lifecycleOwner;
    private final NavBackStackEntry prefsFlow;
    private final PreferencesDataModel prefs;
    private final EnrollmentUpdatesResponse enrollment;
    private final PreferenceViewModel gateway;
    private final EmailAlertViewModel alertModel;
    /**
     * Changed mask captured from the caller. It is only ORed and normalised at call time, and the
     * stored value itself is never modified.
     */
    private final int flags;

    public ComposeForwarder10(NavHostController viewModel, Context context, Function3 launcher, SavedStateHandle lifecycleOwner, NavBackStackEntry prefsFlow, PreferencesDataModel prefs, EnrollmentUpdatesResponse enrollment, PreferenceViewModel gateway, EmailAlertViewModel alertModel, int flags) {
        this.viewModel = viewModel;
        this.context = context;
        this.launcher = launcher;
        this.lifecycleOwner = lifecycleOwner;
        this.prefsFlow = prefsFlow;
        this.prefs = prefs;
        this.enrollment = enrollment;
        this.gateway = gateway;
        this.alertModel = alertModel;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Example: stored flags 6 become 7 before updateChangedFlags. A mask that already has bit
        // 1 set is left as it is by the OR.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        EmailNotificationScreenKt.EmailNotificationScreen(this.viewModel, this.context, this.launcher, this.lifecycleOwner, this.prefsFlow, this.prefs, this.enrollment, this.gateway, this.alertModel, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
