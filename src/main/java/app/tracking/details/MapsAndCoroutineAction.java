/*
 * Two callbacks share this class, and kind chooses between them. Kind 0 treats first as the
 * tracking view model and second as an Android Context, opens a geo: map query built from the
 * repository's address, then records a button-click analytics event. Any other kind treats first
 * as a CoroutineScope and second as a Function0, and launches that function wrapped in a
 * SuspendClickAction. If the objects do not match the types the branch expects, the casts throw
 * ClassCastException.
 */
package app.tracking.details;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.synorio.SuspendClickAction;
import app.support.AnalyticsMapper;
import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapsAndCoroutineAction implements Function0 {
    // Selects which of the bundled actions invoke() runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public MapsAndCoroutineAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TrackingDetailsViewModel trackingDetailsViewModel = (TrackingDetailsViewModel) this.first;
                Context context = (Context) this.second;
                // The address is escaped with Uri.encode before it is appended after q= in a geo:
                // URI with 0,0 coordinates.
                Uri uri = Uri.parse("geo:0,0?q=" + Uri.encode(trackingDetailsViewModel.repository.getAddressQuery()));
                // The analytics call below runs only if startActivity returns normally.
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                AnalyticsMapper.buildButtonClickParams((UserDataPreference) trackingDetailsViewModel.userDataStateFlow.getValue(), "TrackDetails/PackageDetails", "Package Pickup: Open In Google Maps", "TrackDetails");
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                Function0 function0 = (Function0) this.second;
                // Every invoke wraps the stored Function0 in a new SuspendClickAction, with null
                // as its second argument.
                CoroutineLauncher.launch(coroutineScope, null, null, new SuspendClickAction(function0, null), 3);
                return Unit.INSTANCE;
        }
    }
}
