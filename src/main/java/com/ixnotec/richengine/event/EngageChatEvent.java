package com.ixnotec.richengine.event;

/**
 * A guide's request to open a chat.
 */
public class EngageChatEvent extends EngageEvent {
}
