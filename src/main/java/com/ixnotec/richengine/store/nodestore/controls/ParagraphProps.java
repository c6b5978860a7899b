package com.ixnotec.richengine.store.nodestore.controls;

public class ParagraphProps extends PropsBase {
}
