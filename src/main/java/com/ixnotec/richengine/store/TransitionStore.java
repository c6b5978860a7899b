package com.ixnotec.richengine.store;

public class TransitionStore implements com.ixnotec.richengine.store.Interface.Store {
}
