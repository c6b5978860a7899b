/*
 * Decides what the back action on the email notification screen does. The decision uses the alert
 * view model's focused-field value and the pending-refresh flag held in flagA. It either only sets
 * flagB to true, or it copies results to the previous back stack entry and pops, or it asks that
 * entry to refresh its list and pops. Every write into the previous entry happens before
 * popBackStack, because after the pop getPreviousBackStackEntry would point one entry further
 * down.
 */
package app.sylerix;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.emailalerts.update.EmailAlertViewModel;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back handling for the email screen: with a focused field and no pending refresh it only sets
 * flagB; otherwise it passes results back and returns to the previous screen.
 */
public final class EmailRefreshCheck implements Function0 {
    private final EnrollmentUpdatesResponse enrollment;
    private final PreferencesDataModel prefs;
    private final MutableState flagA;
    private final MutableState flagB;
    private final MutableState flagC;
    private final EmailAlertViewModel alertModel;
    private final NavHostController viewModel;

    public EmailRefreshCheck(MutableState flagA, MutableState flagB, MutableState flagC, EmailAlertViewModel alertModel, NavHostController viewModel, EnrollmentUpdatesResponse enrollment, PreferencesDataModel prefs) {
        this.alertModel = alertModel;
        this.flagA = flagA;
        this.flagB = flagB;
        this.viewModel = viewModel;
        this.prefs = prefs;
        this.enrollment = enrollment;
        this.flagC = flagC;
    }

    @Override
    public Object invoke() {
        EmailAlertViewModel alertModel = this.alertModel;
        boolean isFocused = ((Boolean) alertModel.getFocusedField().getValue()).booleanValue();
        boolean isRefreshRequired = ((Boolean) this.flagA.getValue()).booleanValue();

        // Example: focused true with flagA false only sets flagB. Focused true with flagA true
        // falls through to the write-back branch.
        if (isFocused && !isRefreshRequired) {
            this.flagB.setValue(Boolean.TRUE);
        } else {
            // flagA is read again here, and this value chooses between the write-back branch and
            // the plain refresh request.
            isRefreshRequired = ((Boolean) this.flagA.getValue()).booleanValue();
            NavHostController viewModel = this.viewModel;

            // With a refresh pending, all results are written to the previous entry before going back
            // so the next screen sees them together.
            if (isRefreshRequired) {
                NavBackStackEntry entry = viewModel.getPreviousBackStackEntry();
                SavedStateHandle savedStateHandle = entry != null ? entry.getSavedStateHandle() : null;
                if (savedStateHandle != null) {
                    // The refresh request is sent as false alongside the updated preferences and
                    // enrollment data that the next steps write.
                    savedStateHandle.set("isEmailListRefreshRequired", Boolean.FALSE);
                }

                entry = viewModel.getPreviousBackStackEntry();
                savedStateHandle = entry != null ? entry.getSavedStateHandle() : null;
                if (savedStateHandle != null) {
                    savedStateHandle.set("preferences", this.prefs);
                }

                entry = viewModel.getPreviousBackStackEntry();
                savedStateHandle = entry != null ? entry.getSavedStateHandle() : null;
                if (savedStateHandle != null) {
                    savedStateHandle.set("updatedEmailPreferences", this.enrollment);
                }

                entry = viewModel.getPreviousBackStackEntry();
                savedStateHandle = entry != null ? entry.getSavedStateHandle() : null;
                // flagC's current value is copied as it is, so noEmailStatus holds whatever type
                // flagC contains.
                MutableState status = this.flagC;
                if (savedStateHandle != null) {
                    savedStateHandle.set("noEmailStatus", status.getValue());
                }

                viewModel.popBackStack();
            } else if (!((Boolean) alertModel.getFocusedField().getValue()).booleanValue()) {
                // Reached when flagA is false and the focus value, read again, is false, so the
                // previous screen is asked to reload its list.
                NavBackStackEntry entry = viewModel.getPreviousBackStackEntry();
                SavedStateHandle savedStateHandle = entry != null ? entry.getSavedStateHandle() : null;
                if (savedStateHandle != null) {
                    savedStateHandle.set("isEmailListRefreshRequired", Boolean.TRUE);
                }

                viewModel.popBackStack();
            }
        }
        return Unit.INSTANCE;
    }
}
