/*
 * Restarts EnrollmentContent with nine captured values plus the current composer: the scope, email
 * alert view model, preferences, view model item, navigator, enabled flag, list, a three-argument
 * content slot and a click callback. All of them are final, so each recomposition reuses exactly
 * what was captured at construction.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;
import app.emailalerts.update.EmailAlertViewModel;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements Function2 {
    public final CoroutineScope scope;
    public final EmailAlertViewModel viewModel;
    public final PreferencesDataModel preferences;
    public final PreferenceViewModel item;
    public final NavHostController navigator;
    public final boolean enabled;
    public final ArrayList list;
    public final Function3 content;
    public final Function0 onClick;

    public ScreenContentLambda(CoroutineScope scope, EmailAlertViewModel viewModel, PreferencesDataModel preferences,
            PreferenceViewModel item, NavHostController navigator, boolean enabled, ArrayList list, Function3 content,
            Function0 onClick, int changed) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.preferences = preferences;
        this.item = item;
        this.navigator = navigator;
        this.enabled = enabled;
        this.list = list;
        this.content = content;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The flag word is the fixed value 100663297 instead of 1. It is odd, so bit 0 is set as
        // in the other restart lambdas here, and it also goes through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(100663297);
        // Arguments must stay in the callee's parameter order. The composer and flags always come
        // last.
        EnrollmentScreenKt.EnrollmentContent(scope, viewModel, preferences, item, navigator,
                enabled, list, content, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
