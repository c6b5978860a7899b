package com.lanvotro.instrument.internal;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Matches VOC zone selector rules against tracked elements and resolves them into an actionable survey result.
 * Delegates rule resolution to {@link ActionResolver} and element text extraction to a {@link TextExtractor} instance.
 */
public final class SurveyResolver implements ConfigListener {

    /**
     * checks a selector rule against a starting element, then walks the rule's path from it and returns the target
     * element, or null if the rule does not match
     */
    private BaseNode matchesSelector(BaseNode from, ZoneCondition sel, String currentPage, String pageName) {
        // Each non-empty selector field must match the start element; an empty field places no
        // constraint, so a rule with every field empty matches any element.
        final String id = sel.getElementId();
        if (!id.isEmpty() && !id.equals(from.getElementId()))
            return null;

        final String name = sel.getElementName();
        if (!name.isEmpty() && !name.equals(from.name))
            return null;

        final String clazz = sel.getClassName();
        if (!clazz.isEmpty() && !from.getClassNames().contains(clazz))
            return null;

        final String expectedPage = sel.getPageName();
        // The page selector passes when it equals either the current page or the page class, so
        // one rule can target a single page or a whole class of pages.
        if (!expectedPage.isEmpty() && !expectedPage.equals(currentPage) && !expectedPage.equals(pageName))
            return null;

        final String value = sel.getTextPattern();
        if (!value.isEmpty()) {
            // Option 5 is used when the rule also pins an id or name, and option 1 otherwise; the
            // two values are passed through to the text extractor as they stand.
            int extractOption = !sel.getElementId().isEmpty() || !sel.getElementName().isEmpty() ? 5 : 1;
            final String text = textExtractor.findText(from, extractOption);
            // An element with no text never matches a rule that has a text pattern, even if the
            // pattern could match an empty string.
            if (text.isEmpty() || !StringUtils.matchesRegex(text, value))
                return null;
        }

        BaseNode currNode = from;
        // Negative steps walk up that many parents and non-negative steps pick that child index,
        // for example [-2, 0] gives the first child of the grandparent. Once the walk leaves the
        // tree it stays null and the rule is treated as not matching.
        for (int step : sel.getPath()) {
            if (null == currNode) break;
            if (step < 0) {
                // walk up
                int levels = Math.abs(step);
                for (int i = 0; i < levels; ++i) {
                    if (null == (currNode = currNode.getParent()))
                        break;
                }
            } else {
                // walk down
                List<BaseNode> children = currNode.getChildren();
                // An index past the last child ends the walk with null instead of throwing.
                currNode = children.size() > step ? children.get(step) : null;
            }
        }
        return currNode;
    }

    private final ActionResolver resultFactory;
    private final PageTracker settings;
    private SurveySelectorIndex selectorIndex = new SurveySelectorIndex();
    private final TextExtractor textExtractor;

    /**
     * Creates a new SurveyResolver with the given dependencies.
     *
     * @param resultFactory    strategy for converting zone actions into an {@link ActionResult}
     * @param settings         page tracker used to build context-aware selector matches
     * @param textExtractor text extractor for node text
     */
    public SurveyResolver(ActionResolver resultFactory, PageTracker settings, TextExtractor textExtractor) {
        this.resultFactory = resultFactory;
        this.settings = settings;
        this.textExtractor = textExtractor;
    }

    /**
     * Resolves the survey actions for a single element, using the rules keyed by its id, its name
     * or the current page. Rules without any key are not evaluated here.
     *
     * @param node the element to resolve, may be null
     * @return a map of BaseNode to {@link ActionResult}
     */
    public Map<BaseNode, ActionResult> resolve(final BaseNode node) {
        MultiValueMap<BaseNode, TrackingAction> actionMap = new MultiValueMap<>();
        if (null != node) {
            final Set<ZoneCondition> rules = new HashSet<>();
            final String currentPage = settings.getPageName();
            final String pageClass = settings.getCurrentActivityName();

            // Unkeyed rules are left out here on purpose; only resolveTree evaluates them.
            rules.addAll(selectorIndex.getById(node.getElementId()));
            rules.addAll(selectorIndex.getByName(node.name));
            // Both the current page and the page class are used as lookup keys, because a rule's
            // page selector may hold either one.
            rules.addAll(selectorIndex.getByClass(currentPage));
            rules.addAll(selectorIndex.getByClass(pageClass));

            actionMap.putAll(resolveRules(node, rules, currentPage, pageClass));
        }

        return toResults(actionMap);
    }

    private MultiValueMap<BaseNode, TrackingAction> resolveRules(final BaseNode node, final Set<ZoneCondition> rules, final String currentPage, final String pageClass) {
        MultiValueMap<BaseNode, TrackingAction> map = new MultiValueMap<>();

        for (ZoneCondition matchRule : rules) {
            // A rule can resolve to a node other than the one being checked, so an action may be
            // attached to a parent or child of the element.
            BaseNode noderoot = matchesSelector(node, matchRule, currentPage, pageClass);
            if (null != noderoot) {
                map.put(noderoot, matchRule.getAction());
            }
        }

        // Every checked element gets at least an EmptyAction entry, so it always appears in the
        // result even when no rule targets it.
        if (!map.keys().contains(node)) {
            map.put(node, new EmptyAction());
        }

        return map;
    }

    /**
     * Resolves a survey action for every element in a view tree rooted at the given node.
     * Walks the entire tree recursively, resolving a {@link ActionResult} for each element.
     *
     * @param root the root of the element tree to walk
     * @return a map of BaseNode to {@link ActionResult} for every element in the tree
     */
    public Map<BaseNode, ActionResult> resolveTree(final BaseNode root) {
        MultiValueMap<BaseNode, TrackingAction> map = new MultiValueMap<>();
        collectInto(root, map);
        return toResults(map);
    }

    private void collectInto(final BaseNode node, MultiValueMap<BaseNode, TrackingAction> map) {
        if (null == node)
            return;

        // The results from each node are merged into one map, so actions aimed at the same node by
        // different descendants are collected together.
        map.putAll(collectMatches(node));

        for (final BaseNode child : node.getChildren()) {
            collectInto(child, map);
        }
    }

    private MultiValueMap<BaseNode, TrackingAction> collectMatches(final BaseNode node) {
        final Set<ZoneCondition> rules = new HashSet<>();
        final String currentPage = settings.getPageName();
        final String pageClass = settings.getCurrentActivityName();

        rules.addAll(selectorIndex.getById(node.getElementId()));
        rules.addAll(selectorIndex.getByName(node.name));
        rules.addAll(selectorIndex.getByClass(currentPage));
        rules.addAll(selectorIndex.getByClass(pageClass));
        // Unkeyed rules are evaluated against every node in the tree, so their cost grows with
        // tree size times rule count.
        rules.addAll(selectorIndex.getUnkeyed());

        return resolveRules(node, rules, currentPage, pageClass);
    }

    private Map<BaseNode, ActionResult> toResults(MultiValueMap<BaseNode, TrackingAction> actionMap) {
        HashMap<BaseNode, ActionResult> ret = new HashMap<>();

        for (BaseNode node : actionMap.keys()) {
            ret.put(node, ActionResolver.resolveAction(actionMap.getValues(node)));
        }
        return ret;
    }

    /**
     * reads survey rules from the current config when a new config is applied
     *
     * @param config the newly loaded SDK configuration
     */
    @Override
    public void onConfigLoaded(SdkConfig config) {
        // Each config load replaces the index with the rules of the newly loaded config.
        final SurveySelectorIndex index = new SurveySelectorIndex();
        for (ZoneCondition zone : config.getZoneMappings()) {
            index.add(zone);
        }
        selectorIndex = index;
    }
}
