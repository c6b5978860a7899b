package com.ixnotec.richengine.store.nodestore.controls;

public class SubTitleProps extends PropsBase {
}
