package com.ixnotec.richengine.event;

public class GuideCancelEvent extends GuideEvent {
}
