/*
 * The web-service replacement's locator page (stubs/backend), which the older locator of a domestic
 * country (locator/StaticLocatorViewFragment, the drawer's locator entry in the US) loads in its web
 * view at the base address + "/locations/{country}/{language}": without an address it is a form; with
 * one it lists the places of data.json's "locations" near it, nearest first, as the locator service
 * (SoapLocatorHandlers) finds them, or that service's message. Each place links its address to the
 * map ("geo:") and its phone number to the dialer ("tel:"), which the screen's web client opens.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import java.net.URLEncoder

class LocatorPageHandlers : Handlers() {
    private val locator = SoapLocatorHandlers().routes.first { it.segments.last() == "locator" }

    init {
        get("locations/{country}/{language}") { call ->
            val address = call.query["address"].orEmpty()
            val form = "<form action=\"${esc(call.params.getValue("language"))}\" method=\"get\"><label>Address <input name=\"address\" value=\"${esc(address)}\"></label>" +
                "<button type=\"submit\">Find a location</button></form>"
            val body = if (address.isBlank()) "" else places(address, if (call.params.getValue("country").equals("us", true)) "MI" else "KM")
            Reply(200, "<html><body><h1>Find a location</h1>$form$body</body></html>", "text/html; charset=utf-8")
        }
    }

    /** The places near [address], as the locator service answers, or its message in the page's error paragraph. */
    private fun places(address: String, unit: String): String {
        val request = Backend.mapper.createObjectNode().apply {
            val search = putObject("LocatorRequest")
            search.putObject("OriginAddress").putObject("AddressKeyFormat").put("SingleLineAddress", address)
            search.putObject("UnitOfMeasurement").put("Code", unit)
        }
        val reply = locator.handle(Call("POST", "locator", emptyMap(), emptyMap(), Backend.mapper.writeValueAsString(request)))
        val answer = Backend.mapper.valueToTree<JsonNode>(reply.body).path("LocatorResponse")
        val error = answer.path("Response").path("Error").path("ErrorDescription").asText()
        if (error.isNotEmpty()) return "<p class=\"error\">${esc(error)}</p>"
        return "<ul class=\"locations\">" + answer.path("SearchResults").path("DropLocation").joinToString("") { p ->
            val a = p.path("AddressKeyFormat")
            val line = listOf("AddressLine", "PoliticalDivision2", "PoliticalDivision1", "PostcodePrimaryLow").joinToString(", ") { a.path(it).asText() }
            "<li><a href=\"geo:0,0?q=${URLEncoder.encode(line, "UTF-8")}\">${esc(a.path("ConsigneeName").asText())}</a> <span>${esc(line)}</span> " +
                "<span>${p.path("Distance").path("Value").asText()} $unit</span> <a href=\"tel:${esc(p.path("PhoneNumber").asText())}\">${esc(p.path("PhoneNumber").asText())}</a></li>"
        } + "</ul>"
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")
}
