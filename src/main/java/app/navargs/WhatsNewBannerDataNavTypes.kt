/*
 * Lets navigation pass a WhatsNewBannerData between destinations as JSON text. The bundle form
 * stores raw JSON, and the route form stores the same JSON through Uri.encode, so slashes and
 * braces cannot break the route; parseValue decodes before it parses.
 */
package app.navargs

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerData
import kotlinx.serialization.json.Json

object WhatsNewBannerDataNavTypes {
    val whatsNewBannerDataType = object : NavType<WhatsNewBannerData>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): WhatsNewBannerData? {
            // A missing key yields null, and malformed JSON throws.
            return bundle.getString(key)?.let { Json.decodeFromString(WhatsNewBannerData.serializer(), it) }
        }
 
        override fun parseValue(value: String): WhatsNewBannerData {
            val decoded = Uri.decode(value)
            return Json.decodeFromString(WhatsNewBannerData.serializer(), decoded)
        }
        override fun put(bundle: Bundle, key: String, value: WhatsNewBannerData) {
            bundle.putString(key, Json.encodeToString(WhatsNewBannerData.serializer(), value))
        }

        override fun serializeAsValue(value: WhatsNewBannerData): String {
            val encoded = Json.encodeToString(WhatsNewBannerData.serializer(), value)
            return Uri.encode(encoded)
        }
    }
}
