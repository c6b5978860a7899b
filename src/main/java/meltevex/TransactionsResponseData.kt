/*
 * Wraps a transactions response, empty unless given, beside the inherited load state; two holders
 * compare equal whenever their responses match, even if their load states differ.
 */
package meltevex

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.rewards.model.WalletAccountTransactionsResponse

class TransactionsResponseData(
    var data: WalletAccountTransactionsResponse? = WalletAccountTransactionsResponse(),
) : DataStateHolder() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionsResponseData) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash comes from the response alone, with 0 standing in for null.
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GetAvailableTransactionsResponseData(data=${data})"
    }
}
