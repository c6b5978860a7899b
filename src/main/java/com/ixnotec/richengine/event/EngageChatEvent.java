package com.ixnotec.richengine.event;

public class EngageChatEvent extends EngageEvent {
}
