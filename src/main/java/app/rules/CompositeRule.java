package app.rules;

import text.TextJoiner;

import given.Given;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

// Base class for all composite rule types.
// Maintains a list of child rules, a copy sorted by weight for evaluation order,
// the cached total weight and the child count, recalculated by recalculate().
public abstract class CompositeRule extends Rule {
    public int weight;      // cached total weight
    public int ruleCount;   // number of child rules
    public final ArrayList<Rule> rules;  // child rule list
    public final ArrayList sortedRules;  // children sorted by weight

    public CompositeRule() {
        this.weight = 0;
        this.ruleCount = 0;
        this.rules = new ArrayList();
        this.sortedRules = new ArrayList();
    }

    @Override
    public final int getWeight() {
        return this.weight;
    }

    /**
     * Only forwards to the children; the composite holds no prepared state of its own.
     */
    @Override
    public final void prepare() {
        for (Rule r : rules) {
            r.prepare();
        }
    }

    /**
     * Must run after every change to rules: matches() reads only ruleCount entries of sortedRules,
     * so children added without it are ignored.
     */
    public final void recalculate() {
        this.ruleCount = rules.size();
        int totalWeight = 0;
        for (Rule r : rules) {
            // Plain int sum; very large weights wrap around.
            totalWeight += r.getWeight();
        }
        this.weight = totalWeight;
        sortedRules.clear();
        // sortedRules is a separate copy, so rules keeps insertion order for toString().
        sortedRules.addAll(rules);
        // Ascending weight, so lighter children are tried first; List.sort is stable, so equal
        // weights keep insertion order.
        sortedRules.sort(Comparator.comparingInt(new WeightExtractor()));
    }

    // AllRule(List<Rule> rules) — composite that matches if ALL children match (AND logic)
    public static final class AllRule extends CompositeRule {

        public AllRule(Rule... children) {
            this((List) Arrays.asList(children));
        }

        public AllRule(List list) {
            rules.addAll(list);
            recalculate();
        }

        // matches only when every child matches
        @Override
        public final boolean matches(Given given, Given candidate) {
            // Stops at the first failing child; with no children it returns true.
            for (int i = 0; i < ruleCount; i++) {
                if (!((Rule) sortedRules.get(i)).matches(given, candidate)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final String toString() {
            return TextJoiner.join("", this.rules);
        }
    }

    // AnyRule — composite that matches if ANY child matches (OR logic)
    public static final class AnyRule extends CompositeRule {

        /**
         * No recalculate() here, so ruleCount stays 0 and matches() returns false until it is
         * called.
         */
        public AnyRule() {}

        // matches when any child matches
        @Override
        public final boolean matches(Given given, Given candidate) {
            // Stops at the first matching child; with no children it returns false.
            for (int i = 0; i < ruleCount; i++) {
                if (((Rule) sortedRules.get(i)).matches(given, candidate)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final String toString() {
            return TextJoiner.join(", ", this.rules);
        }

        public AnyRule(int i) {}
    }

}
