/*
 * Builds the JSON and auth headers for one pickup details request and calls getPickupDetails with
 * them, the pickup id and a configured parameter.
 */
package app.pickup.detail

import app.support.AppConfig
import app.support.TransIdGenerator
import com.galberio.mobile.android.oauth.domain.models.TokenData

class TokenAuthorizedPostAction(
    val owner: PickupDetailRepository,
    val tokenData: TokenData,
    val idToken: String,
    val pickupId: String
) {

    internal suspend operator fun invoke() =
        owner.apiManager.upsApiService.getPickupDetails(
            mutableMapOf(
                "Content-Type" to "application/json",
                "Accept" to "application/json"
            ).apply {
                put("transactionSrc", "MOBILE")
                // A new transaction id is generated on each invoke.
                put("transId", TransIdGenerator.generateTransId())
                // Token type and access token are joined by one space; a type of Bearer gives
                // "Bearer " followed by the token.
                put("Authorization", "${tokenData.tokenType} ${tokenData.accessToken}")
            },
            pickupId, AppConfig.pickupDetailsParam
        )
}
