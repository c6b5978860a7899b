package com.ixnotec.richengine.event;

/**
 * The guide's cancel action, under the name of the event of the control that asked for it.
 */
public class GuideCancelEvent extends GuideEvent {
}
