package com.ixnotec.richengine.event;

public class CustomActionEvent {
}
