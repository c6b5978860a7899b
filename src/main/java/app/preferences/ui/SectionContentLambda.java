/*
 * Holds three MutableState values, a coroutine scope, and the preference and email-alert view
 * models. It forwards them with a Composer to EnrollmentScreenKt.EnrollmentSectionContent. The
 * states are shared objects, so values written to them elsewhere are what the section reads on the
 * next invocation.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;
import app.emailalerts.update.EmailAlertViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    /**
     * The three states are passed in field order, and the callee tells them apart by position
     * alone, so swapping two of them would mix up their roles.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final CoroutineScope coroutineScope;
    public final PreferenceViewModel preferenceViewModel;
    public final EmailAlertViewModel emailAlertViewModel;

    public SectionContentLambda(MutableState firstState, MutableState secondState, MutableState thirdState, CoroutineScope coroutineScope, PreferenceViewModel preferenceViewModel, EmailAlertViewModel emailAlertViewModel, int flags) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.coroutineScope = coroutineScope;
        this.preferenceViewModel = preferenceViewModel;
        this.emailAlertViewModel = emailAlertViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // 49 is 1 + 16 + 32, with bit 0 as the force flag. Unlike most callbacks here, the mask is
        // a fixed constant, so it never varies between calls.
        EnrollmentScreenKt.EnrollmentSectionContent(this.firstState, this.secondState, this.thirdState, this.coroutineScope, this.preferenceViewModel, this.emailAlertViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
