/*
 * A LinearContainerView subclass that adds no behaviour beyond its parent's container, visibility
 * and styling logic.
 */
package com.ixnotec.richengine.render.containers;

import android.content.Context;

import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class ImageContainerView extends LinearContainerView  {

    public ImageContainerView(Context context, PropsBase propsBase) {
        super(context, propsBase);
    }

}
