/*
 * Bundles three no-argument actions in one Function0, chosen by switching_field: opening a map
 * search for an address, storing a claims history state on a claims list view model, or launching
 * a coroutine that gets a sheet state. The two Object fields hold that case's inputs and are cast
 * only inside invoke, so a caller must pair the selector with objects of the matching types.
 */
package app.storelocator.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.material3.SheetState;

import app.alerts.DelayedSheetHideLambdaAlt;
import app.claims4.ClaimsHistoryState;
import app.storelocator.analytics.StoreLocatorTracking;
import app.storelocator.analytics.TrackingEvent;

import actions3.ClaimsListViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final int switching_field;
    public final Object first;
    public final Object second;

    public ActionLambda(int i, Object first, Object second) {
        this.switching_field = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Any selector other than 0 or 1 falls to the default case, so both 2 and -1 launch the
        // sheet coroutine.
        switch (this.switching_field) {
            case 0: {
                String str = (String) this.first;
                Context context = (Context) this.second;
                TrackingEvent[] values = TrackingEvent.$VALUES;
                StoreLocatorTracking.trackEvent(13, null, 6);
                // Uri.encode escapes the address before it is appended to the geo: query, so
                // spaces or commas in it can't break the URI.
                Uri parse = Uri.parse("geo:0,0?q=" + Uri.encode(str));
                context.startActivity(new Intent("android.intent.action.VIEW", parse));
                return Unit.INSTANCE;
            }
            case 1:
                ClaimsListViewModel.setClaimsHistory((ClaimsListViewModel) this.first, (ClaimsHistoryState) this.second);
                return Unit.INSTANCE;
            default: {
                CoroutineScope scope = (CoroutineScope) this.first;
                SheetState state = (SheetState) this.second;
                CoroutineLauncher.launch(scope, null, null, new DelayedSheetHideLambdaAlt(state), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
