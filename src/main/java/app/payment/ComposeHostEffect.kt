/*
 * Bridges a payment-store effect into a composition. Render builds a PaymentStoreEffect from the
 * five constructor values and passes it to LaunchedEffect, keyed on Unit.
 */
package app.payment

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import app.checkout3.DeliveryCallbacks
import app.checkout3.PaymentStoreResponseState
import app.checkout3.ResourceState

class ComposeHostEffect(
    private val scope: CoroutineScope,
    private val preference: UserDataPreference,
    private val context: Context,
    private val pendingState: ResourceState<PaymentStoreResponseState>,
    private val config: DeliveryCallbacks
) {
    @Composable
    @Suppress("FunctionName")
    fun Render() {
        // The effect is rebuilt only when one of these five keys changes by equality. Otherwise
        // recomposition reuses the same PaymentStoreEffect instance.
        val effect = remember(scope, preference, context, pendingState, config) {
            PaymentStoreEffect(
                scope,
                context,
                pendingState,
                config,
                preference
            )
        }
        LaunchedEffect(Unit, effect)
    }
}
