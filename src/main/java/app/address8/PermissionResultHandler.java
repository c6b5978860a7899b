/*
 * Handles the Boolean result of a contacts permission request. On a grant, it launches
 * DeviceContactsPermissionYesSender on the coroutine scope, adds the stored lifecycle observer and
 * opens the contact picker. On a denial, it launches DeviceContactsPermissionNoSender, removes the
 * observer and shows a toast. When the permission state no longer asks for a rationale, it also
 * opens the system app details settings page for this package. The observer registration thus
 * follows the latest result: a grant adds it and a denial removes it.
 */
package app.address8;

import coroutines.CoroutineLauncher;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import addressbook.AddressBookViewModel;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.result.ActivityResultLauncher;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.accompanist.permissions.PermissionsUtilKt;
import com.google.accompanist.permissions.PermissionState;

public final class PermissionResultHandler implements Function1 {

    public final CoroutineScope coroutineScope;

    public final LifecycleOwner lifecycleOwner;

    public final LifecycleEventObserver observer;

    public final ActivityResultLauncher contactPickerLauncher;

    public final Intent pickContactIntent;

    public final Context context;

    public final PermissionState permissionState;

    public final AddressBookViewModel viewModel;

    public PermissionResultHandler(CoroutineScope coroutineScope, LifecycleOwner lifecycleOwner, LifecycleEventObserver observer, ActivityResultLauncher contactPickerLauncher, Intent intent, Context context, PermissionState permissionState, AddressBookViewModel addressBookViewModel) {
        this.coroutineScope = coroutineScope;
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
        this.contactPickerLauncher = contactPickerLauncher;
        this.pickContactIntent = intent;
        this.context = context;
        this.permissionState = permissionState;
        this.viewModel = addressBookViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-Boolean argument throws before either branch runs.
        boolean granted = ((Boolean) obj).booleanValue();
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        LifecycleEventObserver observer = this.observer;
        AddressBookViewModel addressBookViewModel = this.viewModel;
        CoroutineScope coroutineScope = this.coroutineScope;
        if (granted) {
            CoroutineLauncher.launch(coroutineScope, null, null, new DeviceContactsPermissionYesSender(addressBookViewModel), 3);
            lifecycleOwner.getLifecycle().addObserver(observer);
            this.contactPickerLauncher.launch(this.pickContactIntent);
        } else {
            CoroutineLauncher.launch(coroutineScope, null, null, new DeviceContactsPermissionNoSender(addressBookViewModel), 3);
            lifecycleOwner.getLifecycle().removeObserver(observer);
            // The rationale flag is read from the current permission status after the denial, and
            // it decides below whether the settings page opens.
            boolean showRationale = PermissionsUtilKt.getShouldShowRationale(this.permissionState.getStatus());
            Context context = this.context;
            // Warning about device contacts access in the security settings
            Toast.makeText(context, context.getString(2131822468), 1).show();
            // When a rationale is still due, only the toast is shown and no settings screen opens.
            if (!showRationale) {
                // No rationale can be shown any more: open the app's settings page
                try {
                    Result.Companion i = Result.Companion;
                    // The package URI is built from the app's own package name, so the details
                    // screen opens for this app.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null));
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    Result.Companion i2 = Result.Companion;
                    ResultKt.createFailure(th);
                }
            }
        }
        // Both branches end here; the returned Unit carries no outcome.
        return Unit.INSTANCE;
    }
}
