/*
 * Keeps view-matching rules registered through addRule, each with up to four identifiers and up to
 * two trigger types. findRule returns the first rule, in insertion order, whose identifiers match
 * a view's simple class name or StringUtils.getViewName and whose triggers include the requested
 * type. matchesView is a faster membership check against the idName and className lists filled
 * while rules are added. Listeners are kept apart and their callbacks are run by fireTriggers.
 * Until a rule is accepted, enabled stays false, so every lookup returns null or false.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DataStoreManager implements Refreshable {

     private final List<ViewRule> rules = new ArrayList<>();
    private final List<ViewRule> listeners = new CopyOnWriteArrayList<>();
    private final List<String> viewIds = new ArrayList<>();
    private final List<String> classNames = new ArrayList<>();
    private boolean enabled, style;
    private boolean hasSelectorRules;

    /**
     * The first matching rule wins, so the order of addRule calls decides the result and priority
     * is never consulted. Both viewTag and className are compared with the class name, and viewId
     * and idName with the view name. For example, with a view of class Button and a rule with
     * className Button and triggers SCROLL and VISIBILITY, a request for OFFSET skips the rule and
     * a request for null returns it.
     */
    public final ViewRule findRule(View view, TriggerType requestedType) {
        if (enabled && view != null) {
            for (ViewRule rule : rules) {
                final String name = StringUtils.getViewName(view);
                final String className = view.getClass().getSimpleName();

                final boolean englishNamesMatch = className.equals(rule.viewTag) ||
                        className.equals(rule.className) ||
                        name.equals(rule.viewId) ||
                        name.equals(rule.idName);

                 // A null requestedType accepts a rule whatever its triggers are.
                 final boolean rulesMatch = requestedType == null || rule.primaryTrigger == requestedType || rule.secondaryTrigger == requestedType;

                if (englishNamesMatch && rulesMatch) {
                    return rule;
                }
            }
        }

        return null;
    }

    public final ViewRule findRuleForView(View view) {
        return findRule(view, null);
    }

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so a listener added from inside a callback
     * does not run in the same pass. Rules without a callback are skipped.
     */
    public final void fireTriggers() {
        if (!listeners.isEmpty()) {
            for (ViewRule rule : listeners) {
                final Callback2 triggerCallback = rule.callback;
                if (triggerCallback != null) {
                    triggerCallback.run();
                }
            }
        }
    }

    /**
     * Matching is exact and case-sensitive, so "Scroll" or an unknown name gives null, just as a
     * blank name does. addRule treats null as no trigger.
     */
    private static TriggerType parseTriggerType(final String engTriggerType) {
        if (StringUtils.isBlank(engTriggerType)) {
            return null;
        }

        switch (engTriggerType) {
            case "scroll":
                return TriggerType.SCROLL;
            case "visibility":
                return TriggerType.VISIBILITY;
            case "offset":
                return TriggerType.OFFSET;
            case "style":
                return TriggerType.STYLE;
            default:
                return null;
        }
    }

    public final boolean isStyleRulePresent() {
        return style;
    }

    @Override
    public final void refresh() {
        // Listeners survive a refresh; the rules, lookup lists and the style flag are reset.
        rules.clear();
        viewIds.clear();
        classNames.clear();

        enabled = false;
        style = false;
        hasSelectorRules = false;
    }

    public final void addListener(final ViewRule viewRule) {
        listeners.add(viewRule);
    }

    public final void addRule(final String viewId, final String viewTag,
                              final String triggerOneName, final String idName,
                              final String className, final String triggerTwoName,
                              final int priority) {
        final TriggerType primaryTriggerType = parseTriggerType(triggerOneName);
        final TriggerType secondaryTriggerType = parseTriggerType(triggerTwoName);

        // A rule is dropped when all four identifiers are blank or when neither trigger name
        // parses. For example, triggers "hover" and "" both give null, so nothing is stored and
        // enabled stays unchanged.
        if ((StringUtils.isBlank(viewId) && StringUtils.isBlank(viewTag) && StringUtils.isBlank(idName) && StringUtils.isBlank(className))
                || (primaryTriggerType == null && secondaryTriggerType == null)) {
            return;
        }

         // Only a primary STYLE trigger sets the flag. A STYLE secondary trigger does not.
         if (primaryTriggerType == TriggerType.STYLE) {
            style = true;
        }

        enabled = true;
        rules.add(new ViewRule(viewId, viewTag, idName, className, primaryTriggerType, secondaryTriggerType, priority));

         // idName takes precedence: a rule that has both idName and className adds only idName, so
         // matchesView will not match its class. viewId and viewTag never go into these lookup
         // lists.
         if (!StringUtils.isBlank(idName)) {
            viewIds.add(idName);
            hasSelectorRules = true;
        } else if (!StringUtils.isBlank(className)) {
            classNames.add(className);
        }
    }

    public final boolean matchesView(final View view) {
        if (enabled && view != null) {
             final boolean isWatchedView = (hasSelectorRules && viewIds.contains(StringUtils.getViewName(view)));

             boolean isWatchedClass = classNames.contains(view.getClass().getSimpleName());

            return isWatchedView || isWatchedClass;
        }
        return false;
    }

    public enum TriggerType {
        SCROLL, VISIBILITY, OFFSET, STYLE
    }

    public interface Callback2 {
        void run();
    }

    public static final class ViewRule {
        TriggerType primaryTrigger;
        TriggerType secondaryTrigger;
        Callback2 callback;
        String viewId;
        String viewTag;
        String idName;
        String className;
        private int priority;

        /**
         * Leaves the identifiers, triggers and callback null. Such a rule matches nothing through
         * findRule and can only serve as a listener once a callback is set.
         */
        public ViewRule() {}

        public ViewRule(String viewId, String viewTag, String idName, String className, TriggerType triggerType, TriggerType triggerType2, int priority) {
            this.viewId = viewId;
            this.viewTag = viewTag;
            this.idName = idName;
            this.className = className;
            primaryTrigger = triggerType;
            secondaryTrigger = triggerType2;
            this.priority = priority;
        }

        /**
         * Does the same thing as one step of fireTriggers, for a single rule.
         */
        public final void invoke() {
            Callback2 triggerCallback = callback;
            if (triggerCallback != null) {
                triggerCallback.run();
            }
        }
    }
}
