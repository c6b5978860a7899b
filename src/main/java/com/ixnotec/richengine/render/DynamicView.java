/*
 * Builds Android view trees from a Node's controls at run time. createView wraps the node in a
 * NodeView and hands each Control to createInlineBlockView. That method either gets a container
 * from ContainerGenerator or builds a LinearContainerView, then renders the control's properties
 * into it. Widgets are created by reflection from the class WidgetUtil maps to each control type,
 * then styled and attached through applyProperties. Each is given a sequential view id from a
 * static counter, and allIds collects the string-to-number id mapping for the whole node. Each
 * control's question text is gathered into the string createView returns.
 */
package com.ixnotec.richengine.render;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.containers.LinearContainerView;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.render.widgets.GuideListView;
import com.ixnotec.richengine.render.widgets.NodeView;
import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.Node;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicView {
    /**
     * Next numeric view id to hand out. It is static, so every render shares it and it keeps
     * rising across calls: a fresh counter gives 990, then 991, and so on.
     */
    static int mCurrentId = 990;
    private static String TAG = DynamicView.class.getSimpleName();

    public static String createView(Context context, Node node, Class dynamicViewIds) {
        return createView(context, node, null, dynamicViewIds);
    }

    /**
     * Returns null for a null node. Otherwise it returns every control's question followed by a
     * comma, so questions "Name" and "Age" give "Name,Age,", and a node with no questions gives an
     * empty string.
     */
    public static String createView(Context context, Node node, ViewGroup container, Class dynamicViewIds) {
        if (node == null) {
            return null;
        }
        // One map per node, shared by every control, so ids registered while rendering one control
        // are in the map when later controls' layout properties are applied.
        HashMap<String, Integer> allIds = new HashMap<>();
        ArrayList<Control> controls = node.getControls();
        StringBuilder questions = new StringBuilder();
        NodeView nodeView = new NodeView(context, node);
        // The overloads that pass no container leave the node view unattached.
        if (container != null) {
            container.addView(nodeView);
        }
        // Controls render in list order, so their containers are added to the node view in that
        // order.
        for (int i = 0; i < controls.size(); i++) {
            Control control = controls.get(i);
            createInlineBlockView(context, nodeView, allIds, questions, control);
        }
        return questions.toString();
    }

    /**
     * Each control gets its own dynamicProperties list, which ContainerGenerator may fill and
     * which is then used to style every widget of that control.
     */
    public static void createInlineBlockView(Context context, ViewGroup container, HashMap<String, Integer> allIds, StringBuilder questions, Control control) {
        ArrayList<DynamicProperty> dynamicProperties = new ArrayList<>();
        ViewGroup itemContainer = ContainerGenerator.getContainer(context, control.getTheme(),
                control.getProperty(), dynamicProperties);
        // A generated container is added to the parent here, before any widget is rendered into
        // it.
        if (itemContainer != null) {
            container.addView(itemContainer);
            createViewInternal(context, control, itemContainer, allIds, dynamicProperties);
        } else {
            // The fallback vertical LinearContainerView is already attached to container by
            // createDynamicContainerLayout through applyProperties, so no addView is needed here.
            itemContainer = createDynamicContainerLayout(context, LinearLayout.VERTICAL, control, container, allIds, dynamicProperties);
            // The cast holds because createDynamicContainerLayout always builds a
            // LinearContainerView.
            createViewInternal(context, control, (LinearContainerView) itemContainer, allIds, dynamicProperties);
        }

        // Controls without a question add nothing to the result.
        String question = control.getQuestion();
        if (question != null) {
            questions.append(question);
            questions.append(",");
        }
    }

    /**
     * Only a widget still carrying the WIDGET_PROPERTIES_KEY tag is laid out and added; a widget
     * without it is never added here. The tag is cleared afterwards, so a second call for the same
     * widget does nothing and cannot add it twice.
     */
    public static void applyLayoutProperties(View widget, ViewGroup containerLayout, HashMap<String, Integer> allIds) {
        if (widget != null && widget.getTag(R.id.WIDGET_PROPERTIES_KEY) != null) {
            DynamicHelper.applyLayoutProperties(widget, (List) widget.getTag(R.id.WIDGET_PROPERTIES_KEY),
                    containerLayout, allIds);
            widget.setTag(R.id.WIDGET_PROPERTIES_KEY, null);
            containerLayout.addView(widget);
        }

    }

    public static String createView(Context context, Node node, ViewGroup container) {
        return createView(context, node, container, null);
    }

    public static String createView(Context context, Node node) {
        return createView(context, node, null, null);
    }

    /**
     * Builds a separate widget from the "label" widget class for control types that match none of
     * the listed names (compared case-insensitively). Returns null when there is no label, the
     * type is listed, or no label class is registered.
     */
    private static View createLabelView(Context context, PropsBase propsBase, ViewGroup containerLayout, HashMap<String, Integer> allIds,
                                        ArrayList<DynamicProperty> dynamicProperties) throws Exception {

        if (propsBase.getLabel() != null && !propsBase.getControlType().equalsIgnoreCase("input")
                && !propsBase.getControlType().equalsIgnoreCase("CheckBox")
                && !propsBase.getControlType().equalsIgnoreCase("Select")
                && !propsBase.getControlType().equalsIgnoreCase("TextArea")
                && !propsBase.getControlType().equalsIgnoreCase("InputGroup")
                && !propsBase.getControlType().equalsIgnoreCase("Calendar")
                && !propsBase.getControlType().equalsIgnoreCase("Rating")
                && !propsBase.getControlType().equalsIgnoreCase("Items")
                && !propsBase.getControlType().equalsIgnoreCase("ImageButton")
                && !propsBase.getControlType().equalsIgnoreCase("RadioButton")) {
            Class c = WidgetUtil.getWidgetClass("label");
            if (c == null) {
                return null;
            }
            // The label class must have a (Context, String) constructor; reflection errors
            // propagate to the caller.
            Constructor constructor = c.getConstructor(Context.class, String.class);
            View view = (View) constructor.newInstance(context, propsBase.getLabel());
            if (view == null) {
                return view;
            }
            applyProperties(context, view, containerLayout, "label", allIds, propsBase, dynamicProperties);
            return view;
        }
        return null;
    }

    /**
     * Returns null and attaches nothing when the control type has no widget class.
     */
    public static View renderView(Context context, PropsBase propsBase, ViewGroup containerLayout, HashMap<String, Integer> idsMap, ArrayList<DynamicProperty> dynamicProperties) throws Exception {
        View childView = getChildView(context, propsBase);
        if (childView != null) {
            applyProperties(context, childView, containerLayout, propsBase.getControlType(), idsMap, propsBase, dynamicProperties);
        }
        return childView;
    }

    /**
     * Instantiates the mapped class through its (Context, PropsBase) constructor; a class without
     * that constructor makes getConstructor throw NoSuchMethodException.
     */
    public static View getChildView(Context context, PropsBase propsBase) throws Exception {
        Class c = WidgetUtil.getWidgetClass(propsBase.getControlType());
        if (c == null) {
            return null;
        }
        Constructor constructor = c.getConstructor(Context.class, PropsBase.class);
        View childView = (View) constructor.newInstance(context, propsBase);
        return childView;
    }

    /**
     * Renders every entry of control.getProperties(), or the single control.getProperty() when
     * that list is null, and returns the last widget created. An exception stops the rest of that
     * control and is logged. The return value is then the last widget finished before the failure,
     * or null.
     */
    private static View createViewInternal(Context context, Control control, ViewGroup containerLayout, HashMap<String, Integer> idsMap, ArrayList<DynamicProperty> dynamicProperties) {
        View widget = null;
        try {
            if (control.getProperties() != null) {
                // Each Button or ImageButton is placed in its own nested container; every other
                // property is placed in the outer layout.
                for (PropsBase propsBase : control.getProperties()) {
                    ViewGroup dynamicViewContainer = containerLayout;
                    // Buttons get their own nested container
                    if (propsBase.getControlType().equals("Button") || propsBase.getControlType().equals("ImageButton")) {
                        // The wrapper is added directly and becomes the target. A pre-styled
                        // widget then goes into its inner parent container through
                        // applyProperties; any other widget is added to the wrapper itself through
                        // applyLayoutProperties.
                        ViewGroup buttonContainer = new LinearContainerView(context, propsBase);
                        dynamicViewContainer.addView(buttonContainer);
                        dynamicViewContainer = buttonContainer;
                    }
                    widget = renderView(context, propsBase, dynamicViewContainer, idsMap, dynamicProperties);
                }
            } else {
                widget = renderView(context, control.getProperty(), containerLayout, idsMap, dynamicProperties);
            }
        } catch (Exception e) {
            // Logged at info level; a null message is replaced by a fixed text.
            Log.i("Nuan Guide", (e.getMessage() != null) ? e.getMessage() : "createViewInternal` error");
        }
        return widget;
    }

    /**
     * Attaches widget to containerLayout and registers its id. Views tagged STYLE_LOADED, such as
     * LinearContainerView, are added as they are; when the target is a LinearContainerView they go
     * into its inner parent container. Other widgets first get type-specific properties and
     * styling, then are laid out and added by applyLayoutProperties.
     */
    public static void applyProperties(Context context, View widget, ViewGroup containerLayout,  String controlType, HashMap<String, Integer> idsMap, PropsBase propsBase, ArrayList<DynamicProperty> dynamicProperties) {
        String id;
        if (widget.getTag(R.id.STYLE_LOADED) != null && (Boolean) widget.getTag(R.id.STYLE_LOADED)) {

            // A pre-styled view takes its id from the WIDGET_ID_KEY tag; when that tag is absent
            // no numeric id is assigned.
            id = (String) widget.getTag(R.id.WIDGET_ID_KEY);
            if (containerLayout instanceof LinearContainerView) {
                LinearContainerView linearContainer = (LinearContainerView) containerLayout;
                LinearLayout parentView = linearContainer.getParentContainer();
                parentView.addView(widget);
            } else {
                containerLayout.addView(widget);
            }

        } else {
            ArrayList<DynamicProperty> widgetDynamicProperties = new ArrayList<>();
            WidgetUtil.getDynamicProperties(widget.getContext(), controlType, widgetDynamicProperties);
            // The tag must be set before applyLayoutProperties, which adds the widget only when
            // this tag is present.
            widget.setTag(R.id.WIDGET_PROPERTIES_KEY, widgetDynamicProperties);

            // Styling uses the control's shared list, not the per-widget list just tagged; the
            // returned string is the widget's id, if any.
            id = DynamicHelper.applyStyleProperties(widget, dynamicProperties);
            applyLayoutProperties(widget, containerLayout, idsMap);
        }

        // Each non-empty id gets the next counter value: on a fresh counter, ids "a" then "b" map
        // to 990 and 991. A repeated id string is overwritten in idsMap with the newer number.
        if (!TextUtils.isEmpty(id)) {
            idsMap.put(id, mCurrentId);
            widget.setId(mCurrentId);
            mCurrentId++;
        }

    }

    /**
     * The LinearContainerView constructor tags the view STYLE_LOADED, so applyProperties takes its
     * pre-styled path and adds it to containerLayout without restyling it.
     */
    public static LinearLayout createDynamicContainerLayout(Context context, int orientation, Control control, ViewGroup containerLayout, HashMap<String, Integer> idsMap, ArrayList<DynamicProperty> dynamicProperties) {
        LinearContainerView itemContainer = new LinearContainerView(context, control.getProperty());
        // Replaces the vertical orientation set by the constructor.
        itemContainer.setOrientation(orientation);
        applyProperties(context, itemContainer, containerLayout, "linear", idsMap, control.getProperty(), dynamicProperties);
        return itemContainer;
    }

    /**
     * Adds a full-width, content-height GuideListView for props.
     */
    public static void addListViewFragment(Context context, PropsBase props, ViewGroup containerLayout) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        containerLayout.addView(new GuideListView(context, props), params);
    }

    public static GradientDrawable getBackgroundDrawable(Resources resources) {
        // mutate() gives this drawable its own state, so the fill and stroke set below do not
        // change other drawables loaded from the same resource.
        GradientDrawable outlineBg = (GradientDrawable) resources.getDrawable(R.drawable.guide_outline_background).mutate();
        outlineBg.setColor(resources.getColor(android.R.color.transparent));
        // Transparent fill with a 1-pixel stroke in a fixed colour.
        outlineBg.setStroke(1, Color.parseColor("#DCDCDC"));
        return outlineBg;
    }


    public static void setStyleProperty(View widget, Resources resources, PropsBase props, ArrayList<DynamicProperty> dynamicProperties) {
    }

    /**
     * Adds a layout_width entry and a layout_gravity entry to dynamicProperties when props has a
     * size; a null size adds nothing.
     */
    public static void setSizeProperty(View widget, Resources resources, PropsBase props, ArrayList<DynamicProperty> dynamicProperties) {

        if (props.getSize() != null) {
            String size = props.getSize();
            // Defaults are the large dimension and centred gravity. Any size string not matched
            // below, including "large", keeps them.
            Float dimension = resources.getDimension(R.dimen.guide_size_large);
            int gravity = Gravity.CENTER;

            // Matching is exact and case-sensitive: "small-right" gives the small dimension with
            // right gravity, while "Small" falls back to the defaults.
            switch (size) {
                case "medium":
                    dimension = resources.getDimension(R.dimen.guide_size_medium);
                    break;
                case "medium-left":
                    dimension = resources.getDimension(R.dimen.guide_size_medium);
                    gravity = Gravity.LEFT;
                    break;
                case "medium-right":
                    dimension = resources.getDimension(R.dimen.guide_size_medium);
                    gravity = Gravity.RIGHT;
                    break;
                case "small":
                    dimension = resources.getDimension(R.dimen.guide_size_small);
                    break;
                case "small-right":
                    dimension = resources.getDimension(R.dimen.guide_size_small);
                    gravity = Gravity.RIGHT;
                    break;
                case "small-left":
                    dimension = resources.getDimension(R.dimen.guide_size_small);
                    gravity = Gravity.LEFT;
                    break;
            }
            // Width is stored as a Float holding the pixel value from getDimension, and gravity as
            // an Integer Gravity constant.
            dynamicProperties.add(new DynamicProperty("layout_width", DynamicProperty.TYPE.NO_VALID, Float.valueOf(dimension)));
            dynamicProperties.add(new DynamicProperty("layout_gravity", DynamicProperty.TYPE.INTEGER, Integer.valueOf(gravity)));
        }

    }

}
