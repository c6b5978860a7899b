package com.ixnotec.richengine.event;

/**
 * The guide's reset action, under the name of the event of the control that asked for it.
 */
public class GuideResetEvent extends GuideEvent {
}
