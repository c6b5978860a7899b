package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;
import java.util.List;

/** Test helper: the masking that the SDK reads from each Compose node of a window, in tree order. */
final class ComposeMaskReader {
    private ComposeMaskReader() {
    }

    /** "masked" or "shown" for each node that a mask modifier marks. */
    static List<String> read(View view, ViewMaskingRules rules) {
        List<String> out = new ArrayList<>();
        if (view instanceof AndroidComposeView) {
            walk(((AndroidComposeView) view).getRoot(), rules, out);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(read(((ViewGroup) view).getChildAt(i), rules));
            }
        }
        return out;
    }

    private static void walk(LayoutNode node, ViewMaskingRules rules, List<String> out) {
        ViewMaskingRules.MaskRule rule = rules.ruleForSemantics(node);
        if (rule != null) {
            out.add(rule.masked ? "masked" : rule.whitelisted ? "shown" : "none");
        }
        for (LayoutNode child : node.getChildren$ui()) {
            walk(child, rules, out);
        }
    }
}
