/*
 * Captures the preference view model, preference state, Android context and two callbacks so that
 * a Compose host can later run the UI event handler with a Composer. invoke passes all five
 * captured values on unchanged, in constructor order, and returns Unit.
 */
package app.preferences.ui;

import android.content.Context;

import app.sysator.PreferenceViewModel;
import app.emailalerts.preferences.PreferencesState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContextAndCallbackLambda implements Function2 {

    public final PreferenceViewModel preferenceViewModel;

    public final PreferencesState preferencesState;

    public final Context context;

    public final Function3 function3;

    public final Function0 function0;

    public ContextAndCallbackLambda(PreferenceViewModel preferenceViewModel, PreferencesState preferencesState, Context context, Function3 function3, Function0 function0, int changed) {
        this.preferenceViewModel = preferenceViewModel;
        this.preferencesState = preferencesState;
        this.context = context;
        this.function3 = function3;
        this.function0 = function0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is only type-checked as an Integer; the flags handed on are always
        // updateChangedFlags(1), whatever p2 holds.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        EnrollmentScreenKt.HandleUiEvents(this.preferenceViewModel, this.preferencesState, this.context, this.function3, this.function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
