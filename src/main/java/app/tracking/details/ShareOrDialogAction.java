/*
 * Two zero-argument actions that launch work in a shared CoroutineScope, chosen by kind. Kind 0
 * launches a redirect-tracking job for a TrackingDetailsViewModel, opens an external tracking page
 * for its tracking id through the given Context and clears isPhotoRequired; any other kind
 * launches a BottomSheetCoroutine with a dismiss callback and a BottomSheetScaffoldState.
 */
package app.tracking.details;

import android.content.Context;

import androidx.compose.material3.BottomSheetScaffoldState;

import app.coroutines.Launcher;
import kotlinx.coroutines.CoroutineScope;
import app.storelocator.ui.BottomSheets;
import app.support.ExternalLinkOpener;
import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareOrDialogAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final Object first;
    public final Object second;

    public ShareOrDialogAction(int kind, CoroutineScope scope, Object first, Object second) {
        this.kind = kind;
        this.scope = scope;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    TrackingDetailsViewModel viewModel = (TrackingDetailsViewModel) this.first;
                    Context context = (Context) this.second;
                    ButtonRenderers.RoadieRedirectTracker tracker = new ButtonRenderers.RoadieRedirectTracker(viewModel, null);
                    // The tracking job runs asynchronously, so the page opens and the flag is
                    // cleared without waiting for it.
                    Launcher.launch(scope, null, null, tracker, 3);
                    // String.concat throws NullPointerException for a null argument, so the
                    // repository must hold a tracking id here.
                    ExternalLinkOpener.open(context, "https://track.roadie.com/id/".concat(viewModel.repository.getTrackingId()));
                    viewModel.isPhotoRequired.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 onDismiss = (Function0) this.first;
                    BottomSheetScaffoldState sheetState = (BottomSheetScaffoldState) this.second;
                    BottomSheets.BottomSheetCoroutine job = new BottomSheets.BottomSheetCoroutine(onDismiss, sheetState, null);
                    Launcher.launch(scope, null, null, job, 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
