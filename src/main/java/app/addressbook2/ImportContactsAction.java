/*
 * Import-contacts button handler. It logs the import analytics event with the current user data.
 * It then opens the contact picker when read-contacts permission is granted; otherwise it starts a
 * Section coroutine in the given scope and asks for the permission.
 */
package app.addressbook2;

import androidx.activity.result.ActivityResultLauncher;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import android.content.Intent;

import app.addressbook.AddressBookTracker;
import app.addressbook.AnalyticsEvent;
import app.addressbook.ui.ProfileUiState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImportContactsAction implements Function0 {
    public final ProfileUiState viewModel;
    public final com.google.accompanist.permissions.PermissionState permissionChecker;
    public final ActivityResultLauncher launcher;
    public final Intent intent;
    public final CoroutineScope scope;
    public final ActivityResultLauncher permissionLauncher;

    public ImportContactsAction(
            ProfileUiState viewModel,
            com.google.accompanist.permissions.PermissionState permissionChecker,
            ActivityResultLauncher launcher,
            Intent intent,
            CoroutineScope scope,
            ActivityResultLauncher permissionLauncher) {
        this.viewModel = viewModel;
        this.permissionChecker = permissionChecker;
        this.launcher = launcher;
        this.intent = intent;
        this.scope = scope;
        this.permissionLauncher = permissionLauncher;
    }

    public final Object invoke() {
        AnalyticsEvent event = AnalyticsEvent.E9_1_16_2_UPS_STORE_ADDRESS_BOOK_IMPORT_CTA;
        UserDataPreference userData = (UserDataPreference) this.viewModel.userData.getValue();
        // Tracking runs on every click, before the permission check, so the event is recorded
        // whether or not the picker opens.
        AddressBookTracker.track(event, userData);

        if (com.google.accompanist.permissions.PermissionsUtilKt.isGranted(this.permissionChecker.getStatus())) {
            this.launcher.launch(this.intent);
        } else {
            // launch only schedules the Section coroutine and does not wait for its body, so the
            // permission request below is made right away.
            Section section = new Section(this.viewModel, null);
            CoroutineLauncher.launch(this.scope, null, null, section, 3);
            this.permissionLauncher.launch("android.permission.READ_CONTACTS");
        }
        return Unit.INSTANCE;
    }
}
