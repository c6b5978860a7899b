package app.address8;

import android.content.Intent;

import addressbook.AddressBookViewModel;

import g.j_2;

import gs.I_2;
import gs.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import p9.A_2;
import p9.k_2;

/**
 * Entry point for adding a contact from the device.
 */
public final class ContactsPermissionAction implements Function0 {

    public final I_2 coroutineScope;

    public final k_2 permissionState;

    public final j_2 contactPickerLauncher;

    public final Intent pickContactIntent;

    public final j_2 permissionLauncher;

    public final AddressBookViewModel viewModel;

    public ContactsPermissionAction(I_2 coroutineScope, k_2 permissionState, j_2 contactPickerLauncher, Intent intent, j_2 permissionLauncher, AddressBookViewModel addressBookViewModel) {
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
        h_2.b(this.coroutineScope, null, null, new AddFromDeviceEventSender(this.viewModel, null), 3);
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
