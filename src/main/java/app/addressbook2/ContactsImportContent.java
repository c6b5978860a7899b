/*
 * Re-runs the contacts import screen composable with a fixed set of captured arguments. Compose
 * calls a Function2 like this with a Composer and a changed int when it restarts the scope. invoke
 * forwards the nine stored values plus that Composer to AddressBookScreenKt.ContactsImportContent.
 * The constructor order, the field set and the order of arguments in the call have to stay
 * aligned, because the callee binds them by position.
 */
package app.addressbook2;

import android.content.Context;
import android.content.Intent;

import app.addressbook.ui.AddressBookFormState;
import app.addressbook.ui.ProfileUiState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import activityresult.PermissionLauncher;

import permissions.PermissionGate;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContactsImportContent implements Function2 {
    public final Intent intent;
    public final PermissionLauncher permissionLauncher2;
    public final PermissionLauncher permissionLauncher;
    public final PermissionGate permissionGate;
    public final Context context;
    public final String title;
    public final ProfileUiState profileUiState;
    public final AddressBookFormState addressBookFormState;
    public final NavController navController;

    /**
     * The trailing changed argument matches the caller's shape, but only the nine references are
     * kept; the flags sent on each run come from the constant in invoke.
     */
    public ContactsImportContent(NavController navController, ProfileUiState profileUiState, AddressBookFormState addressBookFormState, Context context, PermissionGate permissionGate, PermissionLauncher permissionLauncher, Intent intent, PermissionLauncher permissionLauncher2, String title, int changed) {
        this.navController = navController;
        this.profileUiState = profileUiState;
        this.addressBookFormState = addressBookFormState;
        this.context = context;
        this.permissionGate = permissionGate;
        this.permissionLauncher = permissionLauncher;
        this.intent = intent;
        this.permissionLauncher2 = permissionLauncher2;
        this.title = title;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags are the caller's fixed changed mask with the force bit set: 0x01040000 is the
        // unstable bit of the sixth and eighth parameters, the two permission launchers. Editing
        // it changes which parameters the callee treats as already known.
        AddressBookScreenKt.ContactsImportContent(this.navController, this.profileUiState, this.addressBookFormState, this.context, this.permissionGate, this.permissionLauncher, this.intent, this.permissionLauncher2, this.title, composer, RecomposeScopeImplKt.updateChangedFlags(0x01040001));
        return Unit.INSTANCE;
    }
}
