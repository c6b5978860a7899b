/*
 * Packs three zero-argument callbacks into one Function0, choosing the body by variant and casting
 * the two Object slots. Variant 0 runs a callback and then flags the current back stack entry so
 * the email list is refreshed. Variant 1 publishes a label-download result into the view model's
 * options state and then fills the label and form image states from that result. Any other variant
 * publishes a startup result into the store locator's operating-hours state.
 */
package app.sylerix;

import androidx.lifecycle.SavedStateHandle;

import app.screen.compose.DataStateHolder;
import app.melronix.viewmodel.StoreLocatorViewModel;
import app.garbetor.StartupState;
import app.fws.ship.LabelDownloadViewModel;
import selrirel.async.StateHolder;
import app.labelpage.ShipmentUiState;
import app.shipservice.EatnServiceData;
import app.support.AppUtilsKt;

import com.galberio.mobile.android.ship.shipservices.data.model.BarcodeImage;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;
import app.state3.ImsCookieData;

public final class LoadLambda implements Function0 {
    // Selects which lambda body runs.
    public final int variant;
    public final Object arg1;
    public final Object arg2;

    public LoadLambda(int variant, Object arg1, Object arg2) {
        this.variant = variant;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // The callback runs first; the refresh flag is set on whatever entry is current after
            // it returns.
            case 0:
                Function0 function0 = (Function0) this.arg1;
                NavHostController navController2 = (NavHostController) this.arg2;
                function0.invoke();
                // Without a current back stack entry the flag is skipped, and the callback has
                // still run.
                NavBackStackEntry currentBackStackEntry = navController2.getCurrentBackStackEntry();
                if (currentBackStackEntry != null) {
                    SavedStateHandle savedStateHandle = currentBackStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        // The flag is written under the key isEmailListRefreshRequired as true,
                        // for a screen that reads that key from its SavedStateHandle.
                        savedStateHandle.set("isEmailListRefreshRequired", Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                LabelDownloadViewModel labelDownloadViewModel = (LabelDownloadViewModel) this.arg1;
                Resource resource = (Resource) this.arg2;
                // The state is filled from the whole EatnServiceData and from its data state; the
                // second read throws NullPointerException if the data is null.
                ShipmentUiState shipmentUiState = new ShipmentUiState(0);
                shipmentUiState.setState((EatnServiceData) resource.getData());
                shipmentUiState.setDataState(((EatnServiceData) resource.getData()).getDataState());
                // getClass on the current options value throws NullPointerException if that value
                // is null, which stops the new StateHolder from being set.
                MutableState optionsState = labelDownloadViewModel.getOptionsState();
                ((StateHolder) labelDownloadViewModel.getOptionsStateView().getValue()).getClass();
                optionsState.setValue(new StateHolder<>(shipmentUiState));
                // The null check here comes after the data has already been used above, so it only
                // guards the image steps.
                EatnServiceData eatnServiceData = (EatnServiceData) resource.getData();
                if (eatnServiceData != null) {
                    try {
                        // The barcode bitmap is set before the form image, so if decoding the form
                        // image fails, the barcode state stays updated.
                        labelDownloadViewModel.getSelectedLabelState().setValue(AppUtilsKt.generateBarcodeBitmap(eatnServiceData.eatn));
                        BarcodeImage barcodeImage = eatnServiceData.barcodeImage;
                        if (barcodeImage != null) {
                            // The form image is only set when the data carries a barcode image;
                            // otherwise the form state keeps its old value.
                            labelDownloadViewModel.getSelectedFormState().setValue(AppUtilsKt.decodeBase64Image(barcodeImage.getGraphicImage()));
                        }

                    } catch (Exception e) {
                        // Any exception from building either image is printed and swallowed, and
                        // invoke still returns Unit.
                        e.printStackTrace();
                    }
                }

                return Unit.INSTANCE;
            // Every variant other than 0 and 1 lands here.
            default:
                StoreLocatorViewModel storeLocatorViewModel = (StoreLocatorViewModel) this.arg1;
                Resource resource2 = (Resource) this.arg2;
                // Message, data state and error code all come from the ImsCookieData, which is
                // read three times and must be non-null.
                DataStateHolder stateHolder = new StartupState(null);
                stateHolder.message = ((ImsCookieData) resource2.getData()).getMessage();
                stateHolder.setDataState(((ImsCookieData) resource2.getData()).getDataState());
                stateHolder.errorCode = ((ImsCookieData) resource2.getData()).getErrorCode();
                // getClass on the current operating-hours value throws if it is null, so the new
                // state is only published when a current value exists.
                MutableState operatingHoursState = storeLocatorViewModel.getOperatingHoursState();
                ((StateHolder) storeLocatorViewModel.getOperatingHoursFlow().getValue()).getClass();
                operatingHoursState.setValue(new StateHolder<>(stateHolder));
                return Unit.INSTANCE;
        }
    }

}
