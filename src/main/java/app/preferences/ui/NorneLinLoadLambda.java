/*
 * Two unrelated actions chosen by kind. Kind 0 launches a coroutine in the captured scope that
 * hides the captured sheet. Any other kind handles a preset-package response in several steps. It
 * stores the NorneLinResponse in the shared SessionManager preset data and turns its payload items
 * into display cards for the EntryFieldViewModel. It then publishes the response's data state
 * through _getNorneLin, and finally logs and tracks a page view. target and argument are typed
 * only by kind, so the pair must match the branch.
 */
package app.preferences.ui;

import androidx.compose.material3.SheetState;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.ship.presets.model.NorneLinResponse;
import com.galberio.mobile.android.ship.presets.model.PayloadItem;
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;
import com.galberio.mobile.android.util.Resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.screen.compose.DataStateHolder;
import collections.CollectionUtils2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.state.StateHolder;
import app.shipping.label.LabelPayloadKt;
import app.support.Logger2;
import pagetracking.TrackingHelper;
import app.presets.NorneLinResponseData;
import ui.state2.EmptyStateModel;
import app.shipping2.CardItem;
import app.shipping2.SessionManager;
import app.shipping2.ShipmentData2;

public final class NorneLinLoadLambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public NorneLinLoadLambda(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<PayloadItem> payload;
        int i = this.kind;
        ArrayList<CardItem> arrayList = null;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj2;
                SheetState dialogState = (SheetState) obj;
                // The launch is not awaited, so invoke returns before the sheet has finished
                // hiding.
                CoroutineLauncher.launch(coroutineScope, null, null, new HideSheetLambda(dialogState, null), 3);
                return Unit.INSTANCE;
            default:
                Resource it = (Resource) obj2;
                EntryFieldViewModel entryFieldViewModel = (EntryFieldViewModel) obj;
                SessionManager sessionManager = SessionManager.Companion.getInstance();
                // it.getData() must be a NorneLinResponseData. Its data field may be null, and a
                // null response is stored as it is.
                NorneLinResponse presetResponse = ((NorneLinResponseData) it.getData()).data;
                try {
                    ShipmentData2 presetData = sessionManager.presetData;
                    // With no preset data yet, a new ShipmentData2 holds the response in a
                    // snapshot state with structural equality, so writing an equal response later
                    // records no change. Otherwise the existing norneLin state is updated, and the
                    // update is skipped when that state is null.
                    if (presetData == null) {
                        sessionManager.presetData = new ShipmentData2(null, SnapshotStateKt.mutableStateOf(presetResponse, SnapshotStateKt.structuralEqualityPolicy()), null, 13);
                    } else {
                        MutableState<NorneLinResponse> norneLin = presetData.norneLin;
                        if (norneLin != null) {
                            norneLin.setValue(presetResponse);
                        }
                    }
                } catch (Exception e) {
                    // A failure while updating session data is printed and not rethrown, so the
                    // card list and state below are still updated.
                    e.printStackTrace();
                }
                NorneLinResponse norneLinResponse = ((NorneLinResponseData) it.getData()).data;
                // A null response or null payload leaves arrayList null, so the view model
                // receives null, not an empty list. A payload of three items yields three cards in
                // the same order.
                if (norneLinResponse != null && (payload = norneLinResponse.getPayload()) != null) {
                    Iterable iterable = (Iterable) payload;
                    arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        arrayList.add(LabelPayloadKt.toDisplayItem((PayloadItem) it2.next()));
                    }
                }
                entryFieldViewModel.updatePresetBoxList(arrayList);
                DataStateHolder emptyStateModel = new EmptyStateModel(0);
                // The state model carries only the response's data state, because the response
                // itself has already gone to the session and the card list.
                emptyStateModel.setState(((NorneLinResponseData) it.getData()).getDataState());
                NorneLinResponseData data = (NorneLinResponseData) it.getData();
                MutableState presetState = entryFieldViewModel._getNorneLin;
                entryFieldViewModel._getNorneLin.getValue();
                // Observers of _getNorneLin receive a new StateHolder wrapping the state model
                // built above.
                presetState.setValue(new StateHolder(emptyStateModel));
                Logger2.d("Package preset response Success : " + it.getData());
                TrackingHelper.trackPage((UserDataPreference) entryFieldViewModel.getUserDataPreference().getValue(), "Ship a Package: Package Details - Get Preset Packages");
                return Unit.INSTANCE;
        }
    }
}
