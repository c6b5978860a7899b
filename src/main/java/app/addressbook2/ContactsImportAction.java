/*
 * Handles a tap on the contacts import call to action. It first logs an analytics event tagged
 * with the user data currently held by the profile state. It then branches on contacts access.
 * When access is granted, it hands the stored Intent to activityLauncher. Otherwise it starts
 * ContactsImportFlow on importScope and asks permissionLauncher for contacts access. The two
 * PermissionLauncher fields therefore take different inputs, an Intent and a permission name, and
 * must not be swapped when wiring the constructor.
 */
package app.addressbook2;

import android.content.Intent;

import app.addressbook.AddressBookTracker;
import app.addressbook.AnalyticsEvent;
import app.addressbook.ui.ProfileUiState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import activityresult.PermissionLauncher;

import permissions.PermissionGate;
import permissions.PermissionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactsImportAction implements Function0 {
    public final CoroutineScope importScope;
    public final PermissionLauncher permissionLauncher;
    public final PermissionGate permissionChecker;
    public final PermissionLauncher activityLauncher;
    public final Intent intent;
    public final ProfileUiState importViewModel;

    public ContactsImportAction(ProfileUiState importViewModel, PermissionGate permissionChecker, PermissionLauncher activityLauncher, Intent intent, CoroutineScope importScope, PermissionLauncher permissionLauncher) {
        this.importViewModel = importViewModel;
        this.permissionChecker = permissionChecker;
        this.activityLauncher = activityLauncher;
        this.intent = intent;
        this.importScope = importScope;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final Object invoke() {
        // The event is sent before the permission check, so every tap is counted whichever branch
        // runs; the cast expects userData to hold a UserDataPreference.
        AddressBookTracker.track(AnalyticsEvent.E9_1_16_2_UPS_STORE_ADDRESS_BOOK_IMPORT_CTA, (UserDataPreference) this.importViewModel.userData.getValue());
        if (PermissionUtils.isGranted(this.permissionChecker.hasPermission())) {
            this.activityLauncher.launch(this.intent);
        } else {
            // Start the import flow, then ask for contacts access.
            CoroutineLauncher.launch(this.importScope, null, null, new ContactsImportFlow(this.importViewModel, null), 3);
            this.permissionLauncher.launch("android.permission.READ_CONTACTS");
        }
        return Unit.INSTANCE;
    }
}
