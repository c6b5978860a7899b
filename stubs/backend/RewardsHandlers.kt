/*
 * The web-service replacement's rewards endpoints (stubs/backend) that the rewards screen's
 * repositories post to (WalletAccountRepository, TransactionsRepository): the wallet account of
 * the request's profile e-mail, from data.json's "rewards" (one account a user, with its
 * transactions). getWalletRewards answers the account's totals, computed from its transactions
 * (available = earned - redeemed - reversed); getWalletTransactions answers the transactions
 * grouped as earned, redeemed and reversed. Only the signed-in user's own account is answered.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

class RewardsHandlers : Handlers() {
    init {
        post("getWalletRewards") { call ->
            val account = account(call) ?: return@post fail(call)
            val sums = account.path("transactions").groupBy { it.path("kind").asText() }
                .mapValues { (_, list) -> list.sumOf { it.path("points").asText().toLongOrNull() ?: 0L } }
            val earned = sums["earned"] ?: 0L
            val redeemed = sums["redeemed"] ?: 0L
            ok(header(account) + mapOf(
                "accountStatus" to account.path("accountStatus").asText(),
                "tcAcceptance" to account.path("tcAcceptance").asBoolean(false),
                "tcAcceptanceDate" to account.path("tcAcceptanceDate").asText(),
                "totalRewardAvailable" to (earned - redeemed - (sums["reversed"] ?: 0L)).toString(),
                "totalRewardEarned" to earned.toString(),
                "totalRewardRedeemed" to redeemed.toString(),
            ))
        }
        post("getWalletTransactions") { call ->
            val account = account(call) ?: return@post fail(call)
            val byKind = account.path("transactions").groupBy { it.path("kind").asText() }
            fun of(kind: String, map: (JsonNode) -> Map<String, String>) = byKind[kind].orEmpty().map(map)
            ok(header(account) + mapOf("rewards" to mapOf(
                "earned" to of("earned") { mapOf(
                    "transactionType" to "EARNED", "earnSource" to it.path("source").asText(),
                    "transactionTimeStamp" to it.path("time").asText(), "earnTransactionId" to it.path("id").asText(),
                    "serviceCategory" to it.path("name").asText(), "serviceCategoryEarn" to it.path("points").asText(),
                    "totalTransactionEarn" to it.path("points").asText(),
                ) },
                "redeemed" to of("redeemed") { mapOf(
                    "transactionType" to "REDEEMED", "redeemSource" to it.path("source").asText(),
                    "transactionTimeStamp" to it.path("time").asText(), "redeemTransactionId" to it.path("id").asText(),
                    "redeemIdentifier" to it.path("name").asText(), "pointsRedeemed" to it.path("points").asText(),
                ) },
                "reversed" to of("reversed") { mapOf(
                    "transactionType" to "REVERSED", "reversalSource" to it.path("source").asText(),
                    "transactionTimeStamp" to it.path("time").asText(), "reversalTransactionId" to it.path("id").asText(),
                    "reversalIdentifier" to it.path("name").asText(), "pointsReversed" to it.path("points").asText(),
                ) },
            )))
        }
    }

    /** The rewards account of the request's profile e-mail, when that is the signed-in user's. */
    private fun account(call: Call): ObjectNode? {
        val user = call.user ?: return null
        val email = call.json.path("profileEmail").asText()
        if (!email.equals(user.path("email").asText(), ignoreCase = true)) return null
        return list("rewards").firstOrNull { it.path("userId").asText() == user.path("userId").asText() } as ObjectNode?
    }

    private fun fail(call: Call) =
        if (call.user == null) fail(401, "Sign in to see your rewards") else fail(404, "No rewards account for this profile")

    private fun header(account: JsonNode) = mapOf(
        "accountIdentifier" to account.path("accountIdentifier").asText(),
        "customerIdentifier" to account.path("customerIdentifier").asText(),
        "walletID" to account.path("walletID").asText(),
    )
}
