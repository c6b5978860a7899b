/*
 * Turns the "view"."tap" rules of a loaded config into six lists: element ids or classes marked
 * clickable, passive or blocked. Each config load clears all six lists first, so a config without
 * "view" or "tap", or one that throws while parsing, leaves them empty or partly filled. The lists
 * are public and safe to read from other threads while they change.
 */
package com.lanvotro.instrument.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TapFilter implements ConfigListener {
    public final List<String> clickableIds    = new CopyOnWriteArrayList<>();
    public final List<String> clickableClasses = new CopyOnWriteArrayList<>();
    public final List<String> passiveIds      = new CopyOnWriteArrayList<>();
    public final List<String> passiveClasses  = new CopyOnWriteArrayList<>();
    public final List<String> blockedIds      = new CopyOnWriteArrayList<>();
    public final List<String> blockedClasses  = new CopyOnWriteArrayList<>();

    @Override
    public void onConfigLoaded(SdkConfig config) {
        StringUtils.clearLists(clickableIds, clickableClasses,
                passiveIds, passiveClasses,
                blockedIds, blockedClasses);
        final List<String> cid = clickableIds, cclass = clickableClasses;
        final List<String> pid = passiveIds, pclass = passiveClasses;
        final List<String> bid = blockedIds, bclass = blockedClasses;
        try {
            final JSONObject view = config.optJSONObject("view");
            if (view == null) return;
            final JSONArray arr = view.optJSONArray("tap");
            if (arr == null) return;
            // Entries that are not JSON objects are skipped.
            for (int i = 0; i < arr.length(); i++) {
                final JSONObject rule = arr.optJSONObject(i);
                if (rule == null) continue;
                final String id  = rule.optString("id");
                final String cls = rule.optString("class");
                // "clickable" defaults to true and "block_inner" to false. Blocking wins over
                // clickable, e.g. {"id":"a","clickable":true,"block_inner":true} goes to
                // blockedIds only.
                final boolean clickable   = rule.optBoolean("clickable", true);
                final boolean blockRecord = rule.optBoolean("block_inner", false);
                // An id takes precedence: a rule with both an id and a class files only the id. A
                // rule with neither is dropped. For example, {"class":"btn","clickable":false}
                // lands in passiveClasses.
                if (!StringUtils.isBlank(id)) {
                    if (blockRecord) bid.add(id);
                    else if (clickable) cid.add(id);
                    else pid.add(id);
                } else if (!StringUtils.isBlank(cls)) {
                    if (blockRecord) bclass.add(cls);
                    else if (clickable) cclass.add(cls);
                    else pclass.add(cls);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
