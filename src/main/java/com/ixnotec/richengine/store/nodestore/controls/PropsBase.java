/*
 * Base for the controls' properties: shared settings such as id, label, control type, validator,
 * enabled and visible states, an event, size and style strings, container layout values and the
 * rendering engine. Subclasses supply validation, output text and reset. Subclasses reach the
 * constant store through the engine reference. The constructor creates a context object, and
 * setContext fills it from JSON.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;
import android.util.Log;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.event.GuideEvent;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;
import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;
import com.ixnotec.richengine.store.nodestore.controls.utils.Validator;
import com.ixnotec.richengine.store.nodestore.controls.utils.Visible;

import java.io.IOException;
import java.util.HashMap;

public abstract class PropsBase {
    private Validator validator;
    private String label;
    private Enabled enabled;
    private Visible visible;
    private GuideEvent event;
    private String id;
    private String type;
    private boolean forceDisable = false;
    private String size;
    private String style;
    /**
     * The three container numbers start at -1 and keep that value until their setters run, so
     * readers see -1 when no value was given.
     */
    private int containerSize = -1;
    private String containerAlign;
    private int containerSpace = -1;
    private String containerSeparator;
    private int containerSeparatorSpace = -1;
    private RenderingEngine engine;
    /**
     * Set by subclasses that accept a constant reference instead of a literal value, as
     * RatingProps does for its default rating, with a leading '#' already removed.
     */
    protected String constantRefName;
    /**
     * Created empty in the constructor so setContext always has an object to write into;
     * subclasses can assign a subtype.
     */
    protected BaseContext context;
    private HashMap<String, String> cContext;

    /**
     * The constructor only builds the context; every other field keeps its Java default or its
     * initializer.
     */
    protected PropsBase() {
        context = new BaseContext();
    }

    public Validator getValidator() {
        return validator;
    }

    public void setValidator(Validator validator) {
        this.validator = validator;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Enabled getEnabled() {
        return enabled;
    }

    public void setEnabled(Enabled enabled) {
        this.enabled = enabled;
    }

    public Visible getVisible() {
        return visible;
    }

    public void setVisible(Visible visible) {
        this.visible = visible;
    }

    public GuideEvent getEvent() {
        return event;
    }

    public void setEvent(GuideEvent event) {
        this.event = event;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getControlType() {
        return type;
    }

    public void setControlType(String type) {
        this.type = type;
    }

    public boolean isForceDisable() {
        return forceDisable;
    }

    public void setForceDisable(boolean forceDisable) {
        this.forceDisable = forceDisable;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return this.size;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getStyle() {
        return this.style;
    }

    public void setContainerSize(int size) {
        this.containerSize = size;
    }

    public int getContainerSize() {
        return this.containerSize;
    }

    public void setContainerAlign(String alignment) {
        this.containerAlign = alignment;
    }

    public String getContainerAlign() {
        return this.containerAlign;
    }

    public void setContainerSpace(int space) {
        this.containerSpace = space;
    }

    public int getContainerSpace() {
        return this.containerSpace;
    }

    public void setContainerSeparator(String separator) {
        this.containerSeparator = separator;
    }

    public String getContainerSeparator() {
        return this.containerSeparator;
    }

    public void setContainerSeparatorSpace(int containerSeparatorSpace) {
        this.containerSeparatorSpace = containerSeparatorSpace;
    }

    public int getContainerSeparatorSpace() {
        return this.containerSeparatorSpace;
    }

    public RenderingEngine getEngine() {
        return engine;
    }

    public void setEngine(RenderingEngine engine) {
        this.engine = engine;
    }

    /**
     * Reads one JSON object and passes each member name, with the reader, to context.setProperty.
     * That call must consume the member's value, because JsonReader expects a value after each
     * nextName. An IOException is logged under the tag "@@@" and stops the reading, so members
     * read before the failure stay applied. For example, {"a":1,"b":2} makes two setProperty
     * calls, first "a" and then "b".
     */
    public void setContext(JsonReader reader) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                context.setProperty(name, reader);
            }
            reader.endObject();
        } catch (IOException e) {
            Log.e("@@@", e.getMessage());
        }
    }

    /**
     * Returns the live context object itself, so changes made through it affect this control.
     */
    public BaseContext getContext() {
        return context;
    }

    /**
     * Runs the control's validation and returns its result.
     */
    public abstract ValidationResult executeValidation();

    /**
     * Returns the text this control contributes as its output.
     */
    public abstract String getOutputText();

    /**
     * Reverts the control's input to its initial value.
     */
    public abstract void reset();

}
