/*
 * The web-service replacement's app-settings side (stubs/backend): the update that the store offers,
 * from data.json's "appUpdate", which the start-up answer carries as Features.Version (the app then
 * shows the update screen when that update is mandatory).
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

class SettingsHandlers : Handlers() {
    companion object {
        /**
         * The start-up answer's Version: no update when the data names no newer version, else the
         * version with its type ("IMMEDIATE" must be installed first, "FLEXIBLE" may wait).
         */
        fun version(data: JsonNode): ObjectNode {
            val update = data.path("appUpdate")
            val versionCode = update.path("versionCode").asText("")
            return Backend.mapper.createObjectNode()
                .put("appUpdateAvailable", versionCode.isNotEmpty())
                .put("appUpdateType", if (versionCode.isEmpty()) "" else update.path("type").asText("FLEXIBLE"))
                .put("appUpdateVersionCode", versionCode)
                .put("appUpdateVersionName", update.path("versionName").asText(""))
        }
    }
}
