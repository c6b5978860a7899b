package com.ixnotec.richengine.store.nodestore.controls;

public class AlertProps extends PropsBase {
}
