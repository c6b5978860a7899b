package app.support

object AutomationStrings {
    fun appendSuffix(automationString: String, suffix: String): String {
        return when {
            // An empty suffix leaves the string as it is, so no trailing underscore is added.
            suffix.isNotEmpty() -> automationString + "_" + suffix
            else -> automationString
        }
    }

    /**
     * Parts are joined with "_" and nothing follows the last part. Called with no parts, this
     * returns "".
     */
    fun joinWithUnderscore(vararg part: String) : String {
        return when (part.size) {
            1 -> {
                part[0]
            }
            else -> {
                val stBr = StringBuilder()
                part.forEachIndexed { index, element ->
                    stBr.append(element)
                    if (index != part.size - 1) {
                        stBr.append("_")
                    }
                }
                stBr.toString()
            }
        }
    }
}
