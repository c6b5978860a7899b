package validation

/**
 * Returns the candidate to keep, possibly changed, or null to drop it.
 */
fun interface AttributeRule {
    fun apply(candidate: AttributeCandidate): AttributeCandidate?
}
