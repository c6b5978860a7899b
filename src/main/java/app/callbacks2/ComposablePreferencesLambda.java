/*
 * Compose content callback that re-renders the whole add-email screen. It captures the view model,
 * navigation controller, preferences, a Function3 content slot, the source screen and two ints. On
 * each invocation it forwards them with the Composer to
 * EmailEnrollmentScreenKt.renderAddEmailScreen.
 */
package app.callbacks2;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;
import com.galberio.mobile.android.util.SourceScreenName;

import membership.emailedit.EmailEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposablePreferencesLambda implements Function2 {
    public final Function3 content;
    public final int flags;
    /**
     * mask is passed to the screen as an ordinary argument, unchanged. Only flags goes through
     * updateChangedFlags.
     */
    public final int mask;
    public final EmailEditViewModel viewModel;

    public final SourceScreenName sourceScreenName;

    public final NavHostController navController;

    public final PreferencesDataModel preferences;

    /**
     * The first int is stored as mask and the second as flags. Swapping them at a call site would
     * send changed flags as the plain argument and the reverse.
     */
    public ComposablePreferencesLambda(EmailEditViewModel emailEditViewModel, NavHostController navController, PreferencesDataModel preferencesDataModel, Function3 function3, SourceScreenName sourceScreenName, int i, int i2) {
        this.viewModel = emailEditViewModel;
        this.navController = navController;
        this.preferences = preferencesDataModel;
        this.content = function3;
        this.sourceScreenName = sourceScreenName;
        this.mask = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // If flags is 0, the value passed to updateChangedFlags is 1.
        EmailEnrollmentScreenKt.renderAddEmailScreen(this.viewModel, this.navController, this.preferences, this.content, this.sourceScreenName, this.mask, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        // The Integer argument is unboxed and discarded, so the Composer and stored values are the
        // only inputs. For example, flags of 8 are passed on as 9.
        return Unit.INSTANCE;
    }
}
