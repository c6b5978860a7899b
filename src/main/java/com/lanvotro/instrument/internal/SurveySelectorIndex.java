package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Indexes {@link ZoneCondition} instances by their element-ID, element-name and page-name selectors
 * so that {@link SurveyResolver} can quickly find rules that are relevant to the
 * current element and page.
 */
public final class SurveySelectorIndex {

    private final MultiValueMap<String, ZoneCondition> byId = new MultiValueMap<>();
    private final MultiValueMap<String, ZoneCondition> byName = new MultiValueMap<>();
    private final MultiValueMap<String, ZoneCondition> byClass = new MultiValueMap<>();
    private final List<ZoneCondition> unkeyed = new ArrayList<>();

    /**
     * Returns rules that have no element id, element name or page selector and should always be evaluated.
     */
    public List<ZoneCondition> getUnkeyed() {
        // This returns the live internal list, not a copy.
        return unkeyed;
    }

    /**
     * returns rules keyed by the given element name
     *
     * @return set of rules keyed by the given element name
     */
    public Set<ZoneCondition> getByName(final String elementName) {
        return byName.getValues(elementName);
    }

    /**
     * returns rules keyed by the given page name
     *
     * @return set of rules keyed by the given page name
     */
    public Set<ZoneCondition> getByClass(final String pageName) {
        return byClass.getValues(pageName);
    }

    /**
     * returns rules keyed by the given element id
     *
     * @return set of rules keyed by the given element id
     */
    public Set<ZoneCondition> getById(final String elementId) {
        return byId.getValues(elementId);
    }

    /**
     * Adds a rule to the index. A rule is indexed under each of its non-empty element id,
     * element name and page selectors. Rules with none of them are added to the unkeyed list.
     *
     * @param sel the rule to index
     */
    public void add(ZoneCondition sel) {
        // A rule with several selectors is indexed under each key, so one lookup can return it
        // through more than one index; callers merge the results into a Set to drop duplicates.
        final String id = sel.getElementId();
        if (!id.isEmpty()) {
            byId.put(id, sel);
        }

        final String name = sel.getElementName();
        if (!name.isEmpty()) {
            byName.put(name, sel);
        }

        final String clazz = sel.getPageName();
        if (!clazz.isEmpty()) {
            byClass.put(clazz, sel);
        }

        // Only rules with no id, no name and no page go into the unkeyed list, which is the one
        // list scanned on every node of a tree walk.
        if (id.isEmpty() && name.isEmpty() && clazz.isEmpty()) {
            unkeyed.add(sel);
        }
    }
}
