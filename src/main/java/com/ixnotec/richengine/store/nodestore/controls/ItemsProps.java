package com.ixnotec.richengine.store.nodestore.controls;

public class ItemsProps extends PropsBase {
}
