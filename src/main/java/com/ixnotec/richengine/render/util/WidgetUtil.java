/*
 * Static helpers for the rendering layer. When the class loads, a static block resolves a fixed
 * list of android.R.attr names to attribute ids by reflection, sorts them into attrs and records
 * id-to-name pairs in attributeMap. getDynamicProperties reads a widget's default style against
 * those ids, and extractStyleProperties with addIfStylePropExist turns each value that is set into
 * a DynamicProperty. The remaining methods map type strings to widget classes, convert sizes, and
 * apply margins, padding, separators, alignment and border drawables from a PropsBase and its
 * BaseContext. A single RecycledViewPool is kept in a static field behind a setter and a getter.
 */
package com.ixnotec.richengine.render.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.DynamicProperty;
import com.ixnotec.richengine.render.widgets.GuideTextView;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

// Widget utility functions
public class WidgetUtil {
    // Maps attribute ids to their attribute names
    private static HashMap<Integer, String> attributeMap;
    // Attribute names, resolved to their ids from android.R.attr
    public static String rawData = "android.R.attr.layout_width,"
            + "            android.R.attr.layout_height,"
            + "            android.R.attr.layout_marginLeft,"
            + "            android.R.attr.layout_marginRight,"
            + "            android.R.attr.layout_marginTop,"
            + "            android.R.attr.layout_marginBottom,"
            + "            android.R.attr.layout_gravity,"
            + "            android.R.attr.layout_margin";

    /**
     * Attribute ids in ascending order. The TypedArray index of an attribute is its position in
     * this array, so the ids must never be reordered after styles have been read.
     */
    public static int[] attrs;

    static {
        // Each part still has the leading spaces from the concatenated literal, for example "
        // android.R.attr.layout_height". They are trimmed below.
        String[] parts = rawData.split(",");
        ArrayList<String> entries = new ArrayList<>();
        for(String part : parts){
            entries.add(part);
        }
        attributeMap = new HashMap<>();
        // Slot i is written only when entry i resolves. A skipped or failed entry keeps the value
        // 0, and after sorting that 0 ends up at the front.
        attrs = new int[entries.size()];
        for(int i = 0; i < entries.size(); i++){
            String fullId = entries.get(i).replaceAll("\n", "").trim();
            // "android.R.attr.layout_margin" splits on dots into android, R, attr and
            // layout_margin. That is four segments, and the fourth is the field name to look up.
            String[] segs = fullId.split("\\.");
            if(segs.length != 4)
                continue;
            String name = segs[3];
            try {
                // android.R$attr is the binary name of the nested attr class, which is the form
                // Class.forName expects.
                Class res = Class.forName("android.R$attr");
                Field field = res.getDeclaredField(name);
                field.setAccessible(true);
                // The R fields are static, so getInt takes a null receiver.
                int code = field.getInt(null);
                attrs[i] = code;
                attributeMap.put(code, name);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        // obtainStyledAttributes needs the ids in ascending order. attributeMap is keyed by id, so
        // sorting here does not break it, but the indices now follow the sorted order and not the
        // order of rawData.
        Arrays.sort(attrs);
    }

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    /**
     * One pool that every caller of the getter shares. It stays null until setRecycledViewPool is
     * called.
     */
    private static RecyclerView.RecycledViewPool recycledViewPool;
    public static final int REPLY_VIEW_TYPE = 113;

    // dynamically load widget class by their type name
    public static Class getWidgetClass(String type){
        // Builds a fully qualified class name in the widgets package from the matched type.
        // Matching is case-sensitive, so "label" works and "Label" does not.
        StringBuilder builder = new StringBuilder();
        builder.append("com.ixnotec.richengine.render.widgets.");
        switch (type) {
            case "InputGroup":
                builder.append("GuideInputGroupView");
                break;
            case "Input":
                builder.append("GuideInputView");
                break;
            case "Switch":
                builder.append("GuideSwitchView");
                break;
            case "ShortInput":
                builder.append("GuideShortInputView");
                break;
            case "TextArea":
                builder.append("GuideTextAreaView");
                break;
            case "Button":
                builder.append("GuideButtonView");
                break;
            case "QuickReplyButton":
                builder.append("GuideQuickReplyButton");
                break;
            case "TwoButton":
                builder.append("GuideTwoButtonView");
                break;
            case "ButtonGroup":
                builder.append("GuideButtonGroupView");
                break;
            case "ImageButton":
                builder.append("GuideImageButtonView");
                break;
            case "ArrayButton":
                builder.append("GuideButtonArrayView");
                break;
            case "ArrayImageButton":
                builder.append("GuideImageButtonArrayView");
                break;
            case "OneButton":
                builder.append("GuideSingleButton");
                break;
            case "TwoImageButton":
                builder.append("GuideTwoImageButtonView");
                break;
            case "FormattedLinkText":
                builder.append("GuideFormattedLinkView");
                break;
            case "Card":
                builder.append("GuideCardView");
                break;
            case "Box":
                builder.append("GuideBoxView");
                break;
            case "Image":
                builder.append("GuideImageView");
                break;
            case "CoverImage":
                builder.append("GuideCoverImage");
                break;
            case "label":
                builder.append("GuideTextView");
                break;
            case "ListGroup":
                builder.append("GuideListGroupView");
                break;
            case "ListSelectableGroup":
                builder.append("GuideListSelectableGroupView");
                break;
            case "Items":
                builder.append("GuideItemsView");
                break;
            case "GMap":
                builder.append("GuideMapView");
                break;
            case "RowSet":
                builder.append("GuideRowSetView");
                break;
            case "ColumnSet":
                builder.append("GuideColumnSetView");
                break;
            case "Heading":
                builder.append("GuideHeadingView");
                break;
            case "Calendar":
                builder.append("GuideCalendarView");
                break;
            case "ColorPicker":
                builder.append("GuideColorPickerView");
                break;
            case "Slider":
                builder.append("GuideSliderView");
                break;
            case "Alert":
                builder.append("GuideAlertView");
                break;
            case "SubTitle":
                builder.append("SubTitleView");
                break;
            case "CheckBox":
                builder.append("GuideCheckboxView");
                break;
            case "Select":
                builder.append("GuideSelectView");
                break;
            case "RadioButton":
                builder.append("GuideRadioView");
                break;
            case "CardDeck":
                builder.append("GuideCardDeckView");
                break;
            case "Paragraph":
                builder.append("GuideParagraphView");
                break;
            case "Rating":
                builder.append("GuideRatingView");
                break;
            case "TimePicker":
                builder.append("GuideTimePicker");
                break;
            case "ToggleButton":
                builder.append("GuideToggleButton");
                break;
            case "LinkPreview":
                builder.append("GuideLinkPreview");
                break;
            default:
                // For an unknown type the builder holds only the package prefix. The lookup below
                // then fails too, so the method returns null and logs twice.
                Log.e("Nuance Guide", "Unknown class name: " + type);
                break;
        }
        Class componentClass = null;
        try {
            // A null result from this method means either an unknown type or a mapped class that
            // is not on the classpath. Callers must handle null.
            componentClass = Class.forName(builder.toString());
        } catch (ClassNotFoundException e) {
            Log.e("Nuance Guide", "Class not found: " + type + " " + e.getMessage());
        }
        return componentClass;
    }

    // Extract dynamic runtime properties from system
    public static void getDynamicProperties(Context context, String type, ArrayList<DynamicProperty> dynamicProperties) {
        // Only the types listed below have a default style. Any other type returns without
        // changing the list. Found properties are appended, and the list is never cleared.
        TypedArray typedArray = null;
        switch (type) {
            case "Button":
                // Reads values from the style resource alone, using the sorted attrs array. Index
                // i of the result therefore refers to attrs[i].
                typedArray = context.obtainStyledAttributes(R.style.GuideButtonDefault_GuideButtonView, attrs);
                break;
            case "Input":
                typedArray = context.obtainStyledAttributes(R.style.GuideEditTextDefault_GuideEditText, attrs);
                break;
            case "Select":
                typedArray = context.obtainStyledAttributes(R.style.GuideSpinnerDefault_GuideSpinnerView, attrs);
                break;
            case "RadioButton":
                typedArray = context.obtainStyledAttributes(R.style.GuideRadioGroupDefault_GuideRadioGroup, attrs);
                break;
            case "label":
                typedArray = context.obtainStyledAttributes(R.style.GuideLabelDefault_GuideLabel, attrs);
                break;
            case "linear":
                typedArray = context.obtainStyledAttributes(R.style.GuideItemContainerDefault_GuideItemContainer, attrs);
                break;
            case "CheckBox":
                typedArray = context.obtainStyledAttributes(R.style.GuideCheckboxContainerDefault_GuideCheckboxContainer, attrs);
                break;
            case "Heading":
                typedArray = context.obtainStyledAttributes(R.style.GuideHeadingDefault_GuideHeading, attrs);
                break;
            case "Alert":
                typedArray = context.obtainStyledAttributes(R.style.GuideAlertInfoDefault_GuideAlertInfo, attrs);
                break;
            default:
                break;
        }
        if (typedArray == null) {
            return;
        }
        extractStyleProperties(dynamicProperties, typedArray);
        // A TypedArray must not be used after recycle, so extraction has to finish before this
        // call.
        typedArray.recycle();
    }

    // Adds every known style attribute that is set in the typed array
    public static void extractStyleProperties(ArrayList<DynamicProperty> dynamicProperties, TypedArray typedArray) {
        // i serves as the index into attrs and into the TypedArray at once. This works because the
        // array was obtained with this same attrs array.
        for (int i = 0; i < attrs.length; i++) {
            String propName = attributeMap.get(attrs[i]);
            addIfStylePropExist(dynamicProperties, propName, i, typedArray);
        }
    }

    // Add the style prop based on the array index
    public static void addIfStylePropExist(ArrayList<DynamicProperty> dynamicProperties, String name, int index, TypedArray typedArray) {
        DynamicProperty.TYPE type = null;
        Object value = null;
        // The branches are tried in order: drawable names first, then a dimension probe, then an
        // int probe. The int branch is reached only when getDimension throws, for example for
        // layout_width set to an enum value such as match_parent, which getInt then returns as -1.
        if (name.equals("background") || name.equals("textColor")) {
            type = DynamicProperty.TYPE.DRAWABLE;
            value = typedArray.getDrawable(index);
        } else if(WidgetUtil.getDimentionFromTA(typedArray, index) != null){
            type = DynamicProperty.TYPE.DIMEN;
            // The MAX_VALUE default marks an unset attribute. For example, a layout_marginTop of
            // 8dp on a density-2 screen yields 16.0 and is kept, while a missing margin yields
            // Float.MAX_VALUE and is dropped below.
            value = typedArray.getDimension(index, Float.MAX_VALUE);
        } else if(WidgetUtil.getIntFromTA(typedArray, index) != null){
            type = DynamicProperty.TYPE.INTEGER;
            value = typedArray.getInt(index, Integer.MAX_VALUE);
        }

        // Unset attributes come back as the MAX_VALUE defaults
        boolean nonExistDimension = value instanceof Float && (float) value == Float.MAX_VALUE;
        boolean nonExistInt = value instanceof Integer && (int) value == Integer.MAX_VALUE;
        if (type != null && !nonExistDimension && !nonExistInt)
            dynamicProperties.add(new DynamicProperty(name, type, value));
    }

    /**
     * index is a TypedArray index, meaning a position in the sorted attrs, and not an attribute
     * id. A gravity that is unset reads as the -1 default and is not added.
     */
    public static void addLayoutGravity(ArrayList<DynamicProperty> dynamicProperties, int index, TypedArray typedArray) {
        Integer value = typedArray.getInt(index, -1);
        if (Integer.parseInt(value.toString()) != -1)
            dynamicProperties.add(new DynamicProperty("layout_gravity", DynamicProperty.TYPE.INTEGER, value));
    }

    // There is no support getDimension in some kind of TA if value is not float.
    private static Object getDimentionFromTA(TypedArray typedArray, int index){
        // Used only as a probe: the returned value is discarded and only null matters. Because of
        // the 0f default, an unset attribute still counts as a dimension here, and
        // addIfStylePropExist filters it out later through its MAX_VALUE read.
        try{
            return typedArray.getDimension(index, 0f);
        }catch(UnsupportedOperationException e){
            return null;
        }
    }

    private static Object getIntFromTA(TypedArray typedArray, int index){
        try{
            // Same probe for integers. It returns null only when the value is set but cannot be
            // read as an int.
            return typedArray.getInt(index, 0);
        }catch(UnsupportedOperationException e){
            return null;
        }
    }

    public static int convertPixelToDp(Context context, float px) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Multiplies by density and rounds, so the result grows with screen density. For example,
        // 5 at density 2.625 gives 13.125, which rounds to 13.
        float dp = px * metrics.density;
        return Math.round(dp);
    }

    public static int convertPixelToSp(Context context, float px) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Divides by scaledDensity and truncates instead of rounding. For example, 43 at
        // scaledDensity 3 gives 14.33, which becomes 14.
        float sp = px / metrics.scaledDensity;
        return (int) sp;
    }

    public static GradientDrawable getBasicOutlineBackgroundDrawable(Resources resource) {
        // mutate() gives this drawable its own state, so setColor below does not recolour other
        // drawables loaded from the same resource. The cast requires the resource to inflate to a
        // GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) resource.getDrawable(R.drawable.guide_outline_background).mutate();
        drawable.setColor(resource.getColor(android.R.color.transparent));
        return drawable;
    }

    public static GradientDrawable getBasicWhiteBackgroundDrawable(Resources resource) {
        GradientDrawable drawable = (GradientDrawable) resource.getDrawable(R.drawable.guide_outline_background).mutate();
        // Same mutated shape with a white fill. setGradientBackGroundIfMissing uses it as the
        // fallback background for borders.
        drawable.setColor(resource.getColor(android.R.color.white));
        return drawable;
    }

    public static void setSeparator(PropsBase props, ViewGroup viewGroup) {
        // A separator is added only when a separator colour string is present.
        if (!TextUtils.isEmpty(props.getContainerSeparator())) {
            View separator = new View(viewGroup.getContext());
            // Full width, with a height of one unit scaled by density, for example 3 px at density
            // 3. The params are LinearLayout ones whatever the type of viewGroup.
            LinearLayout.LayoutParams sep_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WidgetUtil.convertPixelToDp(viewGroup.getContext(), 1));
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as an empty or unknown colour name.
            separator.setBackgroundColor(Color.parseColor(props.getContainerSeparator()));
            separator.setLayoutParams(sep_params);
            // Appended after the current children, so the separator's position depends on when
            // this is called relative to adding the items.
            viewGroup.addView(separator);
        }
    }


    public static void setSeparatorSpace(PropsBase props, View child, int index) {
        // Both branches act only when a separator colour is set. The child must already carry
        // LinearLayout.LayoutParams, or the casts below throw.
        if (props.getContainerSeparatorSpace() != -1 && !TextUtils.isEmpty(props.getContainerSeparator())) {
            int leftT, topT;
            leftT = topT = 0;
            topT = WidgetUtil.convertPixelToDp(child.getContext(), props.getContainerSeparatorSpace());
            // Scaling 0 still gives 0, so in this branch the left, right and bottom margins are
            // all 0 and only the top margin gets the scaled space.
            leftT = WidgetUtil.convertPixelToDp(child.getContext(), (int) leftT);
            ((LinearLayout.LayoutParams) child.getLayoutParams()).setMargins(leftT, topT, leftT, leftT);
        } else {
            if (!TextUtils.isEmpty(props.getContainerSeparator())) {
                // Without an explicit space, the child's index is used as the top margin. For
                // example, index 3 at density 2 gives 6 px.
                int topM = WidgetUtil.convertPixelToDp(child.getContext(), index);
                ((LinearLayout.LayoutParams) child.getLayoutParams()).setMargins(0, topM, 0, 0);
            }
        }
    }

    public static void setContainerAlignment(PropsBase props, LinearLayout.LayoutParams params) {
        // Only these four strings change gravity. Any other value, or an empty one, leaves the
        // existing gravity of params as it is.
        if (!TextUtils.isEmpty(props.getContainerAlign())) {
            switch (props.getContainerAlign()) {
                case "alignParentRight":
                    ((LinearLayout.LayoutParams) params).gravity = Gravity.RIGHT;
                    break;
                case "alignParentLeft":
                    ((LinearLayout.LayoutParams) params).gravity = Gravity.LEFT;
                    break;
                case "alignParentBottom":
                    ((LinearLayout.LayoutParams) params).gravity = Gravity.BOTTOM;
                    break;
                case "alignParentCenter":
                    ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER;
                    break;
                default:
                    break;
            }
        }
    }

    public static boolean setContainerSize(Context context, PropsBase props, ViewGroup.LayoutParams params) {
        // -1 means the size is unset. Only the width changes, and the return value tells the
        // caller whether it did, so the caller can apply a fallback when it returns false.
        if (props.getContainerSize() != -1) {
            params.width = WidgetUtil.convertPixelToDp(context, props.getContainerSize());
            return true;
        }
        return false;
    }

    public static void setFlexContainerAlignment(PropsBase props, FlexboxLayout layout) {
        if (!TextUtils.isEmpty(props.getContainerAlign())) {
            // Only right and left alignment affect a FlexboxLayout. The bottom and center values
            // handled for LinearLayout leave justification unchanged here.
            switch (props.getContainerAlign()) {
                case "alignParentRight":
                    layout.setJustifyContent(1);
                    break;
                case "alignParentLeft":
                    layout.setJustifyContent(0);
                    break;
                default:
                    break;
            }
        }
    }

    public static void setLinearLayoutVerticalLayoutParams(LinearLayout linearLayout) {
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Replaces any existing layout params with full width and wrap-content height.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static void setContainerSpace(Context context, PropsBase props, LinearLayout.LayoutParams params) {
        int topMargin = 0;
        // Unlike the flex version, this one always sets margins. An unset space (-1) falls back to
        // 5, giving a 10 px top margin at density 2. Left, right and bottom are reset to 0.
        if (props.getContainerSpace() != -1) {
            topMargin = props.getContainerSpace();
        } else {
            topMargin = 5;
        }
        ((LinearLayout.LayoutParams) params).setMargins(0, WidgetUtil.convertPixelToDp(context, (int) topMargin), 0, 0);
    }

    public static void setFlexContainerSpace(Context context, PropsBase props, FlexboxLayout.LayoutParams params) {
        int topMargin = 0;
        // No default here: when the space is -1 the params are left untouched, existing margins
        // included.
        if (props.getContainerSpace() != -1) {
            topMargin = props.getContainerSpace();
            ((FlexboxLayout.LayoutParams) params).setMargins(0, WidgetUtil.convertPixelToDp(context, (int) topMargin), 0, 0);
        }
    }

    public static GuideTextView setLabel(Context context, LinearLayout linearLayout, String text) {
        GuideTextView guideTextView = new GuideTextView(context, text);
        // addView must come first. A label with no layout params then gets the LinearLayout's own
        // kind, which the cast below needs. The 20 px bottom margin is not scaled by density.
        linearLayout.addView(guideTextView);
        ((LinearLayout.LayoutParams) guideTextView.getLayoutParams()).setMargins(0, 0, 0, 20);
        return guideTextView;
    }

    @SuppressLint("NewApi")
    public static int generateViewId() {
        // Delegates to the platform's atomic id generator. The annotation only silences the lint
        // API-level check.
        return View.generateViewId();
    }

    public static String loadJSONFromAsset(Context context, String path) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(path);
            // The buffer is sized from available() and filled with a single read, then decoded as
            // UTF-8. Any IOException is printed and turns into a null return, so callers must
            // check for null.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public static void setItemContainerMargin(Context context, LinearLayout.LayoutParams layoutParams, PropsBase propsBase){
        int leftMar = layoutParams.leftMargin;
        int rightMar = layoutParams.rightMargin;
        int topMar = layoutParams.topMargin;
        int botMar = layoutParams.bottomMargin;
        // Any margin that is zero or negative becomes the default of 2 scaled, for example 6 px at
        // density 3. Top and bottom can only take this default, because no property overrides
        // them.
        leftMar = getDefaultMargin(context, leftMar);
        rightMar = getDefaultMargin(context, rightMar);
        topMar = getDefaultMargin(context, topMar);
        botMar = getDefaultMargin(context, botMar);
        if (propsBase.getContext().hasProperty("itemMarginLeft")) {
            // The property values must be Integer objects, or the cast throws ClassCastException.
            // An override replaces the default even when the old margin was positive.
            leftMar = WidgetUtil.convertPixelToDp(context, (Integer) propsBase.getContext().getProperty("itemMarginLeft"));
        }
        if (propsBase.getContext().hasProperty("itemMarginRight")) {
            rightMar = WidgetUtil.convertPixelToDp(context, (Integer) propsBase.getContext().getProperty("itemMarginRight"));
        }
        layoutParams.setMargins(leftMar, topMar, rightMar, botMar);
    }

    private static int getDefaultMargin(Context context, int margin) {
        // Negative margins are treated like 0 and replaced too.
        if (margin <= 0) {
            return WidgetUtil.convertPixelToDp(context, (int) 2);
        }
        return margin;
    }

    public static void setItemContainerPadding(Context context, PropsBase propsBase, ViewGroup container){
        BaseContext context1 = propsBase.getContext();
        int defaultPadding = 0;
        int leftMar = defaultPadding;
        int rightMar = defaultPadding;
        int topMar = defaultPadding;
        int botMar = defaultPadding;

        // Precedence for each side: its own itemPadding side property, then itemPadding, then 10
        // if a background or border is set, otherwise 0. For example, with itemBorder and
        // itemPaddingTop 4 at density 2, the padding is 20 on left, right and bottom and 8 on top.
        if (context1.hasProperty("itemPadding")) {
            defaultPadding = WidgetUtil.convertPixelToDp(context, (Integer) context1.getProperty("itemPadding"));
        } else if (context1.hasProperty("itemBackground") || context1.hasProperty("itemBorder")) {
            defaultPadding = WidgetUtil.convertPixelToDp(context, (int) 10);
        }

        leftMar = defaultPadding;
        rightMar = defaultPadding;
        topMar = defaultPadding;
        botMar = defaultPadding;

        if (context1.hasProperty("itemPaddingLeft")) {
            leftMar = WidgetUtil.convertPixelToDp(context, (Integer) context1.getProperty("itemPaddingLeft"));
        }
        if (context1.hasProperty("itemPaddingRight")) {
            rightMar = WidgetUtil.convertPixelToDp(context, (Integer) context1.getProperty("itemPaddingRight"));
        }
        if (context1.hasProperty("itemPaddingTop")) {
            topMar = WidgetUtil.convertPixelToDp(context, (Integer) context1.getProperty("itemPaddingTop"));
        }
        if (context1.hasProperty("itemPaddingBottom")) {
            botMar = WidgetUtil.convertPixelToDp(context, (Integer) context1.getProperty("itemPaddingBottom"));
        }
        container.setPadding(leftMar, topMar, rightMar, botMar);
    }



    public static void setLeftRightMarginProperties(Context context, LinearLayout.LayoutParams params, PropsBase props) {
        int leftMar = params.leftMargin;
        int rightMar = params.rightMargin;
        // Only the horizontal margins can be overridden. Top and bottom are carried over from
        // params unchanged.
        if (props.getContext().hasProperty("marginLeft")) {
            leftMar = (int) WidgetUtil.convertPixelToDp(context, (int) props.getContext().getProperty("marginLeft"));
        }
        if (props.getContext().hasProperty("marginRight")) {
            rightMar = (int) WidgetUtil.convertPixelToDp(context, (int) props.getContext().getProperty("marginRight"));
        }
        int topMar = params.topMargin;
        int bottomMar = params.bottomMargin;
        params.setMargins(leftMar, topMar, rightMar, bottomMar);
    }

    public static void setBorderProperties(Context context, View child, PropsBase props){
        // Every call draws a stroke: in borderColor's colour when that property is set, otherwise
        // in darker_gray. Both paths go through getBorderWidth, so the child ends up with a
        // GradientDrawable background before setBorderRadius checks for one.
        if (!setBorderColor(context, child, props)) {
            setBorderWidth(context, child, props);
        }
        setBorderRadius(context, child, props);
    }

    private static boolean setBorderWidth(Context context, View child, PropsBase props){
        int borderWidth = getBorderWidth(context, child, props);
        // The cast relies on getBorderWidth having just installed a GradientDrawable when the
        // background was anything else.
        GradientDrawable gradientDrawable = (GradientDrawable) child.getBackground().mutate();
        gradientDrawable.setStroke(WidgetUtil.convertPixelToDp(context, (int) borderWidth), context.getResources().getColor(android.R.color.darker_gray));
        return false;
    }

    private static int getBorderWidth(Context context, View child, PropsBase props) {
        // Called for its side effect as well as its value: it makes sure the background is a
        // GradientDrawable before callers cast it. The width defaults to 1 before scaling.
        setGradientBackGroundIfMissing(context, child);
        int borderWidth = 1;
        if (props.getContext().hasProperty("borderWidth")) {
            // Unboxing through (int) requires the stored property to be an Integer.
            borderWidth = (int) props.getContext().getProperty("borderWidth");
        }
        return borderWidth;
    }

    private static boolean setBorderRadius(Context context, View child, PropsBase props) {
        // Applies a radius only when the child already has a background. For example, a
        // borderRadius of 8 at density 2 gives 16 px corners.
        if (child.getBackground() != null && props.getContext().hasProperty("borderRadius")) {
            setGradientBackGroundIfMissing(context, child);
            GradientDrawable gradientDrawable = (GradientDrawable) child.getBackground().mutate();
            int radius = (int) props.getContext().getProperty("borderRadius");
            gradientDrawable.setCornerRadius(WidgetUtil.convertPixelToDp(context, radius));
            return true;
        }
        return false;
    }

    private static boolean setBorderColor(Context context, View child, PropsBase props) {
        if (props.getContext().hasProperty("borderColor")) {
            int borderWidth = getBorderWidth(context, child, props);
            GradientDrawable gradientDrawable = (GradientDrawable) child.getBackground().mutate();
            // The borderColor property must be a String that Color.parseColor accepts.
            gradientDrawable.setStroke(WidgetUtil.convertPixelToDp(context, (int) borderWidth), Color.parseColor((String) props.getContext().getProperty("borderColor")));
            return true;
        }
        return false;
    }

    private static void setGradientBackGroundIfMissing(Context context, View child) {
        // Any background that is not a GradientDrawable, null included, is replaced with the white
        // shape. A GradientDrawable already in place is kept, so its fill is preserved.
        if (!(child.getBackground() instanceof GradientDrawable)) {
            Drawable drawable = WidgetUtil.getBasicWhiteBackgroundDrawable(context.getResources());
            child.setBackground(drawable);
        }
    }

    public static RecyclerView.RecycledViewPool getRecycledViewPool() {
        // Returns null until setRecycledViewPool has been called.
        return recycledViewPool;
    }

    public static void setRecycledViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
        // Replaces the shared pool for all later callers of getRecycledViewPool.
        WidgetUtil.recycledViewPool = recycledViewPool;
    }
}
