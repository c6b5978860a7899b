/*
 * Publishes shared-session data to a ShipPackageViewModel. A SharedSessionHolder receives the data
 * state of the SharedSessionResponse payload and is set, wrapped in a ResourceState, into
 * sharedSessionState. As in ShipFormLoadedAction, the constructor takes the view model before the
 * resource.
 */
package app.addressbook.viewmodel;

import com.galberio.mobile.android.util.Resource;

import app.screen.compose.DataStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ims.SharedSessionHolder;

import sessiondata.SharedSessionResponse;

import app.checkout3.ResourceState;

public final class ShipResourceLoadingAction implements Function0 {

    public final Resource resource;
    public final ShipPackageViewModel viewModel;

    public ShipResourceLoadingAction(ShipPackageViewModel viewModel,
                                     Resource resource) {
        this.resource = resource;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        final DataStateHolder sessionHolder = new SharedSessionHolder(0);
        // A payload that is null or not a SharedSessionResponse throws here, before
        // sharedSessionState is touched.
        sessionHolder.applyDataState(((SharedSessionResponse) resource.getData()).getDataState());

        viewModel.sharedSessionStateAlias.getValue();
        viewModel.sharedSessionState.setValue(new ResourceState<>(
                (SharedSessionHolder) sessionHolder
        ));

        return Unit.INSTANCE;
    }
}
