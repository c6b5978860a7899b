/*
 * Turns an international-forms resource into shipment UI state and, when no fault is reported,
 * starts saving the generated PDF. A fault on the document-id response selects the error path: an
 * ERROR state with an empty message, error code "-1" and a response carrying only a random id.
 * Otherwise a SUCCESS state wrapping the whole payload is built, and a save coroutine is launched
 * in the view model scope with the PDF document, both strings and the callback. Either branch ends
 * with exactly one write to shipmentState.
 */
package app.evtevia;

import coroutines.CoroutineLauncher;
import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModelKt;

import com.galberio.mobile.android.payment.shipping.label.data.GeneratePDFResponse;
import com.galberio.mobile.android.payment.shipping.label.data.InternationFormsResponse;
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData;
import com.galberio.mobile.android.util.Resource;

import selrirel.async.StateHolder;

import app.screen.compose.DataState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlinx.coroutines.CoroutineScope;

import label.ui.InternationalLabelUiState;

public final class PdfDocumentTask implements Function0 {
    public final Resource resource;
    public final EatnRecoveryViewModel vm;
    public final String firstText;
    public final String secondText;
    public final Function2 callback;

    public PdfDocumentTask(Resource resource, EatnRecoveryViewModel eatnRecoveryViewModel, String str, String str2, Function2 function2) {
        this.resource = resource;
        this.vm = eatnRecoveryViewModel;
        this.firstText = str;
        this.secondText = str2;
        this.callback = function2;
    }

    @Override
    public final Object invoke() {
        StateHolder stateHolder;
        StateHolder stateHolder2;
        EatnRecoveryViewModel eatnRecoveryViewModel = this.vm;
        MutableState shipmentState = eatnRecoveryViewModel.shipmentState;
        Resource resource = this.resource;
        InternationFormsResponse documentIdResponse = ((InternationalResponseData) resource.getData()).getDocumentIdResponse();
        // A missing document-id response counts as no fault, so it takes the success path; the PDF
        // document then resolves to null and that null is handed to the save lambda.
        if ((documentIdResponse != null ? documentIdResponse.getFault() : null) == null) {
            InternationFormsResponse documentIdResponse2 = ((InternationalResponseData) resource.getData()).getDocumentIdResponse();
            GeneratePDFResponse generatePDFResponse;
            String pdfDocument;
            if (documentIdResponse2 != null
                    && (generatePDFResponse = documentIdResponse2.getGeneratePDFResponse()) != null) {
                pdfDocument = generatePDFResponse.getPdfDocument();
            } else {
                pdfDocument = null;
            }
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(eatnRecoveryViewModel);
            // The launch call comes before the state write below, so the save is already scheduled
            // while the old shipment state is still visible.
            CoroutineLauncher.launch(viewModelScope, null, null, new PdfSaveLambda(pdfDocument, this.firstText, this.secondText, this.callback, null), 3);
            InternationalResponseData internationalResponseData = (InternationalResponseData) resource.getData();
            stateHolder = (StateHolder) shipmentState.getValue();
            InternationalLabelUiState internationalLabelUiState = new InternationalLabelUiState(0);
            internationalLabelUiState.setDataState(DataState.SUCCESS);
            internationalLabelUiState.setResponse(internationalResponseData);
            Unit unit = Unit.INSTANCE;
            // Only a null check; nothing from the previous holder is carried into the new one.
            stateHolder.getClass();
            stateHolder2 = new StateHolder(internationalLabelUiState);
        } else {
            stateHolder = (StateHolder) shipmentState.getValue();
            InternationalLabelUiState internationalLabelUiState2 = new InternationalLabelUiState(0);
            internationalLabelUiState2.setDataState(DataState.ERROR);
            internationalLabelUiState2.message = "";
            internationalLabelUiState2.errorCode = "-1";
            // Every error state gets a fresh id drawn from Random.Default, so consecutive errors
            // build responses with independently drawn ids even when all other fields match.
            Random.Default.getClass();
            Integer randomId = Random.Default.nextInt();
            internationalLabelUiState2.setResponse(new InternationalResponseData(null, randomId, 1, null));
            Unit unit2 = Unit.INSTANCE;
            stateHolder.getClass();
            stateHolder2 = new StateHolder(internationalLabelUiState2);
        }
        shipmentState.setValue(stateHolder2);
        return Unit.INSTANCE;
    }
}
