package app.sylerix;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.emailalerts.update.EmailAlertViewModel;
import app.navigation.NavBackStackEntry;
import app.navigation.NavController2;
import app.runtime.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back handling for the email screen: with a focused field and no pending refresh it only sets
 * flagB; otherwise it passes results back and refreshes.
 */
public final class EmailRefreshCheck implements Function0 {
    private final EnrollmentUpdatesResponse enrollment;
    private final PreferencesDataModel prefs;
    private final MutableState2 flagA;
    private final MutableState2 flagB;
    private final MutableState2 flagC;
    private final EmailAlertViewModel alertModel;
    private final NavController2 viewModel;

    public EmailRefreshCheck(MutableState2 flagA, MutableState2 flagB, MutableState2 flagC, EmailAlertViewModel alertModel, NavController2 viewModel, EnrollmentUpdatesResponse enrollment, PreferencesDataModel prefs) {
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

        // A focused field without a pending refresh sets flagB and skips navigation.
        if (isFocused && !isRefreshRequired) {
            this.flagB.setValue(Boolean.TRUE);
        } else {
            // Re-read because the branch may run after other state changes.
            isRefreshRequired = ((Boolean) this.flagA.getValue()).booleanValue();
            NavController2 viewModel = this.viewModel;

            // With a refresh pending, all results are written to the current entry before refresh
            // so the next screen sees them together.
            if (isRefreshRequired) {
                NavBackStackEntry entry = viewModel.getCurrentEntry();
                SavedStateHandle savedStateHandle = entry != null ? entry.getSavedStateHandle() : null;
                if (savedStateHandle != null) {
                    // The refresh flag is reset first so the receiving screen does not request
                    // another reload.
                    savedStateHandle.f(Boolean.FALSE, "isEmailListRefreshRequired");
                }

                entry = viewModel.getCurrentEntry();
                savedStateHandle = entry != null ? entry.getSavedStateHandle() : null;
                if (savedStateHandle != null) {
                    savedStateHandle.f(this.prefs, "preferences");
                }

                entry = viewModel.getCurrentEntry();
                savedStateHandle = entry != null ? entry.getSavedStateHandle() : null;
                if (savedStateHandle != null) {
                    savedStateHandle.f(this.enrollment, "updatedEmailPreferences");
                }

                entry = viewModel.getCurrentEntry();
                savedStateHandle = entry != null ? entry.getSavedStateHandle() : null;
                MutableState2 status = this.flagC;
                if (savedStateHandle != null) {
                    // Stores the current value of flagC, not the state object.
                    savedStateHandle.f(status.getValue(), "noEmailStatus");
                }

                viewModel.refresh();
            } else if (!((Boolean) alertModel.getFocusedField().getValue()).booleanValue()) {
                NavBackStackEntry entry = viewModel.getCurrentEntry();
                SavedStateHandle savedStateHandle = entry != null ? entry.getSavedStateHandle() : null;
                if (savedStateHandle != null) {
                    savedStateHandle.f(Boolean.TRUE, "isEmailListRefreshRequired");
                }

                viewModel.refresh();
            }
        }
        return Unit.INSTANCE;
    }
}
