package app.address8;

import coroutines.CoroutineLauncher;
import android.content.Intent;

import addressbook.AddressBookViewModel;

import androidx.activity.result.ActivityResultLauncher;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import p9.A_2;
import p9.k_2;

/**
 * Entry point for adding a contact from the device.
 */
public final class ContactsPermissionAction implements Function0 {

    public final CoroutineScope coroutineScope;

    public final k_2 permissionState;

    public final ActivityResultLauncher contactPickerLauncher;

    public final Intent pickContactIntent;

    public final ActivityResultLauncher permissionLauncher;

    public final AddressBookViewModel viewModel;

    public ContactsPermissionAction(CoroutineScope coroutineScope, k_2 permissionState, ActivityResultLauncher contactPickerLauncher, Intent intent, ActivityResultLauncher permissionLauncher, AddressBookViewModel addressBookViewModel) {
        this.coroutineScope = coroutineScope;
        this.permissionState = permissionState;
        this.contactPickerLauncher = contactPickerLauncher;
        this.pickContactIntent = intent;
        this.permissionLauncher = permissionLauncher;
        this.viewModel = addressBookViewModel;
    }

    @Override
    public final Object invoke() {
        // The event is sent on every tap, whether or not permission is already held.
        CoroutineLauncher.launch(this.coroutineScope, null, null, new AddFromDeviceEventSender(this.viewModel, null), 3);
        // When permission is held, the picker opens directly; otherwise READ_CONTACTS is requested
        // and the result goes to the permission launcher's callback.
        if (A_2.e(this.permissionState.a())) {
            this.contactPickerLauncher.a(this.pickContactIntent);
            return Unit.INSTANCE;
        }
        this.permissionLauncher.a("android.permission.READ_CONTACTS");
        return Unit.INSTANCE;
    }
}
