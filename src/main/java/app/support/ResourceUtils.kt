/*
 * Looks up drawable and string resources by name at runtime. It returns 0 or an empty string when
 * the name is missing or cannot be resolved.
 */
package app.support

import android.content.Context

object ResourceUtils {

    fun getDrawableId(ctx: Context, name: String?): Int {
        if (name.isNullOrEmpty()) return 0
        return try {
            // getIdentifier returns 0 for an unknown name, so 0 means no drawable whether the
            // lookup failed or threw.
            ctx.resources.getIdentifier(name, "drawable", ctx.packageName)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    @Suppress("DiscouragedApi")
    fun getStringResource(context: Context, name: String?): String {
        if (null == name) return ""
        return try {
            val id = context.resources.getIdentifier(name, "string", context.packageName)
            // An unknown or empty name gives id 0, for which getString throws, and the catch then
            // returns an empty string.
            context.resources.getString(id)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
