package com.ixnotec.richengine.event;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.ImageButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import org.greenrobot.eventbus.EventBus;

/**
 * Routes the events of a guide: a control's events go to the handlers of its rendering engine
 * (transitions, visibility, enabled state, errors); custom actions and chat requests also go to
 * the subscribers of the bus.
 */
public class GlobalBus {
    private static EventBus bus;

    /**
     * Values of an event's "when".
     */
    public static class TYPE {
        public static final String ON_TEXT_CHANGED = "onTextChanged";
        public static final String ON_TEXT_FOCUS_OUT = "onFocusOut";
        public static final String ON_KEY_ENTER = "onKeyEnter";
    }

    public static synchronized EventBus getBus() {
        if (bus == null) {
            bus = EventBus.getDefault();
        }
        return bus;
    }

    public static void fireEvent(GuideEvent event, RenderingEngine engine) {
        engine.getTransitionHandler().onEvent(event);
        engine.getVisibilityHandler().onEvent(event);
        engine.getEnableStateHandler().onEvent(event);
    }

    /**
     * Fires the control's event only when it is meant for the given moment.
     */
    public static void fireEventWhenPresent(PropsBase props, String when, RenderingEngine engine) {
        GuideEvent event = props.getEvent();
        if (event != null && when.equals(event.getWhen())) {
            fireEvent(event, engine);
        }
    }

    /**
     * A control that was hidden takes back what its event made visible or enabled.
     */
    public static void fireInVisible(GuideEvent event, RenderingEngine engine) {
        engine.getVisibilityHandler().onEvent(event);
        engine.getEnableStateHandler().onEvent(event);
    }

    public static void fireResetEvent(RenderingEngine engine) {
        engine.getTransitionHandler().onEvent(new GuideResetEvent());
    }

    public static void fireCancelEvent(ButtonProps props, RenderingEngine engine) {
        engine.getTransitionHandler().onEvent(named(new GuideCancelEvent(), props));
    }

    public static void fireCancelEvent(ImageButtonProps props, RenderingEngine engine) {
        engine.getTransitionHandler().onEvent(named(new GuideCancelEvent(), props));
    }

    public static void fireEndEvent(ButtonProps props, RenderingEngine engine) {
        engine.getTransitionHandler().onEvent(named(new GuideEndEvent(), props));
    }

    public static void fireEndEvent(ImageButtonProps props, RenderingEngine engine) {
        engine.getTransitionHandler().onEvent(named(new GuideEndEvent(), props));
    }

    public static void fireErrorEvent(ErrorEvent event, RenderingEngine engine) {
        engine.getErrorStateHandler().onEvent(event);
    }

    public static void fireCustomActionEvent(CustomActionEvent event, RenderingEngine engine) {
        engine.getEnableStateHandler().onEvent(event);
        getBus().post(event);
    }

    public static void fireEngageChatEvent(EngageChatEvent event) {
        getBus().post(event);
    }

    private static <T extends GuideEvent> T named(T event, PropsBase props) {
        if (props.getEvent() != null) {
            event.setName(props.getEvent().getName());
            event.setWhen(props.getEvent().getWhen());
        }
        return event;
    }
}
