/*
 * A click action chosen by kind. Kind 0 reports a redeem event and then opens a rewards web page.
 * Any other kind dials the phone number of a drop location.
 */
package app.premium.rewards

import android.content.Context
import app.settings.ui.dialPhone
import app.support.DateTimeUtil
import app.support.ExternalLinkOpener
import app.support.PhoneFormatter
import app.ui.noop.RewardsScreenEvents
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel

class RewardsLinkAction(
    val target: Any,
    val context: Context,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                (target as RewardsScreenEvents).onRedeem()
                // The page opens only after onRedeem has returned, using the context given at
                // construction.
                ExternalLinkOpener.open(
                    context,
                    "https://rewards.example/next-gen-home".format(DateTimeUtil.getLowerCountry(), DateTimeUtil.getLanguageCode()),
                )
            }
            else -> {
                // A missing address or phone number falls back to an empty string, and the dial
                // call still runs.
                val phoneNumber = (target as DropLocationModel).addressKeyFormat?.phoneNumber ?: ""
                dialPhone(context, PhoneFormatter.formatPhoneNumber("1", phoneNumber))
            }
        }
    }
}
