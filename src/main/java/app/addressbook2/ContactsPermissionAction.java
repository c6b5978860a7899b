package app.addressbook2;

import android.content.Intent;

import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the contact picker once the contacts permission is granted, otherwise requests it.
 * Beforehand it records on the current back stack entry where the type-ahead came from.
 */
public final class ContactsPermissionAction implements Function0 {
    public final String quantity;
    public final W2.c0_2 navigator;
    public final p9.k_2 permissionChecker;
    public final g.j_2 launcher;
    public final Intent intent;
    public final g.j_2 permissionLauncher;

    public ContactsPermissionAction(
            String param1,
            W2.c0_2 param2,
            p9.k_2 param3,
            g.j_2 param4,
            Intent param5,
            g.j_2 param6
    ) {
        this.quantity = param1;
        this.navigator = param2;
        this.permissionChecker = param3;
        this.launcher = param4;
        this.intent = param5;
        this.permissionLauncher = param6;
    }

    public final Object invoke() {
        String permission = "android.permission.READ_CONTACTS";
        // Only the exact string "ADD" selects marker 10; every other value, including an empty
        // one, selects 11. A null value throws here.
        if (this.quantity.equals("ADD")) {
            W2.j_2 topEntry = this.navigator.i();
            // With no current entry, or no saved state on it, the marker is skipped but the launch
            // still goes ahead.
            if (topEntry != null) {
                SavedStateHandle savedStateHandle = topEntry.b();
                if (savedStateHandle != null) {
                    savedStateHandle.f(10, "typeAheadFrom");
                }
            }
            // Both branches end the same way: launch the picker when the permission is held,
            // otherwise request READ_CONTACTS.
            if (p9.A_2.e(this.permissionChecker.a())) {
                this.launcher.a(this.intent);
            } else {
                this.permissionLauncher.a(permission);
            }
        } else {
            W2.j_2 topEntry2 = this.navigator.i();
            if (topEntry2 != null) {
                SavedStateHandle savedStateHandle = topEntry2.b();
                if (savedStateHandle != null) {
                    savedStateHandle.f(11, "typeAheadFrom");
                }
            }
            if (p9.A_2.e(this.permissionChecker.a())) {
                this.launcher.a(this.intent);
            } else {
                this.permissionLauncher.a(permission);
            }
        }
        return Unit.a;
    }
}
