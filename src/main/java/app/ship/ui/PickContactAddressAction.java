/*
 * Click handler for picking a ship-from or ship-to address from contacts. It first records a
 * tracking call for the address type. When allowed is false, it opens the system contact picker if
 * the READ_CONTACTS gate reports a grant, and otherwise requests that permission. When allowed is
 * true, it writes typeAheadFrom (only for the two device-contact types) and addressType onto the
 * current back stack entry, then navigates to the contact-address destination.
 */
package app.ship.ui;

import android.content.Intent;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.navigation.destination.Destination;

import app.addressbook.viewmodel.ShipPackageViewModel;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.permissions.PermissionGate;
import androidx.activity.result.ActivityResultLauncher;
import app.support.AddressType2;

import kotlin.Unit;

public final class PickContactAddressAction implements kotlin.jvm.functions.Function0 {

    public final CoroutineScope scope;
    /**
     * Selects the branch in invoke: false uses the system picker, true navigates in-app.
     */
    public final boolean allowed;
    public final PermissionGate contactsPermission;
    public final ActivityResultLauncher launcher;
    public final Intent intent;
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Decides both the tracking event and which typeAheadFrom value, if any, is stored before
     * navigation.
     */
    public final AddressType2 addressType;
    public final NavHostController navigator;
    public final ShipPackageViewModel state;

    public PickContactAddressAction(CoroutineScope scope, boolean allowed, PermissionGate contactsPermission, ActivityResultLauncher launcher, Intent intent, ActivityResultLauncher permissionLauncher, AddressType2 addressType, NavHostController navigator, ShipPackageViewModel state) {
        this.scope = scope;
        this.allowed = allowed;
        this.contactsPermission = contactsPermission;
        this.launcher = launcher;
        this.intent = intent;
        this.permissionLauncher = permissionLauncher;
        this.addressType = addressType;
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        AddressType2 addressType = this.addressType;
        ShipPackageViewModel viewModel = this.state;
        // Tracking runs before either branch, so it is recorded even when the picker or permission
        // request fails to open.
        ContactIconTrackingKt.contactIconTracking(viewModel, addressType);

        if (!this.allowed) {
            // Unlike ContactPermissionAction, isGranted is used directly as the condition.
            if (this.contactsPermission.isGranted()) {
                this.launcher.launch(this.intent);
            } else {
                // Only the permission request happens here. The picker is not opened in this call.
                this.permissionLauncher.launch("android.permission.READ_CONTACTS");
            }
        } else {
            NavHostController navController = this.navigator;
            // DEVICE_CONTACTS_SHIP_FROM stores 1 and DEVICE_CONTACTS_SHIP_TO stores 2. Any other
            // AddressType2 value writes no typeAheadFrom, so an earlier value on that entry stays
            // as it was.
            if (addressType == AddressType2.DEVICE_CONTACTS_SHIP_FROM) {
                NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
                if (backStackEntry != null) {
                    SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        savedStateHandle.set("typeAheadFrom", 1);
                    }
                }
            } else if (addressType == AddressType2.DEVICE_CONTACTS_SHIP_TO) {
                NavBackStackEntry backStackEntry2 = navController.getCurrentBackStackEntry();
                if (backStackEntry2 != null) {
                    SavedStateHandle savedStateHandle2 = backStackEntry2.getSavedStateHandle();
                    if (savedStateHandle2 != null) {
                        savedStateHandle2.set("typeAheadFrom", 2);
                    }
                }
            }

            // addressType is stored for every type, including those that skipped typeAheadFrom.
            // Missing entries or saved state make both writes no-ops.
            NavBackStackEntry backStackEntry3 = navController.getCurrentBackStackEntry();
            if (backStackEntry3 != null) {
                SavedStateHandle savedStateHandle3 = backStackEntry3.getSavedStateHandle();
                if (savedStateHandle3 != null) {
                    savedStateHandle3.set("addressType", addressType);
                }
            }

            // Navigation runs after all writes, so they land on the entry being left, not on the
            // new destination.
            navController.navigate(new Destination.PickAddressFromContactScreen());
        }

        return Unit.INSTANCE;
    }
}
