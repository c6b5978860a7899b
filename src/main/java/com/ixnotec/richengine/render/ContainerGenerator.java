package com.ixnotec.richengine.render;

import android.content.Context;
import android.view.ViewGroup;

import com.ixnotec.richengine.render.containers.ArrayContainer;
import com.ixnotec.richengine.render.containers.CardContainer;
import com.ixnotec.richengine.render.containers.ImageContainerView;
import com.ixnotec.richengine.render.containers.ShortInputContainer;
import com.ixnotec.richengine.render.containers.TwoButtonContainerView;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.util.ArrayList;

/**
 * Picks the container of a control by its theme; null for the plain vertical container.
 */
public class ContainerGenerator {

    public static ViewGroup getContainer(Context context, int theme, PropsBase props, ArrayList<DynamicProperty> dynamicProperties) {
        ViewGroup container;
        switch (theme) {
            case Control.Theme.SHORT_INPUT:
                container = new ShortInputContainer(context, props);
                break;
            case Control.Theme.IMAGE:
                container = new ImageContainerView(context, props);
                break;
            case Control.Theme.BUTTON_ARRAY:
            case Control.Theme.IMAGE_BUTTON_ARRAY:
                container = new ArrayContainer(context, props);
                break;
            case Control.Theme.TWO_BUTTON:
            case Control.Theme.TWO_IMAGE_BUTTON:
                container = new TwoButtonContainerView(context, props);
                break;
            case Control.Theme.CARD:
                container = new CardContainer(context, props);
                break;
            default:
                return null;
        }
        WidgetUtil.getDynamicProperties(context, "linear", dynamicProperties);
        return container;
    }
}
