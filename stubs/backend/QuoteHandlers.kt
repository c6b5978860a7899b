/*
 * The web-service replacement's quote page (stubs/backend), which the older quote screen
 * (quote/QuoteViewFragment) loads in its web view at the base address + "/mobile/v1/quote?loc=...":
 * without a package it is a form (ship-from and ship-to postal codes, weight); with one it lists each
 * service's rate, computed by the ship replacement's rating (ShipHandlers, from data.json's
 * "ship.services"), or the rating's message when the package is incomplete.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode

class QuoteHandlers : Handlers() {
    private val rating = ShipHandlers().routes.first { it.segments.last() == "rating" }

    init {
        get("mobile/v1/quote") { call ->
            val q = call.query
            val body = if (listOf("from", "to", "weight").none { q.containsKey(it) }) "" else rates(q)
            val form = "<form action=\"quote\" method=\"get\"><input type=\"hidden\" name=\"loc\" value=\"${esc(q["loc"].orEmpty())}\">" +
                listOf("from" to "Ship from postal code", "to" to "Ship to postal code", "weight" to "Weight (lbs)").joinToString("") { (name, label) ->
                    "<label>$label <input name=\"$name\" value=\"${esc(q[name].orEmpty())}\"></label>"
                } + "<button type=\"submit\">Get a quote</button></form>"
            Reply(200, "<html><body><h1>Quote</h1>$form$body</body></html>", "text/html; charset=utf-8")
        }
    }

    /** The rates table of the query's package, or the rating's message in the page's error paragraph. */
    private fun rates(q: Map<String, String>): String {
        val request = Backend.mapper.createObjectNode().apply {
            putObject("origin").putObject("address").put("postalCode", q["from"].orEmpty())
            putObject("destination").putObject("address").put("postalCode", q["to"].orEmpty())
            putArray("packages").addObject().put("packagingWeight", q["weight"].orEmpty())
        }
        val reply = rating.handle(Call("POST", "api/molws/v2/shipment/rating", emptyMap(), emptyMap(), Backend.mapper.writeValueAsString(request)))
        val answer = Backend.mapper.valueToTree<JsonNode>(reply.body)
        if (reply.status != 200) return "<p class=\"error\">${esc(answer.path("message").asText())}</p>"
        return "<table class=\"rates\">" + answer.path("shipmentRatings").joinToString("") {
            "<tr><td>${esc(it.path("serviceDescription").asText())}</td><td>${it.path("totalCharge").asText()} ${it.path("currencyCode").asText()}</td>" +
                "<td>${it.path("estimatedArrivalDate").asText()}</td></tr>"
        } + "</table>"
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")
}
