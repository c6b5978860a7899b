package com.ixnotec.richengine.store.nodestore.controls;

public class GMapProps extends PropsBase {
}
