package validation

/**
 * Runs the rules in order; the first rule that drops the candidate ends the check.
 */
object AttributeValidator {
    fun validate(candidate: AttributeCandidate, rules: Array<AttributeRule>): AttributeCandidate? {
        var current: AttributeCandidate = candidate
        for (rule in rules) {
            current = rule.apply(current) ?: return null
        }
        return current
    }
}
