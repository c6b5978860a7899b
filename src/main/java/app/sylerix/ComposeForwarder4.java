/*
 * Calls EnrollmentScreen again with the captured preferences, NavController, alert view model and
 * context, plus the Composer from the call. The mask is the constructor's changed value with bit 1
 * set, run through updateChangedFlags.
 */
package app.sylerix;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.emailalerts.update.EmailAlertViewModel;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeForwarder4 implements Function2 {
    private final PreferencesDataModel prefs;
    /**
     * Holds the NavController, which EnrollmentScreen receives as its second argument.
     */
    private final NavController flags;
    private final EmailAlertViewModel alertModel;
    private final Context context;
    /**
     * Holds the constructor's changed argument.
     */
    private final int index;

    public ComposeForwarder4(PreferencesDataModel prefs, NavController flags, EmailAlertViewModel alertModel, Context context, int changed) {
        this.prefs = prefs;
        this.flags = flags;
        this.alertModel = alertModel;
        this.context = context;
        this.index = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Example: a changed value of 4 gives 5, while a value of 1 stays 1.
        int flags = this.index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags);
        EnrollmentContentKt.EnrollmentScreen(this.prefs, this.flags, this.alertModel, this.context, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
