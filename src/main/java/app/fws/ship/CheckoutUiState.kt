package app.fws.ship

import app.screen.compose.DataState
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData
import com.galberio.mobile.android.util.Resource
import selrirel.async.StateHolder as LabelUiWrapper

/**
 * Success step of [LabelDownloadViewModel.fetchInternationalForms]: stores the forms response and
 * saves its PDF into the transaction's folder, reporting the path to [callback].
 */
internal class CheckoutUiState(
    private val resource: Resource<*>,
    private val viewModel: LabelDownloadViewModel,
    private val fileDirectory: String,
    private val transactionId: String,
    private val callback: (String?, String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        val data = resource.data as InternationalResponseData
        PdfSaveTask(data.documentIdResponse?.generatePDFResponse?.pdfDocument, fileDirectory, transactionId, callback).run()
        data.dataState = DataState.SUCCESS
        viewModel.internationalFormsState.value = LabelUiWrapper(data)
    }
}
