package app.sysator

/** Whether the delivery preferences may be edited: their sections show their actions only then. */
class PreferencesConfig(private val editEnabled: () -> Boolean) {
    fun isEditEnabled(): Boolean = editEnabled()
}
