package app.welvinix

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.payment.checkout.model.WelviNixResponseModel
import com.galberio.mobile.android.util.Resource
import app.screen.compose.DataState
import kotlin.jvm.internal.Ref
import app.checkout.responses.ChangeDeliveryPayload

/**
 * Shared lambda body selected by [kind]:
 * - 0: builds a SUCCESS [ChangeDeliveryPayload] from the response data, stores it in the
 *   reference given as [first] and wraps it in Resource.Success with the response code of [third].
 * - otherwise: copies the text given as [second] to the clipboard and reports it through
 *   the snackbar callback given as [third].
 */
class SuccessResultSupplier(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The caller passes the same Resource as second and third, so the response code
                // and data come from one result.
                val state = first as Ref.ObjectRef<ChangeDeliveryPayload?>
                val success = second as Resource<*>
                val childContext = third as Resource<*>

                // A null response body still produces a payload, only with null data.
                val changeDeliveryData = success.data as WelviNixResponseModel?
                state.element = ChangeDeliveryPayload(changeDeliveryData)

                (state.element as ChangeDeliveryPayload).dataState = DataState.SUCCESS
                (state.element as ChangeDeliveryPayload).data =
                    changeDeliveryData

                // The payload stored in the shared reference is the same object returned here, so
                // the caller sees the update through either one.
                return Resource.Success(
                    childContext.responseCode,
                    state.element,
                )
            }
            else -> {
                // The clipboard branch expects a Context, nullable text and a three-argument
                // snackbar callback; any other types fail the casts with ClassCastException.
                val ctx = first as Context
                val data = second as String?
                val showSnackbar = third as (String, SnackbarDuration, String) -> Unit

                // If the clipboard service is unavailable, the copy is skipped but the snackbar is
                // still shown.
                val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                cm?.setPrimaryClip(
                    ClipData.newPlainText(ctx.getString(2131821572), data)
                )
                showSnackbar.invoke(
                    ctx.getString(2131821573),
                    SnackbarDuration.Short,
                    "success"
                )
                // Unit is returned so both branches satisfy the () -> Any? lambda type.
                return Unit
            }
        }
    }
}
