package app.rules;

import given.GivenLookup;

import given.Given;

import java.util.stream.Collectors;

// Collects the givens that a rule matches.
public final class RuleMatcher {

    /**
     * Prepares the rule, then collects every Given streamed from {@code root}
     * that the rule matches.
     */
    public static RuleList collectMatching(Rule rule, Given root) {
        // Children must be prepared before matches() runs inside the filter below.
        rule.prepare();
        // Root is the first argument to every match; an empty stream yields an empty list.
        return (RuleList) GivenLookup.stream(root, Given.class)
            .filter(candidate -> rule.matches(root, (Given) candidate))
            .collect(Collectors.toCollection(new RuleListSupplier()));
    }
}
