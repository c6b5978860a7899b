package com.ixnotec.richengine.store.transitionstore;

public class Transition {
}
