/*
 * Compose content callback that re-renders the submit section of the email enrollment screen. It
 * captures everything that section needs: scope, enabled flag, view model, input, preferences,
 * navigation controller and source screen. On each invocation it forwards these with the Composer
 * to EmailEnrollmentScreenKt.renderSubmitSection.
 */
package app.callbacks2;

import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;
import com.galberio.mobile.android.util.SourceScreenName;

import membership.emailedit.EmailEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableFlagLambda implements Function2 {
    public final int flags;

    public final EmailEditViewModel viewModel;

    /**
     * The enabled value is captured once at construction. A later change takes effect only when a
     * new instance is built.
     */
    public final boolean enabled;
    public final CoroutineScope scope;

    public final SourceScreenName sourceScreenName;
    public final InputWrapper input;

    public final NavHostController navController;
    public final PreferencesDataModel preferences;

    /**
     * The constructor stores each argument unchanged, including the final int, which becomes the
     * base for the flags computed in invoke.
     */
    public ComposableFlagLambda(CoroutineScope coroutineScope, boolean z, EmailEditViewModel emailEditViewModel, InputWrapper inputWrapper, PreferencesDataModel preferencesDataModel, NavHostController navController, SourceScreenName sourceScreenName, int i) {
        this.scope = coroutineScope;
        this.enabled = z;
        this.viewModel = emailEditViewModel;
        this.input = inputWrapper;
        this.preferences = preferencesDataModel;
        this.navController = navController;
        this.sourceScreenName = sourceScreenName;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags with the lowest bit set go through updateChangedFlags. For example, 4
        // becomes 5 and 5 stays 5. The Integer argument is discarded.
        EmailEnrollmentScreenKt.renderSubmitSection(this.scope, this.enabled, this.viewModel, this.input, this.preferences, this.navController, this.sourceScreenName, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
