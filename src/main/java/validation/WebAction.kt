package validation

/**
 * The namespaces and rules that decide which attributes event modifiers may add, overwrite or
 * remove, and which automatic attributes are reported when a custom value replaces them.
 */
object WebAction {
    const val sessionPropertiesNamespace = "session_properties."
    const val eventPropertiesNamespace = "event_properties."

    /** Besides the properties namespace, modifiers may overwrite these. */
    const val overwritableNamespace = "exception."

    /** Automatic keys whose replacement by a custom value is reported. */
    val stable: Set<String> = setOf("event.id", "session.id")

    /** Overwrites of these keys may not be longer than the value they replace. */
    val lengthLimitedKeys: List<String> = listOf("exception.message", "exception.stack_trace")

    /** Values must be JSON primitives: a string, a boolean or a finite number. */
    val valueRule = AttributeRule { candidate ->
        when (val value = candidate.value) {
            is String, is Boolean -> candidate
            is Double -> if (value.isFinite()) candidate else null
            is Float -> if (value.isFinite()) candidate else null
            is Number -> candidate
            else -> null
        }
    }

    /** A new key needs a name after its namespace, of letters, digits, '_', '-' and '.'. */
    val additionRule = AttributeRule { candidate ->
        val name = candidate.key.substringAfter('.', "")
        if (name.isNotEmpty() && name.all { it.isLetterOrDigit() || it == '_' || it == '-' || it == '.' }) candidate else null
    }

    /** A new key is at most 100 characters long. */
    val extraAdditionRule = AttributeRule { candidate ->
        if (candidate.key.length <= 100) candidate else null
    }
}
