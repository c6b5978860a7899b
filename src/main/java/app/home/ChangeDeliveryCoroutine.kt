/*
 * Wraps one removeFromList call as a suspendable object. The tracking number and nickname sit in
 * Ref.ObjectRef boxes, so whatever was last written into those boxes before invoke runs is what
 * gets passed along.
 */
package app.home

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.account3.HomeViewModel
import app.support.TabType
import kotlin.jvm.internal.Ref

// Runs removeFromList with the captured tracking number and nickname.
internal class ChangeDeliveryCoroutine(
    private val trackingNumber: Ref.ObjectRef<String?>,
    private val tabType: TabType,
    private val nickname: Ref.ObjectRef<String?>,
    private val viewModel: HomeViewModel,
    private val onResult: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // Each box's element is read at call time, not at construction, and a null value is handed
        // to removeFromList as is.
        removeFromList(
            trackingNumber = trackingNumber.element,
            tabType = tabType,
            nickname = nickname.element,
            viewModel = viewModel,
            onResult = onResult,
            context = context
        )
    }
}
