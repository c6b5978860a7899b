/*
 * Contact-picker click handler. It first records, in the current back-stack entry's saved state,
 * which form launched it: 10 when quantity is "ADD" and 11 otherwise. Then, if read-contacts
 * permission is granted, it starts the picker intent through launcher; otherwise it asks for the
 * permission through permissionLauncher.
 */
package app.addressbook2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import android.content.Intent;

import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactsPermissionAction implements Function0 {
    public final String quantity;
    public final NavHostController navigator;
    public final com.google.accompanist.permissions.PermissionState permissionChecker;
    public final ActivityResultLauncher launcher;
    public final Intent intent;
    public final ActivityResultLauncher permissionLauncher;

    public ContactsPermissionAction(
            String param1,
            NavHostController param2,
            com.google.accompanist.permissions.PermissionState param3,
            ActivityResultLauncher param4,
            Intent param5,
            ActivityResultLauncher param6
    ) {
        this.quantity = param1;
        this.navigator = param2;
        this.permissionChecker = param3;
        this.launcher = param4;
        this.intent = param5;
        this.permissionLauncher = param6;
    }

    public final Object invoke() {
        // Runtime permission name handed to permissionLauncher when access has not been granted
        // yet.
        String permission = "android.permission.READ_CONTACTS";
        // quantity must not be null, since equals is called on it; any value other than "ADD"
        // takes the branch that stores 11.
        if (this.quantity.equals("ADD")) {
            NavBackStackEntry topEntry = this.navigator.getCurrentBackStackEntry();
            // Without a current entry or saved-state handle the marker is skipped, but the
            // permission check and launch below still run.
            if (topEntry != null) {
                SavedStateHandle savedStateHandle = topEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    savedStateHandle.set("typeAheadFrom", 10);
                }
            }
            // If granted, the picker intent is launched; if not, READ_CONTACTS is requested, and
            // this call does not open the picker.
            if (com.google.accompanist.permissions.PermissionsUtilKt.isGranted(this.permissionChecker.getStatus())) {
                this.launcher.launch(this.intent);
            } else {
                this.permissionLauncher.launch(permission);
            }
        } else {
            NavBackStackEntry topEntry2 = this.navigator.getCurrentBackStackEntry();
            if (topEntry2 != null) {
                SavedStateHandle savedStateHandle = topEntry2.getSavedStateHandle();
                if (savedStateHandle != null) {
                    savedStateHandle.set("typeAheadFrom", 11);
                }
            }
            if (com.google.accompanist.permissions.PermissionsUtilKt.isGranted(this.permissionChecker.getStatus())) {
                this.launcher.launch(this.intent);
            } else {
                this.permissionLauncher.launch(permission);
            }
        }
        return Unit.INSTANCE;
    }
}
