package com.ixnotec.richengine.event;

public class GuideEndEvent extends GuideEvent {
}
