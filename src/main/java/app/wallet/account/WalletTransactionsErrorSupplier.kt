/*
 * Builds the error result for a failed transactions call. It wraps the response's data with state
 * ERROR, message and error code, stores it in the shared Ref and returns a Resource.Error carrying
 * the same fields and response code.
 */
package app.wallet.account

import app.screen.compose.DataState
import com.galberio.mobile.android.rewards.model.WalletAccountTransactionsResponse
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import meltevex.TransactionsResponseData

class WalletTransactionsErrorSupplier(
    private val result: Ref.ObjectRef<TransactionsResponseData>,
    private val data: Resource<WalletAccountTransactionsResponse>,
    private val error: Resource<WalletAccountTransactionsResponse>,
) : () -> Resource<TransactionsResponseData> {
    override fun invoke(): Resource<TransactionsResponseData> {
        // Assigning to result.element lets the caller's Ref point at the same object returned
        // here.
        result.element =
            TransactionsResponseData(
                data.data,
            ).apply {
                dataState = DataState.ERROR
                message = error.message
                errorCode = error.errorCode
            }
        return Resource.Error(
            responseCode = error.responseCode,
            data = result.element,
            message = error.message,
            errorCode = error.errorCode,
        )
    }
}
