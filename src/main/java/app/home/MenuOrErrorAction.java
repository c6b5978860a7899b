package app.home;

import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse;
import com.galberio.mobile.android.util.Resource;

import androidx.compose.runtime.MutableState;
import paymentdata.PaymentStoreData;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import app.support.MenuAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuOrErrorAction implements Function0 {
    public final Object callback;
    public final int kind;
    public final Object state;

    public MenuOrErrorAction(int kind, Object state, Object callback) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState state = (MutableState) this.state;
                Function1 onMenuSelected = (Function1) this.callback;
                // The menu state is set to false before the selection callback runs, so the
                // callback already sees the menu closed.
                state.setValue(Boolean.FALSE);
                onMenuSelected.invoke(MenuAction.MENU_DRIVER_INSTRUCTION);
                return Unit.INSTANCE;
            default:
                Resource resource = (Resource) this.state;
                Resource resource2 = (Resource) this.callback;
                // The new error takes its response code from the second resource, but its data,
                // message and error code from the first. The wrapped data is marked ERROR before
                // it is returned.
                DataStateHolder storeData = new PaymentStoreData((PaymentStoreResponse) resource.getData());
                storeData.setDataState(DataState.ERROR);
                return new Resource.Error<>(resource2.getResponseCode(), storeData, resource.getMessage(), resource.getErrorCode());
        }
    }
}
