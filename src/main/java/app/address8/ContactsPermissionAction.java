/*
 * Handles a request to add an address from device contacts. It first launches
 * AddFromDeviceEventSender for the view model on the captured coroutine scope. It then opens the
 * contact picker with the stored intent if the contacts permission is already granted, or asks for
 * READ_CONTACTS otherwise. The two ActivityResultLaunchers come from the caller; this class only
 * calls launch on them.
 */
package app.address8;

import coroutines.CoroutineLauncher;
import android.content.Intent;

import addressbook.AddressBookViewModel;

import androidx.activity.result.ActivityResultLauncher;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.accompanist.permissions.PermissionsUtilKt;
import com.google.accompanist.permissions.PermissionState;

public final class ContactsPermissionAction implements Function0 {

    public final CoroutineScope coroutineScope;

    public final PermissionState permissionState;

    public final ActivityResultLauncher contactPickerLauncher;

    public final Intent pickContactIntent;

    public final ActivityResultLauncher permissionLauncher;

    public final AddressBookViewModel viewModel;

    public ContactsPermissionAction(CoroutineScope coroutineScope, PermissionState permissionState, ActivityResultLauncher contactPickerLauncher, Intent intent, ActivityResultLauncher permissionLauncher, AddressBookViewModel addressBookViewModel) {
        this.coroutineScope = coroutineScope;
        this.permissionState = permissionState;
        this.contactPickerLauncher = contactPickerLauncher;
        this.pickContactIntent = intent;
        this.permissionLauncher = permissionLauncher;
        this.viewModel = addressBookViewModel;
    }

    @Override
    public final Object invoke() {
        // The event is launched before the permission check, so it is sent on both branches.
        CoroutineLauncher.launch(this.coroutineScope, null, null, new AddFromDeviceEventSender(this.viewModel), 3);
        if (PermissionsUtilKt.isGranted(this.permissionState.getStatus())) {
            this.contactPickerLauncher.launch(this.pickContactIntent);
            // Returning here keeps the permission request from running once the picker has been
            // launched.
            return Unit.INSTANCE;
        }
        this.permissionLauncher.launch("android.permission.READ_CONTACTS");
        return Unit.INSTANCE;
    }
}
