package validation

/**
 * Drops a string value longer than [maxLength] characters; other values pass.
 */
class MaxLengthRule(private val maxLength: Int) : AttributeRule {
    override fun apply(candidate: AttributeCandidate): AttributeCandidate? {
        val value = candidate.value
        return if (value is String && value.length > maxLength) null else candidate
    }
}
