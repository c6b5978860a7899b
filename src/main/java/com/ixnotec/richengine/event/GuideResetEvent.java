package com.ixnotec.richengine.event;

public class GuideResetEvent extends GuideEvent {
}
