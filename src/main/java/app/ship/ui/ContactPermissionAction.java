/*
 * Click handler for choosing a ship address from contacts. It clears two shared AppConfig flags
 * and starts a click-tracking coroutine. When typeAhead is false, it opens the contact picker
 * intent if the permission gate reports a grant, and otherwise requests READ_CONTACTS. When
 * typeAhead is true, it records typeAheadFrom on the current back stack entry and navigates to the
 * pick-address-from-contact destination.
 */
package app.ship.ui;

import android.content.Intent;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.Destination;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.permissions.PermissionGate;
import app.permissions.PermissionUtils;
import app.results.PermissionLauncher;
import app.support.AppConfig;

import kotlin.Unit;

public final class ContactPermissionAction implements kotlin.jvm.functions.Function0 {

    public final CoroutineScope scope;
    /**
     * Chooses the branch in invoke: true navigates in-app, false goes through the system contact
     * picker.
     */
    public final boolean typeAhead;
    public final PermissionGate permissionProvider;
    public final PermissionLauncher contactPicker;
    public final Intent intent;
    public final PermissionLauncher permissionLauncher;
    public final NavController navigator;
    public final UserDataPreference preference;

    public ContactPermissionAction(CoroutineScope scope, boolean typeAhead, PermissionGate permissionProvider, PermissionLauncher contactPicker, Intent intent, PermissionLauncher permissionLauncher, NavController navigator, UserDataPreference preference) {
        this.scope = scope;
        this.typeAhead = typeAhead;
        this.permissionProvider = permissionProvider;
        this.contactPicker = contactPicker;
        this.intent = intent;
        this.permissionLauncher = permissionLauncher;
        this.navigator = navigator;
        this.preference = preference;
    }

    @Override
    public final Object invoke() {
        // Reset the shared contact flags before opening the contact flow
        AppConfig.AppEnvironmentHolder.getClass();
        AppConfig.contactCacheCleared = false;
        AppConfig.contactSyncPending = false;

        UserDataPreference preference = this.preference;
        // The tracker runs in the captured scope and does not block. It is started before either
        // branch, so every click is tracked whichever path follows.
        CoroutineLauncher.launch(this.scope, null, null, new ShipContactListClickTracker(preference, null), 3);

        if (!this.typeAhead) {
            // The gate's isGranted result is checked through PermissionUtils.hasPermission before
            // the picker intent is launched.
            if (PermissionUtils.hasPermission(this.permissionProvider.isGranted())) {
                this.contactPicker.launch(this.intent);
            } else {
                // This branch only asks for the permission. This call does not open the picker
                // afterwards.
                this.permissionLauncher.launch("android.permission.READ_CONTACTS");
            }
        } else {
            NavController navController = this.navigator;

            // The value is written before navigate, so it lands on the entry that is current at
            // click time. If there is no current entry, nothing is stored and navigation still
            // happens.
            NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
            if (backStackEntry != null) {
                SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    savedStateHandle.set("typeAheadFrom", 4);
                }
            }

            // Navigation runs even when the saved-state write was skipped.
            navController.navigate(new Destination.PickAddressFromContactScreen(7, null, null));
        }

        return Unit.INSTANCE;
    }
}
