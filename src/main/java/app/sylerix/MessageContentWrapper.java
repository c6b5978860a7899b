/*
 * Captures the full argument set of the add-email section and redraws that section when Compose
 * invokes it with a composer. The arguments run from enrollment state and context through four
 * mutable states and a message string. The changed value from Compose is unboxed and ignored. The
 * mask comes from a fixed constant, and a trailing 0 is passed as a further argument.
 */
package app.sylerix;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.sysator.PreferenceViewModel;
import app.emailalerts.EnrollmentState;
import app.emailalerts.update.EmailAlertViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

public final class MessageContentWrapper implements Function2 {
    public final EnrollmentState repository;
    public final Context context;
    /**
     * Three-argument callback passed to the section unchanged.
     */
    public final Function3 onShow;
    public final PreferenceViewModel handler;
    public final PreferencesDataModel preferences;
    /**
     * state1 to state4 are forwarded in their positional slots. All four share the type
     * MutableState, so swapping any two would pass the wrong state to the section without a type
     * error.
     */
    public final MutableState state1;
    public final NavHostController controller;
    public final EmailAlertViewModel model;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;
    public final String message;

    public MessageContentWrapper(EnrollmentState repository, Context context, Function3 onShow, PreferenceViewModel handler, PreferencesDataModel preferences, MutableState state1, NavHostController controller, EmailAlertViewModel model, MutableState state2, MutableState state3, MutableState state4, String message, int flags) {
        this.repository = repository;
        this.context = context;
        this.onShow = onShow;
        this.handler = handler;
        this.preferences = preferences;
        this.state1 = state1;
        this.controller = controller;
        this.model = model;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.message = message;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // The constant is fed through updateChangedFlags as it stands and does not depend on any
        // stored field.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(100859905);
        EmailNotificationScreenKt.AddEmailSection(this.repository, this.context, this.onShow, this.handler, this.preferences, this.state1, this.controller, this.model, this.state2, this.state3, this.state4, this.message, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
