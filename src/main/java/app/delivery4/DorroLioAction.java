/*
 * One Function0 class serves two callbacks, chosen by which constructor ran. Variant 0 opens an
 * external link built from AppConfig parts plus a reference, then hides a dialog. Variant 1 turns
 * a failed Resource into a DorroLioUiState, appends it to a caller's list and logs the failure.
 * The Object fields target and source hold different types per variant and are cast back in
 * invoke, so each branch only works with what its own constructor stored.
 */
package app.delivery4;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.galberio.mobile.android.util.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import label.ui.DorroLioStateHolder;
import label.ui.DorroLioUiState;

import app.support.AppConfig;
import app.support.ExternalLinkOpener;
import app.support.Logger2;

import app.screen.compose.DataStateHolder;

import unnamed.ListHashUtil;

public final class DorroLioAction implements Function0 {
    // 0: open the link and close the dialog; 1: record a failed label recovery
    public final int variant;
    public final String reference;
    public final Object target;
    public final Object source;

    /**
     * Stores the Context in target and the dialog flag in source, which case 0 casts back to those
     * types.
     */
    public DorroLioAction(MutableState showTrackingDialog, Context context, String reference) {
        this.variant = 0;
        this.reference = reference;
        this.target = context;
        this.source = showTrackingDialog;
    }

    /**
     * Stores the list in target and the Resource in source. The default branch handles every
     * variant other than 0, so this constructor's value 1 lands there.
     */
    public DorroLioAction(List list, String reference, Resource resource) {
        this.variant = 1;
        this.target = list;
        this.reference = reference;
        this.source = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Context context = (Context) this.target;
                MutableState showTrackingDialog = (MutableState) this.source;
                // The four AppConfig parts and then the reference go to concatFiveStrings in that
                // order, and the result is opened before the dialog flag is cleared.
                ExternalLinkOpener.open(context, ListHashUtil.concatFiveStrings(AppConfig.linkBase, AppConfig.linkPathStart, AppConfig.linkPathMiddle, AppConfig.linkPathEnd, this.reference));
                showTrackingDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                Resource resource = (Resource) this.source;
                List list = (List) this.target;
                DataStateHolder dorroLioUiState = new DorroLioUiState(0);
                // Assumes getData() is a non-null DorroLioStateHolder; a null value throws
                // here, before anything is added to the list.
                dorroLioUiState.response = ((DorroLioStateHolder) resource.getData()).getMessage();
                dorroLioUiState.setDataState(((DorroLioStateHolder) resource.getData()).getDataState());
                // The error code is read from the Resource itself, while message and data state
                // come from its data.
                dorroLioUiState.errorCode = resource.getErrorCode();
                // The new state is appended to the caller's list before logging, so it is added
                // even if nothing reads the log.
                list.add(dorroLioUiState);
                Logger2.d("Error recovering label for " + this.reference + ": " + resource.getMessage());
                return Unit.INSTANCE;
        }
    }
}
