/*
 * Depending on kind, either turns a pair of Resource values into a successful result carrying an
 * AccountMaintenanceHolder, or launches an ActionTrayInitLambda coroutine for a SheetState. In
 * kind 0 the first resource supplies the data and the second supplies the response code, so
 * callers must pass them in that order. Both targets are stored untyped and are cast only when
 * invoke runs.
 */
package billing.account;

import coroutines.CoroutineLauncher;
import app.screen.compose.DataState;

import androidx.compose.material3.SheetState;

import com.galberio.mobile.android.pelvavik.melronix.model.AccountMaintenanceResponse;
import com.galberio.mobile.android.util.Resource;

import app.synorio.ActionTrayInitLambda;

import melronix.AccountMaintenanceHolder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountResourceMapper implements Function0 {
    public final Object first;
    public final Object second;
    // Selects which bound action invoke() runs.
    public final int kind;

    public AccountResourceMapper(int i, Object obj, Object obj2) {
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
                // The holder is built from the first resource's data. It then receives the same
                // data again through setResponse, along with the SUCCESS state.
                AccountMaintenanceHolder accountMaintenanceHolder = new AccountMaintenanceHolder((AccountMaintenanceResponse) resource.getData());
                AccountMaintenanceResponse accountMaintenanceResponse = (AccountMaintenanceResponse) resource.getData();
                accountMaintenanceHolder.setDataState(DataState.SUCCESS);
                accountMaintenanceHolder.setResponse(accountMaintenanceResponse);
                // Success is created with the second resource's response code, the holder as its
                // data, and null as its third argument.
                return new Resource.Success(resource2.getResponseCode(), accountMaintenanceHolder, null);
            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                SheetState enrollmentDialogState = (SheetState) this.second;
                // Returns Unit once the coroutine is launched on the given scope, with the
                // SheetState handed to the lambda.
                CoroutineLauncher.launch(coroutineScope, null, null, new ActionTrayInitLambda(enrollmentDialogState), 3);
                return Unit.INSTANCE;
        }
    }
}
