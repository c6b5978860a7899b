/*
 * Builds an array of strings that describe JSR-305 report levels. The global level's description
 * comes first, then "under-migration:" plus the migration level when one is set, then one
 * "@name:description" entry for each annotation-specific level.
 */
package melvarex

import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel

class Jsr305SettingsArrayFactory(
    private val settings: Jsr305Settings
) : Function0<Array<String>> {
    override fun invoke(): Array<String> {
        val items = buildList<String> {
            add(settings.globalLevel.description)
            settings.migrationLevel?.let { add("under-migration:" + it.description) }
            for ((key, value) in settings.userDefinedLevelForSpecificAnnotation) { add("@$key:${(value as ReportLevel).description}") }
        }
        return items.toTypedArray()
    }
}
