/*
 * Acts as a zero-argument function whose branch is picked by variant, with first and second
 * holding that branch's inputs. Variants 0 and 1 navigate or open a link and return Unit. Variant
 * 2 builds an error Resource from a promo-code response, and any other variant builds an error or
 * success Resource from a charge-info response.
 */
package app.home

import android.content.Context
import app.chargeinfo.ChargeInfoState as ChargeInfoHolder
import app.home.navigateToProfile as navigateForLoginState
import app.premium.PremiumPromoCodeResponse
import app.ralvabex.PromoCodeEventHolder
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import app.support.ExternalLinkOpener
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoResponse
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref

class ResourceMappingLambda(
    val variant: Int,
    val first: Any?,
    val second: Any?
) : () -> Any {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val userData = first as UserDataPreference
                // True is passed for every login status except LoggedOut, so only a logged-out
                // user gets false.
                navigateForLoginState(second as androidx.navigation.NavHostController, userData.loginStatus != LoginStatus.LoggedOut)
                return Unit
            }
            1 -> {
                val link = first as String
                // A null context makes the non-null assertion on the next line throw
                // NullPointerException before the link is opened.
                val context = second as Context?
                ExternalLinkOpener.open(context!!, link)
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val holderRef = first as Ref.ObjectRef<DataStateHolder?>
                val resource = second as Resource<*>
                val holder: DataStateHolder = PromoCodeEventHolder(resource.data as PremiumPromoCodeResponse?)
                // Storing the holder in the shared reference lets the caller reach it after this
                // call, and the returned Error carries that same holder as its data.
                holderRef.element = holder
                holder.dataState = DataState.ERROR
                val data = resource.data as PremiumPromoCodeResponse?
                val errors = data?.response?.errors
                // Falls back to an empty error when the response carries an empty error list.
                val firstError: Errors? = if (errors != null) {
                    if (errors.size > 0) errors[0] else Errors("", "")
                } else {
                    null
                }
                // Only an empty error code is replaced by the first error's code, and a null one
                // stays null. The message likewise falls back to the first error's message only
                // when the resource has none.
                val errorCode = resource.errorCode?.let { if (it.length == 0) firstError?.code else it }
                val message = resource.message ?: firstError?.message
                return Resource.Error(data = holderRef.element, message = message, errorCode = errorCode)
            }
            else -> {
                val chargeResource = first as Resource<*>
                val statusResource = second as Resource<*>
                val chargeHolder = ChargeInfoHolder(chargeResource.data as GetChargeInfoResponse?)
                val data = chargeResource.data as GetChargeInfoResponse?
                val errors = data?.response?.errors
                val result: Resource<*>
                // A null response or an empty error list counts as success, and chargeInfo may
                // then be null. On both paths the response code, and on the error path the message
                // and error code, come from statusResource rather than chargeResource.
                if (errors != null && !errors.isEmpty()) {
                    chargeHolder.dataState = DataState.ERROR
                    result = Resource.Error(
                        statusResource.responseCode,
                        chargeHolder,
                        statusResource.message,
                        statusResource.errorCode
                    )
                } else {
                    chargeHolder.dataState = DataState.SUCCESS
                    chargeHolder.chargeInfo = data
                    result = Resource.Success(responseCode = statusResource.responseCode, data = chargeHolder)
                }
                return result
            }
        }
    }
}
