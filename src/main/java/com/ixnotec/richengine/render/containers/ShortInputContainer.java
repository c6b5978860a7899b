/*
 * A FlexContainerView subclass that adds no behaviour, keeping its parent's wrapping layout,
 * visibility and styling.
 */
package com.ixnotec.richengine.render.containers;

import android.content.Context;

import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class ShortInputContainer extends FlexContainerView {

    public ShortInputContainer(Context context, PropsBase propsBase) {
        super(context, propsBase);
    }
}
