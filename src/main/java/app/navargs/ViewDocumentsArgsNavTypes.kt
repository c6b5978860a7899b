/*
 * Lets navigation carry a ViewDocumentsArgs as a route argument by turning it into JSON. Bundles
 * hold the plain JSON under the key, while route strings hold the same JSON percent-encoded, so
 * parseValue must undo exactly what serializeAsValue applies.
 */
package app.navargs

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.galberio.mobile.android.claims.viewattachments.model.ViewDocumentsArgs
import kotlinx.serialization.json.Json

object ViewDocumentsArgsNavTypes {
    val viewDocumentsArgsType = object : NavType<ViewDocumentsArgs>(isNullableAllowed = false) {
        // Returns null only when the key is absent from the bundle; stored text that the
        // serializer cannot parse throws instead.
        override fun get(bundle: Bundle, key: String): ViewDocumentsArgs? {
            return bundle.getString(key)?.let { Json.decodeFromString(ViewDocumentsArgs.serializer(), it) }
        }

        override fun parseValue(value: String): ViewDocumentsArgs {
            val decoded = Uri.decode(value)
            return Json.decodeFromString(ViewDocumentsArgs.serializer(), decoded)
        }
        override fun put(bundle: Bundle, key: String, value: ViewDocumentsArgs) {
            bundle.putString(key, Json.encodeToString(ViewDocumentsArgs.serializer(), value))
        }
        override fun serializeAsValue(value: ViewDocumentsArgs): String {
            val encoded = Json.encodeToString(ViewDocumentsArgs.serializer(), value)
            return Uri.encode(encoded)
        }
    }
}
