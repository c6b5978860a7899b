/*
 * Completes a save in two steps. It first shows a short success snackbar with the captured
 * message. It then hands the captured states, model, controller, enrollment response and
 * preference data to the post-save navigation step. The snackbar request always comes before the
 * navigation call.
 */
package app.sylerix;

import androidx.compose.material3.SnackbarDuration;

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.emailalerts.update.EmailAlertViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

public final class SaveAndNotifyAction implements Function0 {
    /**
     * Called with the message, a duration and a status tag, in that order.
     */
    public final Function3 snackbar;
    public final String message;
    public final MutableState state1;
    public final PreferencesDataModel preferences;
    public final EnrollmentUpdatesResponse response;
    public final MutableState state2;
    public final MutableState state3;
    public final NavHostController controller;
    public final EmailAlertViewModel model;

    public SaveAndNotifyAction(Function3 snackbar, String message, MutableState state1, PreferencesDataModel preferences, EnrollmentUpdatesResponse response, MutableState state2, MutableState state3, NavHostController controller, EmailAlertViewModel model) {
        this.snackbar = snackbar;
        this.message = message;
        this.state1 = state1;
        this.preferences = preferences;
        this.response = response;
        this.state2 = state2;
        this.state3 = state3;
        this.controller = controller;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        SnackbarDuration duration = SnackbarDuration.Short;
        // The status tag and the Short duration are fixed, so only the message varies between
        // instances.
        this.snackbar.invoke(this.message, duration, "success");
        // Argument order differs from the constructor: the three states come first, then the
        // model, controller, response and preferences.
        EmailNotificationScreenKt.navigateAfterSave(this.state1, this.state2, this.state3, this.model, this.controller, this.response, this.preferences);
        return Unit.INSTANCE;
    }
}
