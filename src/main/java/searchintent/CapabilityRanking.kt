/*
 * Supplies a capability's display text from the remote override map, keyed by the capability id's
 * name, and its keywords and phrases from string-array resources, which can be resolved in
 * English.
 */
package searchintent

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.capability.Capability
import java.util.Locale

class CapabilityRanking(
    private val context: Context,
    val overrides: Map<String, RemoteIntentOverride>?
) {
    fun findTitleAndSubtitle(c: Capability): Pair<String?, String?>? {
        val override = overrides?.get(c.id.name) ?: return null
        val s = override.subtitle
        val t = override.title
        // A pair is returned when at least one of the two is set, so either element may still be
        // null.
        if (t == null && s == null) return null
        return Pair(t, s)
    }

    fun getIntentSignals(c: Capability, useEnglish: Boolean): IntentSignals {
        val res: Resources = if (useEnglish) {
            // Copying the configuration leaves the context's own resources untouched; only the
            // derived context resolves in English.
            val cfg = Configuration(context.resources.configuration)
            cfg.setLocale(Locale.ENGLISH)
            context.createConfigurationContext(cfg).resources
        } else {
            context.resources
        }

        // Locale.ROOT keeps lowercasing independent of the device locale, and a null resource id
        // yields an empty list.
        val keywords = (c.sortOrder?.let { res.getStringArray(it) } ?: emptyArray()).map { it.lowercase(Locale.ROOT) }
        val phrases = (c.fallbackOrder?.let { res.getStringArray(it) } ?: emptyArray()).map { it.lowercase(Locale.ROOT) }

        return IntentSignals(keywords, phrases)
    }
}
