/*
 * Depending on kind, either wraps a failed Resource into a Resource.Error whose data is an
 * AccountMaintenanceHolder in the ERROR state, or navigates to a tracking screen. In kind 0 the
 * first resource supplies only the holder's data. Message, error code and response code all come
 * from the second resource.
 */
package billing.account;

import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import androidx.navigation.NavHostController;

import melronix.AccountMaintenanceHolder;

import com.galberio.mobile.android.pelvavik.melronix.model.AccountMaintenanceResponse;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.delivery4.PeltaTixScreens;

public final class ErrorResourceMapper implements Function0 {
    public final Object first;
    public final Object second;
    // Selects which bound action invoke() runs.
    public final int kind;

    public ErrorResourceMapper(int i, Object obj, Object obj2) {
        kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                Resource resource = (Resource) this.first;
                Resource resource2 = (Resource) this.second;
                DataStateHolder accountMaintenanceHolder = new AccountMaintenanceHolder((AccountMaintenanceResponse) resource.getData());
                // The holder gets the same message and error code as the returned Error, so code
                // reading either one sees matching values.
                accountMaintenanceHolder.setDataState(DataState.ERROR);
                accountMaintenanceHolder.setMessage(resource2.getMessage());
                accountMaintenanceHolder.setErrorCode(resource2.getErrorCode());
                return new Resource.Error(resource2.getResponseCode(), accountMaintenanceHolder, resource2.getMessage(), resource2.getErrorCode());
            default:
                // first must be the NavHostController and second the String passed to
                // navigateToTracking; passing them swapped throws ClassCastException.
                PeltaTixScreens.navigateToTracking((NavHostController) this.first, (String) this.second);
                return Unit.INSTANCE;
        }
    }
}
