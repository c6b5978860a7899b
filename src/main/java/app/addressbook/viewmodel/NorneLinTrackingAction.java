/*
 * Runs one of two actions chosen by kind, with holder and trackItem meaning different things in
 * each. Kind 0 builds a PresetListState from a Resource's PresetListResponse, sets it into an
 * EntryFieldViewModel's _getNorneLin as a ResultState, and logs the data. Any other kind selects,
 * on a TrackingViewModel, the tracking number of a HomePageTrackItem, or null when there is no
 * item.
 */
package app.addressbook.viewmodel;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem;
import com.galberio.mobile.android.util.Resource;

import app.screen.compose.DataStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.Logger2;

import presetdata.PresetListResponse;

import presetstate.PresetListState;

import androidx.compose.runtime.MutableState;

import app.account.ResultState;

import trackingstate.TrackingViewModel;

public final class NorneLinTrackingAction implements Function0 {

    public final  Object holder;
    public final  Object trackItem;
    /**
     * Any value other than 0 takes the tracking-selection branch.
     */
    public final int kind;

    public NorneLinTrackingAction(int kind,
                                       Object holder,
                                       Object trackItem) {
        this.kind = kind;
        this.holder = holder;
        this.trackItem = trackItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0:
                final DataStateHolder packageState = new PresetListState(0);
                packageState.applyDataState(((PresetListResponse) ((Resource) holder).getData()).getDataState());

                // In this branch trackItem holds the EntryFieldViewModel and holder holds the
                // Resource.
                MutableState presetState = ((EntryFieldViewModel) trackItem)._getNorneLin;
                ((EntryFieldViewModel) trackItem)._getNorneLin.getValue();
                presetState.setValue(new ResultState<>((PresetListState) packageState));

                Logger2.debug("Package preset response Loading : " + ((Resource) holder).getData());
                break;
            default:
                String trackingNumber;
                TrackingViewModel trackingViewModel = (TrackingViewModel) holder;
                // This local shadows the field of the same name; the field is read through
                // this.trackItem.
                HomePageTrackItem trackItem = (HomePageTrackItem) this.trackItem;

                // A null item is not an error: selectTrackingNumber receives null instead.
                if (trackItem != null) {
                    trackingNumber = trackItem.getTrackingNumber();
                } else {
                    trackingNumber = null;
                }
                trackingViewModel.selectTrackingNumber(trackingNumber);
                break;
        }
        return Unit.INSTANCE;
    }
}
