/*
 * Keeps parsed UI nodes keyed by id in insertion order, and builds their controls from JSON read
 * through Android's JsonReader. parseNodeJson walks an object whose keys are control ids, and each
 * value is either one widget object or an array of them. parseProperties takes the widget type
 * from a leading "type" key, or else treats the object as an Items container. instantiate then
 * creates the matching props class by reflection, and parseWidgetProperties applies each key by
 * switching on the key name and the control type, recursing through parseProperties or
 * getSubControl for nested cards, rows, columns, buttons and item lists. All parsing methods share
 * one forward-only reader, so each branch must consume exactly the value of the key it handles;
 * the remaining methods look up, clear and index the stored nodes.
 */
package com.ixnotec.richengine.store;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.event.GuideEvent;
import com.ixnotec.richengine.store.Interface.Store;
import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.Node;
import com.ixnotec.richengine.store.nodestore.controls.AlertProps;
import com.ixnotec.richengine.store.nodestore.controls.BoxProps;
import com.ixnotec.richengine.store.nodestore.controls.ButtonGroupProps;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.CalendarProps;
import com.ixnotec.richengine.store.nodestore.controls.CardDeckProps;
import com.ixnotec.richengine.store.nodestore.controls.CardProps;
import com.ixnotec.richengine.store.nodestore.controls.CheckBoxProps;
import com.ixnotec.richengine.store.nodestore.controls.ColorPickerProps;
import com.ixnotec.richengine.store.nodestore.controls.ColumnProps;
import com.ixnotec.richengine.store.nodestore.controls.ColumnSetProps;
import com.ixnotec.richengine.store.nodestore.controls.CoverImageProps;
import com.ixnotec.richengine.store.nodestore.controls.FormattedLinkTextProps;
import com.ixnotec.richengine.store.nodestore.controls.GMapProps;
import com.ixnotec.richengine.store.nodestore.controls.HeadingProps;
import com.ixnotec.richengine.store.nodestore.controls.ImageButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.ImageProps;
import com.ixnotec.richengine.store.nodestore.controls.InputGroupProps;
import com.ixnotec.richengine.store.nodestore.controls.InputProps;
import com.ixnotec.richengine.store.nodestore.controls.ItemsProps;
import com.ixnotec.richengine.store.nodestore.controls.LinkPreviewProps;
import com.ixnotec.richengine.store.nodestore.controls.ListGroupProps;
import com.ixnotec.richengine.store.nodestore.controls.ListProps;
import com.ixnotec.richengine.store.nodestore.controls.ListSelectableGroupProps;
import com.ixnotec.richengine.store.nodestore.controls.ParagraphProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.QuickReplyButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.RadioButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.RatingProps;
import com.ixnotec.richengine.store.nodestore.controls.RowProps;
import com.ixnotec.richengine.store.nodestore.controls.RowSetProps;
import com.ixnotec.richengine.store.nodestore.controls.SelectProps;
import com.ixnotec.richengine.store.nodestore.controls.Size;
import com.ixnotec.richengine.store.nodestore.controls.SliderProps;
import com.ixnotec.richengine.store.nodestore.controls.SubTitleProps;
import com.ixnotec.richengine.store.nodestore.controls.SwitchProps;
import com.ixnotec.richengine.store.nodestore.controls.TextAreaProps;
import com.ixnotec.richengine.store.nodestore.controls.TimePickerProps;
import com.ixnotec.richengine.store.nodestore.controls.ToggleButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;
import com.ixnotec.richengine.store.nodestore.controls.utils.MaxLength;
import com.ixnotec.richengine.store.nodestore.controls.utils.MinLength;
import com.ixnotec.richengine.store.nodestore.controls.utils.Pattern;
import com.ixnotec.richengine.store.nodestore.controls.utils.Required;
import com.ixnotec.richengine.store.nodestore.controls.utils.Validator;
import com.ixnotec.richengine.store.nodestore.controls.utils.Visible;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one map of nodes per instance. The parsing methods fill a Node that the caller passes in
 * and never write to that map themselves, so a parsed node is stored only through a separate
 * addToStore call. The widget type table and the log tag are static and shared by every instance.
 */
public class NodeStore implements Store {
    
    /**
     * Exact, case-sensitive type names that instantiate will build. A "type" value absent from
     * this list makes instantiate return null, and the whole widget object is then skipped even if
     * a props class of that name exists. Adding a widget means adding its name here and providing
     * a class named the same plus "Props" in the controls package, because the class is found by
     * name at runtime. Only the static block below fills the list, and contains scans it linearly.
     */
    private static List<String> supportedWidgetProperties = new ArrayList<>();

    /**
     * Log tag for the debug line written when a control's value is an array.
     */
    private static String TAG = "NodeStore";

    static {
        // Order does not matter because lookups use contains; names that share a prefix, such as
        // Button and ButtonGroup, still match only exactly.
        supportedWidgetProperties.add("Alert");
        supportedWidgetProperties.add("Box");
        supportedWidgetProperties.add("ButtonGroup");
        supportedWidgetProperties.add("Button");
        supportedWidgetProperties.add("Calendar");
        supportedWidgetProperties.add("CardDeck");
        supportedWidgetProperties.add("Card");
        supportedWidgetProperties.add("CheckBox");
        supportedWidgetProperties.add("ColorPicker");
        supportedWidgetProperties.add("Column");
        supportedWidgetProperties.add("ColumnSet");
        supportedWidgetProperties.add("CoverImage");
        supportedWidgetProperties.add("FormattedLinkText");
        supportedWidgetProperties.add("GMap");
        supportedWidgetProperties.add("Heading");
        supportedWidgetProperties.add("ImageButton");
        supportedWidgetProperties.add("Image");
        supportedWidgetProperties.add("InputGroup");
        supportedWidgetProperties.add("Input");
        supportedWidgetProperties.add("Items");
        supportedWidgetProperties.add("LinkPreview");
        supportedWidgetProperties.add("ListGroup");
        supportedWidgetProperties.add("List");
        supportedWidgetProperties.add("ListSelectableGroup");
        supportedWidgetProperties.add("Paragraph");
        supportedWidgetProperties.add("QuickReplyButton");
        supportedWidgetProperties.add("RadioButton");
        supportedWidgetProperties.add("Rating");
        supportedWidgetProperties.add("Row");
        supportedWidgetProperties.add("RowSet");
        supportedWidgetProperties.add("Select");
        // ShortInput has no import here; like every entry, its class is resolved at runtime from
        // its name, and parseWidgetProperties casts its props to InputProps for helpText, material
        // and actionType.
        supportedWidgetProperties.add("ShortInput");
        supportedWidgetProperties.add("Slider");
        supportedWidgetProperties.add("SubTitle");
        supportedWidgetProperties.add("Switch");
        supportedWidgetProperties.add("TextArea");
        supportedWidgetProperties.add("TimePicker");
        supportedWidgetProperties.add("ToggleButton");
        
    }

    /**
     * Node per id. LinkedHashMap keeps insertion order, which getFromStore relies on to pick the
     * first node for a null id and getNodeIndex relies on to compute positions.
     */
    private LinkedHashMap<String, Node> nodes;

    /**
     * Starts with an empty map; nodes arrive through addToStore or setNodes.
     */
    public NodeStore() {
        nodes = new LinkedHashMap<>();
    }

    /**
     * Stores value under id, and value must be a Node or the cast throws ClassCastException.
     * Putting an id that already exists replaces its node but keeps its original position, as
     * LinkedHashMap does on reinsertion, so getNodeIndex for that id does not change.
     */
    @Override
    public void addToStore(String id, Object value, RenderingEngine engine) {
        nodes.put(id, (Node) value);
    }

    /**
     * A null id returns the first node in insertion order, or null when the store is empty; the
     * values are copied to an array only to take element 0. Any other id is a plain map lookup
     * that returns null when the id is absent. Example: after adding "a" and then "b",
     * getFromStore(null) returns the node stored under "a".
     */
    @Override
    public Object getFromStore(String id) {
        if (id == null) {
            Object[] objects = nodes.values().toArray();
            if (objects.length > 0) {
                return objects[0];
            } else {
                return null;
            }
        } else {
            return nodes.get(id);
        }
    }

    /**
     * Reads one JSON object from the reader's current position, where each key is a control id and
     * its value describes that control, and appends one Control per key to node in document order.
     * An IOException stops the walk and is only logged. The returned node then keeps the controls
     * read before the failure, and the reader is left mid-stream. The node passed in is the one
     * returned, and it is not added to the store here.
     */
    public Node parseNodeJson(JsonReader reader, Node node, RenderingEngine engine) {
        try {
            reader.beginObject();
            Control control;
            while (reader.hasNext()) {
                String id = reader.nextName();
                // A fresh Control per key, so a repeated id in the same object yields a second
                // Control rather than updating the first.
                control = new Control();
                control.setId(id);
                parseControlProps(reader, control, engine);
                node.addControl(control);
            }
            reader.endObject();
        } catch (IOException e) {
            Log.e("@@@", e.getMessage());
        }
        
        return node;
    }

    /**
     * Handles the value of one control id. An object becomes that control's single props. An array
     * is read element by element through parseProperties and wrapped in an Items props, so the
     * control always ends up with one top-level props. Example: "c1": [{"type":"Button"},
     * {"type":"Paragraph"}] gives c1 an ItemsProps whose inner Control lists ButtonProps and then
     * ParagraphProps.
     */
    private void parseControlProps(JsonReader reader, Control control, RenderingEngine engine) throws IOException {
        if (reader.peek() == JsonToken.BEGIN_ARRAY) { // Items
            Log.d(TAG, "array of name= " + reader.toString());
            reader.beginArray();

            // Unlike getSubControl, this loop keeps a null entry when an element names an unknown
            // type.
            ArrayList<PropsBase> properties = new ArrayList<>();
            while (reader.hasNext()) {
                properties.add(parseProperties(reader, control, engine));
            }

            reader.endArray();
            // The wrapper comes straight from instantiate, so it carries control type "Items" and
            // holds the parsed list in its own Control; the outer control receives only this
            // wrapper.
            ItemsProps props = (ItemsProps) instantiate("Items");
            Control items = new Control();
            items.setProperties(properties);
            props.setControl(items);

            control.setProperty(props);

        } else {
            control.setProperty(parseProperties(reader, control, engine));
        }
    }

    /**
     * Opens one widget object, reads its first key to decide how the object is typed, and closes
     * the object afterwards, so callers hand it a reader positioned at the object's opening brace.
     * It returns null when the type is unknown.
     */
    private PropsBase parseProperties(JsonReader reader, Control control, RenderingEngine engine) throws IOException{
        reader.beginObject();
        PropsBase props;
        String name = reader.nextName();
        // Normal case: the first key is "type", so parseWidgetProperties reads the type string as
        // its first value. For example, {"type":"Heading","text":"Hi"} yields HeadingProps with
        // its text set.
        if (name.equals("type")) {
            props = parseWidgetProperties(reader, null, engine);
        } else {
            // Without a leading "type" key, the object is treated as Items, and its first key,
            // already read here, is handed over so its value is not lost. Example: {"items":[...]}
            // becomes ItemsProps whose control getSubControl builds. The loop below drains any
            // keys still left before endObject.
            props = parseWidgetProperties(reader, "Items", name, engine);
            while (reader.hasNext()) {
                reader.nextName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return props;
    }

    /**
     * Convenience form with no pre-read key; every key, including the first, is read from the
     * stream.
     */
    @Nullable
    private PropsBase parseWidgetProperties(JsonReader reader, String widgetType, RenderingEngine engine) throws IOException{
        return parseWidgetProperties(reader,widgetType,null,engine);
    }

    /**
     * Builds one widget's props from the keys of an object that the caller has already opened and
     * will close. widgetType fixes the type when the JSON omits it; otherwise the next value, the
     * string after "type", names it. name is a key the caller has already consumed, so its value
     * is the next token. Returns null for an unknown type; otherwise it returns props with every
     * recognised key applied in the order the keys appear.
     */
    @Nullable
    private PropsBase parseWidgetProperties(JsonReader reader, String widgetType, String name, RenderingEngine engine) throws IOException{
        // When widgetType is null, the caller has consumed the "type" name, so the stream now
        // stands at its string value.
        String controlType = widgetType != null ? widgetType : reader.nextString();
        PropsBase props = instantiate(controlType);
        // Unknown type: the remaining keys are drained so the caller's endObject still matches,
        // and no props are produced.
        if (props == null) {
            while (reader.hasNext()) {
                reader.nextName();
                reader.skipValue();
            }
            return null;
        }

        // Every props built here receives the engine before any key is applied.
        props.setEngine(engine);
        // Read back from the props, which instantiate gave the same type string, so the dispatch
        // below uses exactly the recorded type.
        controlType = props.getControlType();
        // While the engine reports that it is reloading, every widget starts force-disabled. A
        // "forceDisable" key later in the same object overrides this, because keys are applied
        // after this line.
        boolean isReloading = engine.getInfo().getReloading();
        props.setForceDisable(isReloading);
        while (reader.hasNext()) {
            // The first key may be supplied by the caller; later keys are read from the stream.
            if (name == null) {
                name = reader.nextName();
            }

            // Many inner switches have no default; when a known key arrives on a control type that
            // has no case for it, its value is skipped after the switch.
            switch (name) {
                // A Card's columnSet value is an object without its own "type" key. It is opened
                // here, parsed with the type fixed to ColumnSet and closed, because
                // parseWidgetProperties never opens or closes an object itself. On other types the
                // object is left for the skip after the switch.
                case "columnSet":
                    switch (controlType) {
                        case "Card":
                            reader.beginObject();
                            ((CardProps) props).setColumnSetProperty((ColumnSetProps) parseWidgetProperties(reader, "ColumnSet", engine));
                            reader.endObject();
                            break;
                    }
                    break;
                case "startDate":
                    switch (controlType) {
                        case "Calendar":
                            ((CalendarProps) props).setStartDate(reader.nextString());
                            break;
                    }
                    break;
                case "startHour":
                    switch (controlType) {
                        case "TimePicker":
                            ((TimePickerProps) props).setStartHour(reader.nextInt());
                            break;
                    }
                    break;
                case "forceDisable":
                    props.setForceDisable(reader.nextBoolean());
                    break;
                // This key is not filtered by control type: the props is cast straight to
                // CalendarProps. The same holds for boxAlign, allowedWeekends, minValue,
                // verticalSeparator, colors, locations, topSeparator, titles, rangeSelect, item,
                // cards, dateFormat, dateInputs, tabButtons, maxValue, placeholder, buttonLayout,
                // checked, addresses, navigationStyle, horizontalSeparator, showSliderValue,
                // tickValues, itemAlign and rangeEndDate. Each of these keys therefore belongs
                // only on widgets whose props are of the class its cast names.
                case "rangeStartDate":
                    ((CalendarProps) props).setRangeStartDate(reader.nextString());
                    break;
                case "boxAlign":
                    ((BoxProps) props).setAlignment(reader.nextString());
                    break;
                case "startMinute":
                    switch (controlType) {
                        case "TimePicker":
                            ((TimePickerProps) props).setStartMinute(reader.nextInt());
                            break;
                    }
                    break;
                case "selectedDate":
                    switch (controlType) {
                        case "Calendar":
                            ((CalendarProps) props).setDefaultDate(reader.nextString());
                            break;
                    }
                    break;
                case "cardSubTitle":
                    switch (controlType) {
                        case "Card":
                            ((CardProps) props).setCardSubTitle(reader.nextString());
                            break;
                    }
                    break;
                // Enabled and visible rules apply to any widget type; each value is an object read
                // by parseEnabled or parseVisible.
                case "enabled":
                    props.setEnabled(parseEnabled(reader));
                    break;
                case "endDate":
                    switch (controlType) {
                        case "Calendar":
                            ((CalendarProps) props).setEndDate(reader.nextString());
                            break;
                    }
                    break;
                case "endHour":
                    switch (controlType) {
                        case "TimePicker":
                            ((TimePickerProps) props).setEndHour(reader.nextInt());
                            break;
                    }
                    break;
                case "active":
                    switch (controlType) {
                        case "Switch":
                            ((SwitchProps) props).setDefault(reader.nextBoolean());
                            break;
                    }
                    break;
                case "allowedWeekends":
                    ((CalendarProps) props).allowWeekends(reader.nextBoolean());
                    break;
                case "minValue":
                    ((SliderProps) props).setMinValue(reader.nextInt());
                    break;
                case "verticalSeparator":
                    ((ButtonGroupProps) props).setVerticalSeparator(reader.nextBoolean());
                    break;
                // The reader itself is handed to setColors, which must consume exactly this key's
                // value; leaving part of the value, or reading past it, misaligns the next key
                // read. The same contract holds for every setter below that receives the reader.
                case "colors":
                    ((ColorPickerProps) props).setColors(reader);
                    break;
                case "format":
                    switch (controlType) {
                        case "TimePicker":
                            ((TimePickerProps) props).setFormat(reader.nextString());
                            break;
                    }
                    break;
                // Both key names share one branch. CheckBox gets checkable items from strings;
                // Items, Column and Row get a nested Control of child widgets; the remaining
                // listed types get a plain string list.
                case "options":
                case "items":
                    if (controlType.equals("CheckBox")) {
                        parseOptions(reader, (CheckBoxProps) props);
                    } else if (controlType.equals("Items")) {
                        // These three build their children through getSubControl, so each array
                        // element is a full widget object, and elements of unknown type are
                        // dropped.
                        Control subControl = getSubControl(reader, engine);
                        ((ItemsProps) props).setControl(subControl);
                    } else if (controlType.equals("Column")) {
                        Control subControl = getSubControl(reader, engine);
                        ((ColumnProps) props).setControl(subControl);
                    } else if (controlType.equals("Row")) {
                        Control subControl = getSubControl(reader, engine);
                        ((RowProps) props).setControl(subControl);
                    } else {
                        // The array is consumed before the type switch. For a type not listed
                        // below the list is discarded, and nothing is left for the skip after the
                        // switch.
                        ArrayList<String> items = parseItems(reader);
                        switch (controlType) {
                            case "Select":
                                ((SelectProps) props).setItems(items);
                                break;
                            case "List":
                                ((ListProps) props).setItems(items);
                                break;
                            case "ListGroup":
                                ((ListGroupProps) props).setItems(items);
                                break;
                            case "RadioButton":
                                ((RadioButtonProps) props).setOptions(items);
                                break;
                            case "ListSelectableGroup":
                                ((ListSelectableGroupProps) props).setItems(items);
                                break;
                        }
                    }
                    break;
                // Same pattern as columnSet: the nested object is opened and closed here and
                // parsed as a ListGroup without needing a "type" key.
                case "listGroup":
                    switch (controlType) {
                        case "Card":
                            reader.beginObject();
                            ((CardProps) props).setListGroupProperty((ListGroupProps) parseWidgetProperties(reader, "ListGroup", engine));
                            reader.endObject();
                            break;
                    }
                    break;
                case "header":
                    switch (controlType) {
                        case "Card":
                            ((CardProps) props).setHeader(reader.nextString());
                            break;
                        case "Select":
                            ((SelectProps) props).setHeader(reader.nextString());
                            break;
                        case "ListSelectableGroup":
                            ((ListSelectableGroupProps) props).setHeader(reader.nextString());
                            break;
                        case "ListGroup":
                            ((ListGroupProps) props).setHeader(reader.nextString());
                            break;
                    }
                    break;
                case "height":
                    switch (controlType) {
                        case "Box":
                            ((BoxProps) props).setHeight(reader.nextInt());
                            break;
                        case "CoverImage":
                            ((CoverImageProps) props).setHeight(reader.nextInt());
                            break;
                    }
                    break;
                // setLocations reads the value from the reader directly, and the addresses key
                // below does the same.
                case "locations":
                    ((GMapProps) props).setLocations(reader);
                    break;
                case "layout":
                    switch (controlType) {
                        case "RadioButton":
                            ((RadioButtonProps) props).setLayout(reader.nextString());
                            break;
                        case "ButtonGroup":
                            ((ButtonGroupProps) props).setLayout(reader.nextString());
                            break;
                        case "Image":
                            ((ImageProps) props).setLayout(reader.nextString());
                            break;
                    }
                    break;
                case "containerSeparator":
                    props.setContainerSeparator(reader.nextString());
                    break;
                case "metaTitle":
                    switch (controlType) {
                        case "LinkPreview":
                            ((LinkPreviewProps) props).setMetaTitle(reader.nextString());
                            break;
                    }
                    break;
                case "topSeparator":
                    ((ButtonGroupProps) props).setTopSeparator(reader.nextBoolean());
                    break;
                case "titles":
                    ArrayList<String> items = parseItems(reader);
                    ((QuickReplyButtonProps) props).setTitles(items);
                    break;
                // The string array is read first for every type; RadioButton, CheckBox, Select,
                // Rating and QuickReplyButton keep it, and any other type drops it.
                case "values":
                    items = parseItems(reader);
                    switch (controlType) {
                        case "RadioButton":
                            ((RadioButtonProps) props).setValues(items);
                            break;
                        case "CheckBox":
                            ((CheckBoxProps) props).setValues(items);
                            break;
                        case "Select":
                            ((SelectProps) props).setValues(items);
                            break;
                        case "Rating":
                            ((RatingProps) props).setValues(items);
                            break;
                        case "QuickReplyButton":
                            ((QuickReplyButtonProps) props).setValues(items);
                            break;
                    }
                    break;
                case "rangeSelect":
                    ((CalendarProps) props).shouldRangeSelect(reader.nextBoolean());
                    break;
                case "helpText":
                    switch (controlType) {
                        case "RadioButton":
                            ((RadioButtonProps) props).setHelpText(reader.nextString());
                            break;
                        case "CheckBox":
                            ((CheckBoxProps) props).setHelpText(reader.nextString());
                            break;
                        case "Input":
                        case "InputGroup":
                        case "TextArea":
                        case "ShortInput":
                            ((InputProps) props).setHelpText(reader.nextString());
                            break;
                        case "Select":
                            ((SelectProps) props).setHelpText(reader.nextString());
                            break;
                    }
                    break;
                // A Card's image arrives as an object; each of its keys goes into one CardImage,
                // which is handed to the card once the object is closed.
                case "cardImage":
                    switch (controlType) {
                        case "Card":
                            reader.beginObject();
                            // CardImage is an inner class, so it is created through this CardProps
                            // instance.
                            CardProps.CardImage cardImage = ((CardProps) props).new CardImage();
                            while (reader.hasNext()) {
                                //push everything into a cardImage Child class.
                                //including the alignment
                                name = reader.nextName();
                                // Reusing name for the image keys does not disturb the outer loop,
                                // which resets name to null after the switch.
                                switch (name) {
                                    case "src":
                                        cardImage.setSource(reader.nextString());
                                        break;
                                    case "spaceAround":
                                        cardImage.setSpaceAround(reader.nextBoolean());
                                        break;
                                    case "position":
                                        cardImage.setPosition(reader.nextString());
                                        break;
                                    // Any other image key is stored as a named string property.
                                    // JsonReader.nextString also accepts a number and returns its
                                    // text, but an object, array, boolean or null value throws.
                                    default:
                                        cardImage.setCardProperty(name, reader.nextString());
                                }

                            }

                            reader.endObject();
                            ((CardProps) props).setCardImage(cardImage);
                            break;
                    }
                    break;
                case "cardTitle":
                    switch (controlType) {
                        case "Card":
                            ((CardProps) props).setCardTitle(reader.nextString());
                            break;
                    }
                    break;
                case "default-error":
                    // "default-error" may come before or after "validation"; a later "validation"
                    // keeps this text.
                    Validator validator = props.getValidator();
                    if (validator == null) {
                        validator = new Validator();
                        props.setValidator(validator);
                    }
                    String defaultError = reader.nextString();
                    validator.setDefaultErrorText(defaultError);
                    break;
                // The rules come from parseValidation. If a "default-error" key came earlier, its
                // Validator already exists, so the four parsed rules are copied onto it instead of
                // replacing it, which keeps the default error text. Otherwise the parsed Validator
                // is used as it is.
                case "validation":
                    Validator parsedValidator = parseValidation(reader);
                    Validator earlierValidator = props.getValidator();
                    if (earlierValidator == null) {
                        props.setValidator(parsedValidator);
                    } else {
                        earlierValidator.setMinLength(parsedValidator.getMinLength());
                        earlierValidator.setMaxLength(parsedValidator.getMaxLength());
                        earlierValidator.setRequired(parsedValidator.getRequired());
                        earlierValidator.setPattern(parsedValidator.getPattern());
                    }
                    break;
                case "cardText":
                    switch (controlType) {
                        case "Card":
                            ((CardProps) props).setCardText(reader.nextString());
                            break;
                    }
                    break;

                // id applies to any widget type and is stored on the props, separate from the
                // control id key that parseNodeJson reads.
                case "id":
                    props.setId(reader.nextString());
                    break;
                case "src":
                    switch (controlType) {
                        case "Image":
                            // Image sources come as an array; each string is passed to setSource
                            // in turn, in array order.
                            reader.beginArray();
                            while (reader.hasNext()) {
                                ((ImageProps) props).setSource(reader.nextString());
                            }
                            reader.endArray();
                            break;
                    }
                    break;
                case "url":
                    switch (controlType) {
                        case "CoverImage":
                            ((CoverImageProps) props).setUrl(reader.nextString());
                            break;
                    }
                    break;
                case "icon":
                    switch (controlType) {
                        case "ImageButton":
                            ((ImageButtonProps) props).setIcon(reader);
                            break;
                    }
                    break;
                // The box's single child is a full widget object, typed by its own "type" key
                // through parseProperties.
                case "item":
                    PropsBase itemPropsBase = parseProperties(reader, null, engine);
                    ((BoxProps) props).setItem(itemPropsBase);
                    break;
                // RowSet reads an array of row objects, marks itself as parent and hands each
                // parsed row to setRow in order; TextArea reads the same key as an integer.
                case "rows":
                    switch (controlType) {
                        case "RowSet":
                            RowSetProps RowSetProps = ((RowSetProps) props);
                            RowSetProps.setParent(true);
                            reader.beginArray();
                            while (reader.hasNext()) {
                                RowProps RowProps = (RowProps) parseProperties(reader, null, engine);
                                RowSetProps.setRow(RowProps);
                            }
                            reader.endArray();
                            break;
                        case "TextArea":
                            ((TextAreaProps) props).setRows(reader.nextInt());
                            break;

                    }
                    break;
                // Three value shapes share this key: a string for the eight types listed first,
                // passed to the base setSize; an integer width for Paragraph and Card, wrapped in
                // a Size; and an object for Image.
                case "size":
                    switch (controlType) {
                        case "ColorPicker":
                        case "ImageButton":
                        case "QuickReplyButton":
                        case "LinkPreview":
                        case "ListGroup":
                        case "ToggleButton":
                        case "ListSelectableGroup":
                        case "Button":
                            props.setSize(reader.nextString());
                            break;

                        case "Paragraph":
                        case "Card":
                            Size size = new Size();
                            size.setWidth(reader.nextInt());
                            ((CardProps) props).setCardSize(size);
                            break;
                        // Every name in the Image size object is passed with its integer value, so
                        // {"width":100,"height":50} makes two setSize calls.
                        case "Image":
                            reader.beginObject();
                            while (reader.hasNext()) {
                                ((ImageProps) props).setSize(reader.nextName(), reader.nextInt());
                            }
                            reader.endObject();
                            break;
                    }
                    break;
                case "step":
                    switch (controlType) {
                        case "Slider":
                            ((SliderProps) props).setStep(reader.nextInt());
                            break;
                        case "TimePicker":
                            ((TimePickerProps) props).setStep(reader.nextInt());
                            break;
                    }
                    break;
                // text is a string for most types; QuickReplyButton also accepts an array, and
                // Rating takes an array of strings handed over as a list.
                case "text":
                    switch (controlType) {
                        case "ImageButton":
                            ((ImageButtonProps) props).setText(reader.nextString());
                            break;
                        case "FormattedLinkText":
                            ((FormattedLinkTextProps) props).setText(reader.nextString());
                            break;
                        case "SubTitle":
                            ((SubTitleProps) props).setText(reader.nextString());
                            break;
                        case "Heading":
                            ((HeadingProps) props).setText(reader.nextString());
                            break;
                        case "Button":
                            ((ButtonProps) props).setText(reader.nextString());
                            break;
                        case "Alert":
                            ((AlertProps) props).setText(reader.nextString());
                            break;
                        // Accepts a single string or an array of strings. Each string is passed to
                        // setButtonText, so an array calls it once per element, in order.
                        case "QuickReplyButton":
                            if (reader.peek().equals(JsonToken.STRING)) {
                                ((QuickReplyButtonProps) props).setButtonText(reader.nextString());
                            } else {
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    ((QuickReplyButtonProps) props).setButtonText(reader.nextString());
                                }
                                reader.endArray();
                            }
                            break;
                        case "ToggleButton":
                            ((ToggleButtonProps) props).setText(reader.nextString());
                            break;
                        case "Paragraph":
                            ((ParagraphProps) props).setText(reader.nextString());
                            break;
                        // Rating's text is an array, so parseItems reads it and the whole list
                        // goes to setTexts.
                        case "Rating":
                            ArrayList<String> ratingTest = parseItems(reader);
                            ((RatingProps) props).setTexts(ratingTest);
                            break;
                    }
                    break;
                case "align":
                    switch (controlType) {
                        case "ImageButton":
                            ((ImageButtonProps) props).setAlignment(reader.nextString());
                            break;
                        case "ColorPicker":
                            ((ColorPickerProps) props).setAlignment(reader.nextString());
                            break;
                        case "QuickReplyButton":
                            ((QuickReplyButtonProps) props).setAlignment(reader.nextString());
                            break;
                        // Card alignment is not a CardProps field. It is stored through the card's
                        // image as a property named "align", the same route the image's own
                        // unlisted keys take.
                        case "Card":
                            ((CardProps) props).getCardImage().setCardProperty(name, reader.nextString());
                            break;
                        case "Button":
                            ((ButtonProps) props).setAlignment(reader.nextString());
                            break;
                        case "TimePicker":
                            ((TimePickerProps) props).setAlignment(reader.nextString());
                            break;
                        case "Column":
                            ((ColumnProps) props).setAlignment(reader.nextString());
                            break;

                    }
                    break;
                // Each array element is a full Card object with its own "type" key, parsed and
                // added to the deck in array order.
                case "cards":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CardProps cardProps = (CardProps) parseProperties(reader, null, engine);
                        ((CardDeckProps) props).setCardProperty(cardProps);
                    }
                    reader.endArray();
                    break;
                // Only name and when are kept from the event object, and other keys are skipped.
                // The event is attached to the props after the object is fully read, and it
                // applies to any widget type.
                case "event":
                    reader.beginObject();
                    GuideEvent guideEvent = new GuideEvent();
                    while (reader.hasNext()) {
                        name = reader.nextName();
                        switch (name) {
                            case "name":
                                guideEvent.setName(reader.nextString());
                                break;
                            case "when":
                                guideEvent.setWhen(reader.nextString());
                                break;
                            default:
                                reader.skipValue();
                                break;
                        }
                    }
                    props.setEvent(guideEvent);
                    reader.endObject();
                    break;
                case "icons":
                    switch (controlType) {
                        case "QuickReplyButton":
                            ((QuickReplyButtonProps) props).setIcons(reader);
                            break;
                    }
                    break;
                // label is set on the base props for every type; ImageButton's "title" key below
                // also ends up in setLabel.
                case "label":
                    props.setLabel(reader.nextString());
                    break;
                case "level":
                    switch (controlType) {
                        case "Heading":
                            ((HeadingProps) props).setLevel(reader.nextInt());
                            break;
                    }
                    break;
                // Some types have their own setStyle through a cast; Input, Select, RadioButton
                // and CheckBox use the base props setter.
                case "style":
                    switch (controlType) {
                        case "Button":
                            ((ButtonProps) props).setStyle(reader.nextString());
                            break;
                        case "ImageButton":
                            ((ImageButtonProps) props).setStyle(reader.nextString());
                            break;
                        case "Paragraph":
                            ((ParagraphProps) props).setStyle(reader.nextString());
                            break;
                        case "Card":
                            ((CardProps) props).setStyle(reader.nextString());
                            break;
                        case "Heading":
                            ((HeadingProps) props).setStyle(reader.nextString());
                            break;
                        case "Input":
                        case "Select":
                        case "RadioButton":
                        case "CheckBox":
                            props.setStyle(reader.nextString());
                            break;
                        case "QuickReplyButton":
                            ((QuickReplyButtonProps) props).setStyle(reader.nextString());
                            break;
                        case "ToggleButton":
                            ((ToggleButtonProps) props).setStyle(reader.nextString());
                            break;
                    }
                    break;
                case "title":
                    switch (controlType) {
                        case "ImageButton":
                            ((ImageButtonProps) props).setLabel(reader.nextString());
                            break;
                    }
                    break;
                // Box passes the reader to setWidth, so a Box width takes whatever JSON shape
                // BoxProps reads; CoverImage and Column read an integer.
                case "width":
                    switch (controlType) {
                        case "Box":
                            ((BoxProps) props).setWidth(reader);
                            break;
                        case "CoverImage":
                            ((CoverImageProps) props).setWidth(reader.nextInt());
                            break;
                        case "Column":
                            ((ColumnProps) props).setWidth(reader.nextInt());
                            break;
                    }
                    break;
                case "dateFormat":
                    ((InputProps) props).setDateFormat(reader.nextString());
                    break;
                // controlContext and context are handled alike: both hand the reader to
                // setContext, which must consume the value.
                case "controlContext":
                    props.setContext(reader);
                    break;
                case "dateInputs":
                    reader.beginObject();
                    // Only an "items" key is read here; any other key has its value skipped.
                    while (reader.hasNext()) {
                        name = reader.nextName();
                        if (name.equals("items")) {
                            Control subControl = getSubControl(reader, engine);
                            ((CalendarProps) props).setControl(subControl);
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case "material":
                    switch (controlType) {
                        case "ShortInput":
                        case "InputGroup":
                        case "TextArea":
                        case "Input":
                            ((InputProps) props).setMaterial(reader.nextBoolean());
                            break;
                    }
                    break;
                // A ButtonGroup's tab buttons are an array of widget objects, turned into a nested
                // Control through getSubControl like any other child list.
                case "tabButtons":
                    Control subControlBtn = getSubControl(reader, engine);
                    ((ButtonGroupProps) props).setControl(subControlBtn);
                    break;
                case "ratingScale":
                    switch (controlType) {
                        case "Rating":
                            ((RatingProps) props).setRatingScale(reader);
                            break;
                    }
                    break;
                case "maxValue":
                    ((SliderProps) props).setMaxValue(reader.nextInt());
                    break;
                case "visible":
                    props.setVisible(parseVisible(reader));
                    break;
                case "launchMode":
                    switch (controlType) {
                        case "LinkPreview":
                            ((LinkPreviewProps) props).setLaunchMode(reader.nextString());
                            break;
                    }
                    break;
                case "metaImgSrc":
                    switch (controlType) {
                        case "LinkPreview":
                            ((LinkPreviewProps) props).setMetaImageSource(reader.nextString());
                            break;
                    }
                    break;
                case "placeholder":
                    ((InputProps) props).setPlaceHolder(reader.nextString());
                    break;
                case "buttonLayout":
                    ((RadioButtonProps) props).setButtonLayout(reader.nextString());
                    break;
                // Flags are matched to getItems entries by position. Example: with items ["a","b"]
                // from an earlier options key, [true,false,true] checks a, unchecks b and skips
                // the third flag.
                case "checked":
                    ArrayList<CheckBoxProps.Item> checkedItems = ((CheckBoxProps) props).getItems();
                    reader.beginArray();
                    // Without items, or beyond the last item, the flags are skipped.
                    int i = 0;
                    while (reader.hasNext()) {
                        if (checkedItems != null && i < checkedItems.size()) {
                            checkedItems.get(i).isChecked = reader.nextBoolean();
                        } else {
                            reader.skipValue();
                        }
                        i++;
                    }
                    reader.endArray();
                    break;
                // Each array element is a full widget object, cast to ButtonProps and added to the
                // card in order.
                case "cardButtons":
                    switch (controlType) {
                        case "Card":
                            reader.beginArray();
                            while (reader.hasNext()) {
                                ButtonProps buttonProps = (ButtonProps) parseProperties(reader, null, engine);
                                ((CardProps) props).setButtonProperty(buttonProps);
                            }
                            reader.endArray();
                          
                            break;
                    }
                    break;
                // containerAlign, containerSpace, containerSize, containerSeparator and
                // containerSeparatorSpace are base-props layout values accepted on every widget
                // type.
                case "containerAlign":
                    props.setContainerAlign(reader.nextString());
                    break;
                case "containerSpace":
                    props.setContainerSpace(reader.nextInt());
                    break;
                case "addresses":
                    ((GMapProps) props).setAddresses(reader);
                    break;
                // Mirror of rows for RowSet: the ColumnSet marks itself as parent and takes each
                // parsed column in order.
                case "columns":
                    switch (controlType) {
                        case "ColumnSet":
                            ColumnSetProps columnSetProps = ((ColumnSetProps) props);
                            columnSetProps.setParent(true);
                            reader.beginArray();
                            while (reader.hasNext()) {
                                ColumnProps columnProps = (ColumnProps) parseProperties(reader, null, engine);
                                columnSetProps.setColumn(columnProps);
                            }
                            reader.endArray();
                            break;
                    }
                    break;
                case "context":
                    props.setContext(reader);
                    break;
                case "metaUrl":
                    switch (controlType) {
                        case "LinkPreview":
                            ((LinkPreviewProps) props).setMetaUrl(reader.nextString());
                            break;
                    }
                    break;
                case "navigationStyle":
                    ((CardDeckProps) props).setNavigationStyle(reader.nextString());
                    break;
                case "horizontalSeparator":
                    ((ButtonGroupProps) props).setHorizontalSeparator(reader.nextBoolean());
                    break;
                case "endMinute":
                    switch (controlType) {
                        case "TimePicker":
                            ((TimePickerProps) props).setEndMinute(reader.nextInt());
                            break;
                    }
                    break;
                // Read as an integer for every listed type. Select, List, ListSelectableGroup and
                // RadioButton pass it to setDefaultSelected, and the others pass it to
                // setSelectedIndex.
                case "selectedIndex":
                    switch (controlType) {
                        case "Select":
                            ((SelectProps) props).setDefaultSelected(reader.nextInt());
                            break;
                        case "List":
                            ((ListProps) props).setDefaultSelected(reader.nextInt());
                            break;
                        case "ListSelectableGroup":
                            ((ListSelectableGroupProps) props).setDefaultSelected(reader.nextInt());
                            break;
                        case "ColorPicker":
                            ((ColorPickerProps) props).setSelectedIndex(reader.nextInt());
                            break;
                        case "RadioButton":
                            ((RadioButtonProps) props).setDefaultSelected(reader.nextInt());
                            break;
                        case "QuickReplyButton":
                            ((QuickReplyButtonProps) props).setSelectedIndex(reader.nextInt());
                            break;
                        case "TimePicker":
                            ((TimePickerProps) props).setSelectedIndex(reader.nextInt());
                            break;
                    }
                    break;
                case "metaDescription":
                    switch (controlType) {
                        case "LinkPreview":
                            ((LinkPreviewProps) props).setMetaDescription(reader.nextString());
                            break;
                    }
                    break;
                case "inputGroupText":
                    switch (controlType) {
                        case "InputGroup":
                            ((InputGroupProps) props).setInputGroupText(reader.nextString());
                            break;
                    }
                    break;
                case "showSliderValue":
                    ((SliderProps) props).setSliderValueVisibility(reader.nextBoolean());
                    break;
                case "tickValues":
                    ((SliderProps) props).setTickValues(reader);
                    break;
                case "selectedRating":
                    switch (controlType) {
                        case "Rating":
                            ((RatingProps) props).setDefaultRating(reader);
                            break;
                    }
                    break;
                // Each listed type goes through its own props class, except ShortInput and Input,
                // which share InputProps.
                case "actionType":
                    switch (controlType) {
                        case "ToggleButton":
                            ((ToggleButtonProps) props).setActionType(reader.nextString());
                            break;
                        case "Button":
                            ((ButtonProps) props).setActionType(reader.nextString());
                            break;
                        case "Alert":
                            ((AlertProps) props).setActionType(reader.nextString());
                            break;
                        case "ShortInput":
                        case "Input":
                            ((InputProps) props).setActionType(reader.nextString());
                            break;
                        case "InputGroup":
                            ((InputGroupProps) props).setActionType(reader.nextString());
                            break;
                        case "TextArea":
                            ((TextAreaProps) props).setActionType(reader.nextString());
                            break;
                        case "ImageButton":
                            ((ImageButtonProps) props).setActionType(reader.nextString());
                            break;
                    }
                    break;
                // Each layout type parses its spacing from the reader itself.
                case "spaceAround":
                    switch (controlType) {
                        case "RowSet":
                            ((RowSetProps)props).setSpaceAround(reader);
                            break;
                        case "Row":
                            ((RowProps)props).setSpaceAround(reader);
                            break;
                        case "ColumnSet":
                            ((ColumnSetProps)props).setSpaceAround(reader);
                            break;
                        case "Column":
                            ((ColumnProps)props).setSpaceAround(reader);
                            break;
                    }
                    break;
                case "itemAlign":
                    ((BoxProps) props).setItemAlignment(reader.nextString());
                    break;
                case "containerSize":
                    props.setContainerSize(reader.nextInt());
                    break;
                case "rangeEndDate":
                    ((CalendarProps) props).setRangeEndDate(reader.nextString());
                    break;
                case "containerSeparatorSpace":
                    props.setContainerSeparatorSpace(reader.nextInt());
                    break;
                // Unrecognised keys are skipped whatever the control type.
                default:
                    reader.skipValue();
                    break;
            }
            // Catches the case the inner switches leave: when a known key has no branch for this
            // type, its value is still waiting. Example: {"type":"Button","height":40} has no
            // height case for Button, so peek sees the number 40 and skipValue consumes it. After
            // a consumed value, the next token is NAME or END_OBJECT and nothing is skipped.
            JsonToken next = reader.peek();
            if (next != JsonToken.NAME && next != JsonToken.END_OBJECT) {
                reader.skipValue();
            }
            // Cleared so that the next pass reads a fresh key. Otherwise the caller's first key,
            // or a name reused by the cardImage, event or dateInputs loops, would be applied
            // again.
            name = null;
        }

        // Returned with the object still open; the caller performs endObject.
        return props;
    }

    /**
     * Turns an array of widget objects into one Control holding their props in array order.
     * Example: [{"type":"Button"},{"type":"Unknown"},{"type":"Paragraph"}] yields a Control with
     * ButtonProps and ParagraphProps only, each with containerSpace 0 if it was -1. Used for
     * items, dateInputs and tabButtons; an empty array gives a Control with an empty list.
     */
    @NonNull
    private Control getSubControl(JsonReader reader, RenderingEngine engine) throws IOException {
        reader.beginArray();

        ArrayList<PropsBase> properties = new ArrayList<>();
        while (reader.hasNext()) {
            PropsBase subProps = parseProperties(reader, null, engine);
            // A value of -1 appears to mean unset; children inside a sub-control get 0 spacing
            // instead. subProps is null for an unknown type, and such an entry is left out.
            if (subProps == null) {
                continue;
            }
            if (subProps.getContainerSpace() == -1) {
                subProps.setContainerSpace(0);
            }
            properties.add(subProps);
        }

        reader.endArray();
        Control subControl = new Control();
        subControl.setProperties(properties);
        return subControl;
    }

    /**
     * Returns a new props object for a supported type name, or null. The class name is the
     * controls package plus the type plus "Props", so "Slider" resolves to SliderProps there, and
     * newInstance needs an accessible no-argument constructor. A missing class is logged, and an
     * inaccessible or non-instantiable class prints its stack trace; in each of these cases null
     * is returned and no control type is set.
     */
    private PropsBase instantiate(String type) {
        PropsBase ref = null;
        if (supportedWidgetProperties.contains(type)) {
            try {
                Class objClass = Class.forName("com.ixnotec.richengine.store.nodestore.controls." + type + "Props");
                ref = (PropsBase) objClass.newInstance();
                ref.setControlType(type);
            } catch (ClassNotFoundException e) {
                Log.e("Nuance Guide", e.getMessage());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        return ref;
    }

    /**
     * Reads an array of strings in order, and an empty array gives an empty list.
     * JsonReader.nextString also returns numbers as text, but an object, array, boolean or null
     * element throws.
     */
    private ArrayList<String> parseItems(JsonReader reader) throws IOException {
        ArrayList<String> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(reader.nextString());
        }
        reader.endArray();
        return items;
    }

    /**
     * Builds one checkable item per string through the inner Item class bound to props, then hands
     * the new list, in array order, to setItems.
     */
    private void parseOptions(JsonReader reader, CheckBoxProps props) throws IOException {
        ArrayList<CheckBoxProps.Item> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(props.new Item(reader.nextString()));
        }
        reader.endArray();
        props.setItems(items);
    }


    /**
     * Reads a trigger and guard pair. Unknown keys are skipped, and a missing key leaves that
     * field as the new Enabled object has it.
     */
    private Enabled parseEnabled(JsonReader reader) throws IOException {
        reader.beginObject();
        Enabled enabled = new Enabled();
        String name;
        while (reader.hasNext()) {
            name = reader.nextName();
            switch (name) {
                case "trigger":
                    enabled.setTrigger(reader.nextString());
                    break;
                case "guard":
                    enabled.setGuard(reader.nextString());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return enabled;
    }

    /**
     * Same shape as parseEnabled, producing a Visible.
     */
    private Visible parseVisible(JsonReader reader) throws IOException {
        reader.beginObject();
        Visible visible = new Visible();
        String name;
        while (reader.hasNext()) {
            name = reader.nextName();
            switch (name) {
                case "trigger":
                    visible.setTrigger(reader.nextString());
                    break;
                case "guard":
                    visible.setGuard(reader.nextString());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return visible;
    }

    /**
     * Reads an object of named rules, each of which is itself an object. Example:
     * {"required":{"value":true,"error":"Needed"},"maxlength":{"length":10}} yields a Validator
     * with a Required rule and a MaxLength with count 10. A rule name repeated later replaces the
     * earlier rule object with a fresh one.
     */
    private Validator parseValidation(JsonReader reader) throws IOException {
        reader.beginObject();
        Validator validator = new Validator();
        String name;
        while (reader.hasNext()) {
            name = reader.nextName();
            // Each validation rule must be a JSON object; its keys other than those listed are
            // skipped.
            reader.beginObject();
            switch(name){

                // The rule object is created before its keys are read, so a rule that is present
                // but empty still leaves a MinLength with its initial values on the validator.
                case "minlength":
                    validator.setMinLength(new MinLength());
                    while(reader.hasNext()) {
                        name = reader.nextName();
                        switch (name) {
                            case "length":
                                validator.getMinLength().setCount(reader.nextInt());
                                break;
                            case "error":
                                validator.getMinLength().setErrorText(reader.nextString());
                                break;
                            default:
                                reader.skipValue();
                                break;
                        }
                    }
                    break;
                case "maxlength":
                    validator.setMaxLength(new MaxLength());
                    while(reader.hasNext()) {
                        name = reader.nextName();
                        switch (name) {
                            case "length":
                                validator.getMaxLength().setCount(reader.nextInt());
                                break;
                            case "error":
                                validator.getMaxLength().setErrorText(reader.nextString());
                                break;
                            default:
                                reader.skipValue();
                                break;
                        }
                    }
                    break;
                case "required":
                    validator.setRequired(new Required());
                    while(reader.hasNext()) {
                        name = reader.nextName();
                        switch (name) {
                            case "value":
                                validator.getRequired().setRequired(reader.nextBoolean());
                                break;
                            case "error":
                                validator.getRequired().setErrorText(reader.nextString());
                                break;
                            default:
                                reader.skipValue();
                                break;
                        }
                    }
                    break;
                case "pattern":
                    validator.setPattern(new Pattern());
                    while(reader.hasNext()) {
                        name = reader.nextName();
                        switch (name) {
                            case "value":
                                validator.getPattern().setPattern(reader.nextString());
                                break;
                            case "error":
                                validator.getPattern().setErrorText(reader.nextString());
                                break;
                            default:
                                reader.skipValue();
                                break;
                        }
                    }
                    break;
                // An unknown rule name has all its keys drained, so the shared endObject below
                // closes its object.
                default:
                    while (reader.hasNext()) {
                        reader.nextName();
                        reader.skipValue();
                    }
                    break;
            }
            reader.endObject();
        }
        reader.endObject();
        return validator;
    }

    /**
     * Reads a flat object into a map from key to string value. A repeated key keeps the later
     * value, numbers are kept as their text, and any value other than a string or number throws.
     * Key order is not kept, since the result is a HashMap.
     */
    public HashMap<String, String> parseContext(JsonReader reader) throws IOException {
        reader.beginObject();
        HashMap<String, String> context = new HashMap<>();
        while (reader.hasNext()) {
            String key = reader.nextName();
            String value = reader.nextString();
            context.put(key, value);
        }
        reader.endObject();
        return context;
    }

    /**
     * Removes every node from the map; the Node objects themselves are not reset.
     */
    @Override
    public void clearValues() {
        nodes.clear();
    }
    
    /**
     * Resets every control of the named node, keeping the node and its controls in the store.
     * nodeName must be a stored key, because the node is used without a null check.
     */
    public void clearNode(String nodeName){
        Node node = nodes.get(nodeName);
        for(Control control : node.getControls()){
            control.reset();
        }
    }

    /**
     * Returns the store's own map, not a copy, so changes made through it change the store.
     */
    public LinkedHashMap<String, Node> getNodes() {
        return nodes;
    }

    /**
     * Keeps this store's map instance and refills it from the given map in that map's iteration
     * order; an empty argument leaves the store empty.
     */
    public void setNodes(LinkedHashMap<String, Node> nodes) {
        this.nodes.clear();
        for (Map.Entry<String, Node> nodeEntry : nodes.entrySet()) {
            this.nodes.put((nodeEntry.getKey()), nodeEntry.getValue());
        }
    }

    /**
     * Returns the zero-based insertion position of id by counting map entries until the key
     * matches. Example: with nodes "a", "b" and "c", "b" gives 1, while an absent id runs through
     * every entry and returns the count, 3. id must not be null, since equals is called on it.
     */
    public int getNodeIndex(String id) {
        int index = 0;
        for (Map.Entry<String, Node> nodeEntry : this.nodes.entrySet()) {
            if (id.equals(nodeEntry.getKey()))
                break;
            index++;
        }
        return index;
    }

}
