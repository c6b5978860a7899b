/*
 * Compose content lambda that calls EmailEnrollmentScreenKt.renderEnrollmentSection with a
 * captured add/edit state, content lambda, email view model, navigator, preferences, context, list
 * and source screen, plus the Composer it receives. The Integer argument is only checked for null.
 * The flags come from a constant.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import app.membership2.AddEditEmailPhoneState;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;
import com.galberio.mobile.android.util.SourceScreenName;

import membership.emailedit.EmailEditViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavController;

public final class PreferencesScreenContent implements Function2 {
    public final AddEditEmailPhoneState state;
    /**
     * Content lambda handed on to renderEnrollmentSection; this class never invokes it.
     */
    public final Function3 content;
    public final EmailEditViewModel viewModel;
    public final NavController navigator;
    public final PreferencesDataModel preferences;
    public final Context context;
    public final List items;
    /**
     * Source screen forwarded unchanged as the last argument before the Composer.
     */
    public final SourceScreenName sourceScreen;

    /**
     * The trailing int argument is accepted but not stored, so it has no effect on the call.
     */
    public PreferencesScreenContent(AddEditEmailPhoneState addEditEmailPhoneState, Function3 function3, EmailEditViewModel emailEditViewModel, NavController navController, PreferencesDataModel preferencesDataModel, Context context, List list, SourceScreenName sourceScreenName, int i) {
        this.state = addEditEmailPhoneState;
        this.content = function3;
        this.viewModel = emailEditViewModel;
        this.navigator = navController;
        this.preferences = preferencesDataModel;
        this.context = context;
        this.items = list;
        this.sourceScreen = sourceScreenName;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The flags are fixed at updateChangedFlags(1), so the caller's Integer does not affect
        // what renderEnrollmentSection receives.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        EmailEnrollmentScreenKt.renderEnrollmentSection(this.state, this.content, this.viewModel, this.navigator, this.preferences, this.context, this.items, this.sourceScreen, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
