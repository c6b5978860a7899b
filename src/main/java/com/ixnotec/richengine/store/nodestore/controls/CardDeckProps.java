package com.ixnotec.richengine.store.nodestore.controls;

public class CardDeckProps extends PropsBase {
}
