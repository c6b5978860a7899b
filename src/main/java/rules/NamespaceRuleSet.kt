package rules

import validation.AttributeCandidate
import validation.AttributeRule

/**
 * Passes only keys in one of the given namespaces (key prefixes).
 */
class NamespaceRuleSet(private vararg val namespaces: String) : AttributeRule {
    override fun apply(candidate: AttributeCandidate): AttributeCandidate? =
        if (namespaces.any { candidate.key.startsWith(it) }) candidate else null
}
