/*
 * A FlexContainerView subclass with no behaviour of its own, keeping the parent's wrapping layout,
 * visibility rule and item styling.
 */
package com.ixnotec.richengine.render.containers;

import android.content.Context;

import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class ArrayContainer extends FlexContainerView {
    public ArrayContainer(Context context, PropsBase propsBase) {
        super(context, propsBase);
    }
}
