package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * Records the taps that the window callbacks resolve to a target: a "tap" event with the target's
 * names, texts (masked where the target's view is) and touch position, the tap rules of the
 * config on it, and the new state of the tapped view for the replay.
 */
public final class ClickEventHandler {
    private final PageTracker pages;
    private final ConfigStore store;
    private final EventModel rules;
    private final InputBlocker recorder;

    public ClickEventHandler(PageTracker pages, ConfigStore store, ConfigStore config, EventModel rules, InputBlocker recorder,
            ConfigStore session) {
        this.pages = pages;
        this.store = store;
        this.rules = rules;
        this.recorder = recorder;
    }

    static void dispatchTarget(ClickEventHandler handler, TextSource target) {
        if (target == null || !handler.store.isEnabled() || SdkState.isPaused()) {
            return;
        }
        Object view = target.getView();
        boolean masked = false;
        if (view instanceof View) {
            ViewTracker tracker = InputBlocker.getTrackerMap().get(view.hashCode());
            masked = tracker instanceof TextViewTracker && ((TextViewTracker) tracker).isSuppressed();
        }
        JsonPayload tap = new JsonPayload();
        tap.put("t", "tap");
        tap.put("page", handler.pages.getPageName());
        tap.put("label", masked ? StringUtils.maskText(target.getLabel()) : target.getLabel());
        tap.put("id", target.getResourceName());
        tap.put("cls", target.getSimpleClassName());
        tap.put("text", masked ? StringUtils.maskText(target.getText()) : target.getText());
        tap.put("desc", target.getContentDescription());
        tap.put("x", target.getXPercent());
        tap.put("y", target.getYPercent());
        tap.put("disabled", target.isDisabled());
        handler.store.getSdkConfig().addEvent(tap);
        handler.rules.trackTap(target.getResourceName(), target.getLabel());
        if (handler.recorder != null && view instanceof View) {
            InputBlocker.recordClick(handler.recorder, (View) view);
        }
    }
}
