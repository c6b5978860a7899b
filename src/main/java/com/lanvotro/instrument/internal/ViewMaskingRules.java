package com.lanvotro.instrument.internal;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import com.lanvotro.instrument.LanvoTroMaskingKt;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The masking rules of the loaded config: text rules (by view id "r_id", class name "class" or
 * a text pattern "regex"; "enc" encrypts instead of masking, "wl" shows as is), image rules of a
 * page, the view blacklist (by id or class) and the hidden content descriptions.
 */
public final class ViewMaskingRules implements Refreshable {
    /** Whether any text rule names a class, or an identifier; trackers look only then. */
    public static volatile boolean matchByClassName;
    public static volatile boolean matchByIdentifier;

    /** What a rule does to a view: mask its content, encrypt it, or show it as is. */
    public static final class MaskRule {
        public final boolean masked;
        public final boolean encrypted;
        public final boolean whitelisted;
        final Pattern region;

        MaskRule(boolean masked, boolean encrypted, boolean whitelisted, Pattern region) {
            this.masked = masked;
            this.encrypted = encrypted;
            this.whitelisted = whitelisted;
            this.region = region;
        }

        static MaskRule from(JSONObject rule) {
            boolean encrypted = rule.optBoolean("enc", false);
            boolean whitelisted = rule.optBoolean("wl", false);
            String regex = rule.optString("regex", "");
            return new MaskRule(!encrypted && !whitelisted, encrypted, whitelisted,
                    StringUtils.isBlank(regex) ? null : StringUtils.compilePattern(regex));
        }
    }

    private final PageTracker pages;
    private final Map<String, MaskRule> byId = new ConcurrentHashMap<>();
    private final Map<String, MaskRule> byClass = new ConcurrentHashMap<>();
    private final List<MaskRule> regionRules = new CopyOnWriteArrayList<>();
    private final Set<String> imagePages = ConcurrentHashMap.newKeySet();
    private final Set<String> blacklistedIds = ConcurrentHashMap.newKeySet();
    private final Set<String> blacklistedClasses = ConcurrentHashMap.newKeySet();
    private final Set<String> hiddenDescriptions = ConcurrentHashMap.newKeySet();
    private volatile boolean maskAllImages;
    private volatile boolean textMasking = true;
    private volatile boolean composeDescriptions = true;

    public ViewMaskingRules(ConfigStore store, PageTracker pages) {
        this.pages = pages;
    }

    @Override
    public void refresh() {
        byId.clear();
        byClass.clear();
        regionRules.clear();
        imagePages.clear();
        blacklistedIds.clear();
        blacklistedClasses.clear();
        hiddenDescriptions.clear();
        maskAllImages = false;
        matchByClassName = false;
        matchByIdentifier = false;
    }

    public void addMaskRule(JSONObject rule) {
        MaskRule mask = MaskRule.from(rule);
        String id = rule.optString("r_id", "");
        String cls = rule.optString("class", "");
        if (!StringUtils.isBlank(id)) {
            byId.put(id, mask);
            matchByIdentifier = true;
        }
        if (!StringUtils.isBlank(cls)) {
            byClass.put(cls, mask);
            matchByClassName = true;
        }
        if (mask.region != null) {
            regionRules.add(mask);
        }
    }

    /** Images of the pages that a rule names (all pages when it names none) are masked. */
    public void addActivityRule(JSONObject rule) {
        String page = rule.optString("activity", "");
        if (StringUtils.isBlank(page)) {
            maskAllImages = true;
        } else {
            imagePages.add(page);
        }
    }

    public void addTagNames(String id, String className) {
        if (!StringUtils.isBlank(id)) {
            blacklistedIds.add(id);
        }
        if (!StringUtils.isBlank(className)) {
            blacklistedClasses.add(className);
        }
    }

    public void addContentDescriptions(List<String> descriptions) {
        if (descriptions != null) {
            hiddenDescriptions.addAll(descriptions);
        }
    }

    public void setComposeDescriptionEnabled(boolean enabled) {
        composeDescriptions = enabled;
    }

    /** Whether the content descriptions of Compose nodes are read. */
    public boolean isComposeDescriptionEnabled() {
        return composeDescriptions;
    }

    public void setTextMaskingEnabled(boolean enabled) {
        textMasking = enabled;
    }

    public boolean maskPasswords(TextView view) {
        return textMasking;
    }

    public MaskRule findRuleForView(TextView view, String viewName) {
        return byId.get(viewName);
    }

    public MaskRule findRuleForNode(TextViewTracker tracker, String className) {
        return byClass.get(className);
    }

    public MaskRule findRuleForIdentifier(TextViewTracker tracker) {
        View view = tracker.viewRef.get();
        String name = view == null ? null : StringUtils.getViewName(view);
        return name == null ? null : byId.get(name);
    }

    /** The rule of a view group, by its id, else by its class. */
    public MaskRule buildRuleFor(ViewTracker target) {
        View view = target.viewRef == null ? null : target.viewRef.get();
        if (view == null) {
            return null;
        }
        String name = StringUtils.getViewName(view);
        MaskRule rule = name == null ? null : byId.get(name);
        return rule != null ? rule : byClass.get(view.getClass().getSimpleName());
    }

    public boolean hasRegionRules() {
        return !regionRules.isEmpty();
    }

    /** Puts the view under every text-pattern rule that its text matches. */
    public void collectMaskedObjects(Object view, String text, Map<WeakReference<Object>, MaskRule> out) {
        if (text == null) {
            return;
        }
        for (MaskRule rule : regionRules) {
            if (StringUtils.matchesPattern(text, rule.region)) {
                out.put(new WeakReference<>(view), rule);
            }
        }
    }

    /** Whether a view's content description is one that the config hides. */
    public boolean isExcluded(View view) {
        CharSequence description = view.getContentDescription();
        return description != null && hiddenDescriptions.contains(description.toString());
    }

    public boolean isViewExcluded(View view) {
        String name = StringUtils.getViewName(view);
        return (name != null && blacklistedIds.contains(name)) || blacklistedClasses.contains(view.getClass().getSimpleName());
    }

    /**
     * The rule that a Compose node's own modifiers give (lanvoTroMask or lanvoTroWhitelist), for
     * the node and everything inside it; null when it has neither.
     */
    public MaskRule ruleForSemantics(LayoutNode node) {
        SemanticsConfiguration config = node.getSemanticsConfiguration();
        if (config != null) {
            for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : config) {
                if (entry.getKey() == LanvoTroMaskingKt.getLanvoTroMasked()) {
                    boolean masked = Boolean.TRUE.equals(entry.getValue());
                    return new MaskRule(masked, false, !masked, null);
                }
            }
        }
        return null;
    }

    public boolean shouldMaskNode(ImageOptions image) {
        if (maskAllImages) {
            return true;
        }
        String page = pages.getCurrentActivityName();
        return page != null && imagePages.contains(page);
    }
}
