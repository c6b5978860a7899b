/*
 * Select-all toggle for email alerts. It reads getHasUnsavedChanges as the all-selected state and
 * flips it. It then sets every entry of the edited-flags list to the opposite of the old value,
 * and finally launches a logger job on the scope with both view models.
 */
package app.preferences.ui;

import java.util.ArrayList;

import app.sysator.PreferenceViewModel;
import app.emailalerts.update.EmailAlertViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectAllToggle implements Function0 {
    public final EmailAlertViewModel selection;
    public final CoroutineScope scope;
    public final PreferenceViewModel viewModel;

    public SelectAllToggle(EmailAlertViewModel selection, CoroutineScope scope, PreferenceViewModel viewModel) {
        this.selection = selection;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        EmailAlertViewModel model = selection;
        ArrayList flags = model.getEditedFlags();
        // This is the value before the flip. For example, false makes the flag true and fills
        // every entry with TRUE.
        boolean allSelected = model.getHasUnsavedChanges();
        model.setHasUnsavedChanges(!allSelected);
        int i = 0;
        if (!allSelected) {
            // The list is changed in place with set, so its size does not change. An empty list
            // gets no writes, but the flag is still flipped.
            for (int count = flags.size(); i < count; count = count) {
                flags.set(i, Boolean.TRUE);
                i = i + 1;
            }
        } else {
            for (int count2 = flags.size(); i < count2; count2 = count2) {
                flags.set(i, Boolean.FALSE);
                i = i + 1;
            }
        }
        // The logger job is launched only after the list has been updated.
        SelectAllNotificationsLogger logger = new SelectAllNotificationsLogger(model, viewModel);
        CoroutineLauncher.launch(scope, null, null, logger, 3);
        return Unit.INSTANCE;
    }
}
