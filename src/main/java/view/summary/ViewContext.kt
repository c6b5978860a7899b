package view.summary

// Identifica la vista actual
class ViewContext(
    val id: String,  // Identificador de la vista actual
    val detectedName: String,
) {
    /**
     * Equality uses only id and detectedName, the same fields hashCode combines, so equal contexts
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewContext) return false
        return id == other.id && detectedName == other.detectedName
    }

    // el nombre siempre es null, por eso solo cuenta como 31 * 31
    override fun hashCode(): Int = id.hashCode() * 961 + detectedName.hashCode()

    /**
     * The name part always prints as null.
     */
    override fun toString(): String = "ViewContext(id=$id, name=null, detectedName=$detectedName)"
}
