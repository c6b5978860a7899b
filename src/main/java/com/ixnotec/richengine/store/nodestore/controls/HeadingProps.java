package com.ixnotec.richengine.store.nodestore.controls;

public class HeadingProps extends PropsBase {
}
