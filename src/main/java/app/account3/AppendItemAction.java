/*
 * Builds one DorroLioUiState from the holder inside a resource and adds it to a list the caller
 * supplies, so repeated invocations can gather entries in the same list. Only the response and the
 * data state are copied from the holder.
 */
package app.account3;

import com.galberio.mobile.android.util.Resource;

import java.util.List;

import label.ui.DorroLioStateHolder;
import label.ui.DorroLioUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Converts a resource into a DorroLioUiState and appends it to the shared result list.
 */
public final class AppendItemAction implements Function0 {
    public final List<DorroLioUiState> $result;
    public final Resource<DorroLioStateHolder> $resource;

    public AppendItemAction(final List<DorroLioUiState> $result, final Resource<DorroLioStateHolder> $resource) {
        this.$result = $result;
        this.$resource = $resource;
    }

    @Override
    public final Object invoke() {
        final DorroLioUiState dorroLioUiState = new DorroLioUiState();
        final Resource<DorroLioStateHolder> resource = this.$resource;
        // getData is read once for each field. If the resource carries no data, the cast yields
        // null and getResponse throws NullPointerException before anything is added to the list.
        dorroLioUiState.setResponse(((DorroLioStateHolder) resource.getData()).getResponse());
        dorroLioUiState.setDataState(((DorroLioStateHolder) resource.getData()).getDataState());
        this.$result.add(dorroLioUiState);
        return Unit.INSTANCE;
    }
}
