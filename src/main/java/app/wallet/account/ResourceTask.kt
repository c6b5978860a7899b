/*
 * Runs one of two unrelated actions chosen by kind and casts the untyped constructor fields to
 * match that kind. Callers must pass values that fit the kind, or the casts throw
 * ClassCastException.
 */
package app.wallet.account

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.locator.ScreenViewAnalyticsCoroutine
import app.locator.navigateToTypeAhead
import app.screen.compose.DataState
import com.galberio.mobile.android.rewards.model.WalletAccountTransactionsResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import meltevex.TransactionsResponseData

/**
 * Kind 0 turns a transactions response into a success result;
 * any other kind starts the screen coroutine and opens the type-ahead search.
 */
class ResourceTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The caller shares this Ref holder, so after invoke returns the caller can also
                // see the built response through it.
                val responseRef = first as Ref.ObjectRef<Any?>
                val resource = second as Resource<*>
                val codeSource = third as Resource<*>
                // The data is set twice, once through the constructor and again through the
                // property after dataState becomes SUCCESS.
                responseRef.element = TransactionsResponseData(resource.data as WalletAccountTransactionsResponse?)
                val data = resource.data as WalletAccountTransactionsResponse?
                (responseRef.element as TransactionsResponseData).dataState = DataState.SUCCESS
                (responseRef.element as TransactionsResponseData).data = data
                // The response code is read from third, not second, so the two resources may
                // differ.
                return Resource.Success(data = responseRef.element, responseCode = codeSource.responseCode)
            }
            else -> {
                val scope = first as CoroutineScope
                val navController = second as NavController
                val query = third as MutableState<*>
                // The launch does not wait, so navigation starts at once, and query.value must be
                // a String.
                scope.launch(block = ScreenViewAnalyticsCoroutine(2, null))
                navigateToTypeAhead(navController, query.value as String)
                return Unit
            }
        }
    }
}
