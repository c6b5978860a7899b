/*
 * Stand-in endpoints of the shared sessions of the web-service replacement
 * (stubs/backend): the session that the app opens for the signed-in user before a web page of the
 * carrier takes over (createSharedSession, and shareSessionMelroNix for paying with a carrier
 * account), and the entries that such a session holds, read back by its id (getSharedSessions).
 * A session is data.json's "sharedSessions" record: its "sessionId", its owner's "userId" and its
 * "entries", each a "key" (the KeyName header of the call that stored it: CORE_SHIPMENT_DATA,
 * LORE_IMS_DATA, PPC_SESSION_KEY_MOBILE, ...) and a "value" (the request the call sent, as JSON
 * text). A call that sends the "sharedsession" cookie of one of the user's sessions stores into
 * that session; any other call opens a new one, and the answer sets its cookie. getSharedSessions
 * answers the entries stored under its KeyName (the web page's answer, DOAPP_RESPONSE_SESSION_KEY_MOBILE,
 * is stored by the page, which is outside); while none is stored the session has no answer yet (404).
 */
package backend

import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode

class SharedSessionHandlers : Handlers() {
    init {
        // A shipment's (or, with a null request, the IMS cookie's) session: the request's agents and id token.
        post("createSharedSession") { call -> store(call) }

        // The session for paying with a carrier account: the account, its nickname, country, return page and e-mail.
        post("shareSessionMelroNix") { call -> store(call) }

        get("getSharedSessions") { call ->
            val user = call.user ?: return@get fail(401, "Unauthorized")
            val session = session(user, call.header("sessionId")) ?: return@get fail(404, "No such shared session")
            val entries = session.withArray("entries").filter { it.path("key").asText() == call.header("KeyName").orEmpty() }
            if (entries.isEmpty()) return@get fail(404, "The shared session holds nothing under ${call.header("KeyName").orEmpty()}")
            ok(entries.map { mapOf("key" to it.path("key").asText(), "value" to it.path("value").asText()) })
        }
    }

    /** Stores the call's request under its KeyName in the user's session that its cookie names, or in a new one. */
    private fun store(call: Call): Reply {
        val user = call.user ?: return fail(401, "Unauthorized")
        val sent = call.json as? ObjectNode ?: return fail(400, "No shared session request sent")
        // An id token sent must be the signed-in user's own.
        val idToken = sent.path("idToken").asText()
        val owner = Backend.userForToken(idToken)
        if (owner != null && owner.path("userId").asText() != user.path("userId").asText()) return fail(403, "The id token is not the signed-in user's")
        val key = call.header("KeyName").orEmpty()
        if (key.isEmpty()) return fail(400, "No KeyName sent")
        val cookie = call.header("Cookie").orEmpty().split(";").map(String::trim)
            .firstOrNull { it.startsWith("sharedsession=") }?.substringAfter("=")
        val session = session(user, cookie) ?: ("ss-" + (1001 + sessions().size())).let { id ->
            sessions().addObject().put("sessionId", id).put("userId", user.path("userId").asText())
        }
        val entries = session.withArray("entries")
        entries.removeAll { it.path("key").asText() == key }
        entries.addObject().put("key", key).put("value", Backend.mapper.writeValueAsString(sent))
        val sessionId = session.path("sessionId").asText()
        return Reply(200, mapOf("response" to mapOf("code" to "200", "message" to "Shared session $sessionId holds $key")),
            headers = mapOf("Set-Cookie" to "sharedsession=$sessionId; Path=/"))
    }

    private fun sessions(): ArrayNode = list("sharedSessions")

    /** The user's session named [sessionId], or null. */
    private fun session(user: ObjectNode, sessionId: String?): ObjectNode? = sessions().map { it as ObjectNode }.firstOrNull {
        !sessionId.isNullOrEmpty() && it.path("sessionId").asText() == sessionId && it.path("userId").asText() == user.path("userId").asText()
    }
}
