/*
 * A LinearContainerView that can re-render its card in place: refresh passes new props to the
 * GuideCardView held as the first child of the inner parent container.
 */
package com.ixnotec.richengine.render.containers;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixnotec.richengine.render.widgets.GuideCardView;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class CardContainer extends LinearContainerView {

    public CardContainer(Context context, PropsBase propsBase) {
        super(context, propsBase);
    }

    public void refresh(PropsBase propsBase) {
        LinearLayout parentLayout = getParentContainer();
        GuideCardView guideCardView = (GuideCardView)parentLayout.getChildAt(0);
        guideCardView.refresh(propsBase);
    }
}
