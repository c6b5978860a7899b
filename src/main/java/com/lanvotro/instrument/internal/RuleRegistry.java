/*
 * Stores event rules in separate concurrent lists chosen by rule kind and shape. addRule routes
 * each rule to at most one list, and the getters hand out the live lists, so callers read and
 * change registry state directly. findById searches all nine lists, and clearAll empties them
 * along with the set of keys seen on tag rules. Copy-on-write lists let iteration run alongside
 * adds and clears without locking.
 */
package com.lanvotro.instrument.internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RuleRegistry {

    private final List<EventModel.TagRule> plainRules = new CopyOnWriteArrayList<>();
    private final List<EventModel.TagRule> flaggedRules = new CopyOnWriteArrayList<>();
    private final List<EventModel.TagRule> namedRules = new CopyOnWriteArrayList<>();
    private final List<EventModel.TagRule> valuedRules = new CopyOnWriteArrayList<>();
    private final List<EventModel.TriggerRule> triggers = new CopyOnWriteArrayList<>();
    private final List<EventModel.FilterRule> filters = new CopyOnWriteArrayList<>();
    private final List<EventModel.PatternRule> literalRules = new CopyOnWriteArrayList<>();
    private final List<EventModel.PatternRule> tagRules = new CopyOnWriteArrayList<>();
    private final List<EventModel.PatternRule> patternRules = new CopyOnWriteArrayList<>();

    /**
     * Keys of every stored TagRule, whatever list the rule went to. The set ignores duplicates.
     */
    private final Set<String> knownKeys = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    public final EventModel.BaseRule findById(final int id) {
        // Linear scan in this order, which checks named rules before flagged ones. It returns the
        // first rule with a matching id, so a duplicate id in a later list is never found.
        for (List<? extends EventModel.BaseRule> rules : Arrays.asList(
                plainRules,
                namedRules,
                flaggedRules,
                valuedRules,
                triggers,
                filters,
                literalRules,
                tagRules,
                patternRules
        )) {
            for (EventModel.BaseRule rule : rules) {
                if (rule.id == id)
                    return rule;
            }
        }
        // Null means no stored rule has this id, including rules that addRule did not place in any
        // list.
        return null;
    }

    public final List<EventModel.TagRule> getNamedRules() {
        // The live list is returned, so additions by the caller affect the registry.
        return namedRules;
    }

    public final List<EventModel.TagRule> getNamedRulesAlias() {
        // Returns the same list instance as getNamedRules.
        return namedRules;
    }

    public final List<EventModel.TagRule> getValuedRules() {
        return valuedRules;
    }

    public final List<EventModel.TriggerRule> getTriggers() {
        return triggers;
    }

    public final List<EventModel.FilterRule> getFilters() {
        return filters;
    }

    public final List<EventModel.PatternRule> getLiteralRules() {
        return literalRules;
    }

    public final List<EventModel.PatternRule> getTagRules() {
        return tagRules;
    }

    public final List<EventModel.PatternRule> getPatternRules() {
        return patternRules;
    }

    public final Set<String> getKnownKeys() {
        return knownKeys;
    }

    public final void clearAll() {
        plainRules.clear();
        flaggedRules.clear();
        namedRules.clear();
        valuedRules.clear();
        knownKeys.clear();
        triggers.clear();
        filters.clear();
        literalRules.clear();
        tagRules.clear();
        patternRules.clear();
    }

    public final List<EventModel.TagRule> getPlainRules() {
        return plainRules;
    }

    public final void addRule(EventModel.BaseRule rule) {
        if (rule instanceof EventModel.TagRule) {
            EventModel.TagRule tagRule = (EventModel.TagRule) rule;
            List<EventModel.TagRule> rules;
            // The checks run in order, so a rule with both a name and a value goes to the named
            // list only, and the flag is checked only when both are blank.
            if (!StringUtils.isBlank(tagRule.name)) {
                rules = namedRules;
            } else if (!StringUtils.isBlank(tagRule.value)) {
                rules = valuedRules;
            } else if (tagRule.isFlagged()) {
                rules = flaggedRules;
            } else {
                rules = plainRules;
            }
            rules.add(tagRule);
            if (!StringUtils.isBlank(tagRule.key))
                knownKeys.add(tagRule.key);
        } else if (rule instanceof EventModel.TriggerRule) {
            triggers.add((EventModel.TriggerRule) rule);
        } else if (rule instanceof EventModel.FilterRule) {
            filters.add((EventModel.FilterRule) rule);
        } else if (rule instanceof EventModel.PatternRule) {
            EventModel.PatternRule patternRule = (EventModel.PatternRule) rule;
            // A pattern rule that has both a tag and a pattern, or neither but with intercept set,
            // matches none of the branches below and is kept nowhere. Types other than these four
            // are also ignored.
            boolean noTags = StringUtils.isBlank(patternRule.tag);
            boolean dynamic = patternRule.pattern != null;
            boolean unpreceded = patternRule.intercept && !dynamic;
            // Literal Rules: have no tags and no intercepts.
            if (noTags && !dynamic && !unpreceded) {
                literalRules.add(patternRule);
            } else if (!noTags && !dynamic) {
                // Tag-based intercepts.
                tagRules.add(patternRule);
            } else if (noTags && dynamic) {
                // Pure dynamic intercept. No tags.
                patternRules.add(patternRule);
            }
        }
    }

}
