/*
 * Builds the ordered header map for the enrollment and preferences calls from the stored token
 * data and AppConfig.
 */
package enrollment2

import app.support.AppConfig
import unnamed.PreferenceUtil
import com.galberio.mobile.android.claims.createclaim.model.AuthHeaderBuilder
import com.galberio.mobile.android.oauth.domain.models.TokenData
import java.util.LinkedHashMap

object HeadersFactory {

    fun buildHeaders( tokenData: TokenData): LinkedHashMap<String, String> {

        // linkedMapOf keeps entries in insertion order.
        return linkedMapOf<String, String>().apply {
            AuthHeaderBuilder.putAuthorization(tokenData.tokenType, " ", tokenData.accessToken, "Authorization", this)
            put("Content-Type", "application/json")
            // The map itself is passed in along with the Accept and transactionSrc pairs. transId
            // is stored with whatever id the call returns.
            put("transId", PreferenceUtil.putPairsAndGetId("Accept",
                "application/json", "transactionSrc", "MOBILE", this))
            put("locale", AppConfig.locale)
        }
    }


}
