package com.ixnotec.richengine.event;

/**
 * The guide's end action, under the name of the event of the control that asked for it.
 */
public class GuideEndEvent extends GuideEvent {
}
