/*
 * Array list of Given entries that keeps each entry told of its membership: clear, both remove
 * overloads and removeAll detach the entries they take out, while set and replaceAll validate the
 * new entry and call replaceWith on the one it displaces.
 */
package app.rules;

import text.JoinAccumulator;
import text.JoinCombiner;
import text.JoinFinisher;
import text.TextJoiner;

import given.AccountSelectionNavigator;
import given.Given;
import given.GivenMapper;

import checks.GivenOwnership;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Collector;
import java.util.stream.Stream;

// List of givens; entries that are removed or replaced are detached.
public final class RuleList extends ArrayList {
    public RuleList() {

    }

    /**
     * Every entry is detached before super.clear, while the iterator can still reach it.
     */
    @Override
    public final void clear() {
        Iterator<Given> iterator = iterator();
        while (iterator.hasNext()) {
            iterator.next().detach();
        }
        super.clear();
    }

    // Copies each element into the new list
    @Override
    public final Object clone() {
        // The copy is presized to this list, and each entry is added as the result of its copy(),
        // not as itself.
        RuleList copy = new RuleList(size());
        Iterator<Given> iterator = iterator();
        while (iterator.hasNext()) {
            copy.add(iterator.next().copy());
        }
        return copy;
    }

    @Override
    public final Object remove(int index) {
        AccountSelectionNavigator removed = (Given) super.remove(index);
        removed.detach();
        return removed;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean changed = false;
        // Each argument element goes through remove(Object), which drops only the first equal
        // entry, so a list holding a twice still holds one a after removeAll of [a].
        for (Object element : collection) {
            changed |= remove(element);
        }
        return changed;
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        Iterator<Given> iterator = iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            if (predicate.test((Given) iterator.next())) {
                iterator.remove();
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void replaceAll(UnaryOperator operator) {
        for (int i = 0; i < size(); i++) {
            Given replacement = (Given) operator.apply((Given) get(i));
            // The replacement is validated before it is written, and the displaced entry then
            // receives replaceWith with it.
            GivenOwnership.validate(replacement);
            ((Given) super.set(i, replacement)).replaceWith(replacement);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Iterator<Given> iterator = iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            // Entries stay only when the collection's contains accepts them, so an empty
            // collection removes every entry.
            if (!collection.contains((Given) iterator.next())) {
                iterator.remove();
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final Object set(int index, Object element) {
        Given replacement = (Given) element;

        // Validation runs first, so the slot is overwritten only after validate returns.
        GivenOwnership.validate(replacement);

        Given previous = (Given) super.set(index, replacement);
        previous.replaceWith(replacement);
        return previous;
    }

    @Override
    public final String toString() {
        // Each entry is mapped by GivenMapper(1), and the results are joined with a newline
        // between consecutive entries.
        Stream stream = stream().map(new GivenMapper(1));
        String[] strings = TextJoiner.STRINGS;
        return (String) stream.collect(Collector.of(() -> new TextJoiner.Joiner("\n"), new JoinAccumulator(),
                new JoinCombiner(), new JoinFinisher(), new Collector.Characteristics[0]));
    }

    @Override
    public final boolean remove(Object o) {
        // indexOf matches by equals; -1 means absent, so false is returned and nothing is
        // detached.
        int index = indexOf(o);
        if (index == -1) {
            return false;
        }
        ((Given) super.remove(index)).detach();
        return true;
    }

    public RuleList(int initialCapacity) {
        super(initialCapacity);
    }
}
