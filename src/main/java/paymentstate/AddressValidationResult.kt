package paymentstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import logging.ErrorLogger

/** A failed address validation of the flow [flowType] is logged with its message. */
@Composable
fun HandleAddressValidationResult(result: State<DataStateHolder>, userDataPreference: UserDataPreference, flowType: Int) {
    val value = result.value
    LaunchedEffect(value) {
        if (value.dataState == DataState.ERROR) ErrorLogger.logError(value.message.orEmpty())
    }
}
