package com.ixnotec.richengine.jexpp;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.Node;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Puts a guide's values into text: "${id}" stands for the answer in the control with that id,
 * "#name" for the guide's constant of that name.
 */
public class ValueMapper {
    private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]+)\\}");

    /**
     * A value that is exactly one variable or constant reference gives what it refers to; any
     * other text has its variables put in.
     */
    public static String getValue(String value, RenderingEngine engine) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        if (trimmed.startsWith("#")) {
            return getFromConstant(trimmed, engine);
        }
        return parseValueMapperTemplate(value, engine);
    }

    /**
     * "#name" gives the constant's value (the text itself when there is none); other text is
     * returned as it is.
     */
    public static String getFromConstant(String reference, RenderingEngine engine) {
        if (reference == null || !reference.startsWith("#") || engine == null || engine.getConstantStore() == null) {
            return reference;
        }
        Object constant = engine.getConstantStore().getFromStore(reference.substring(1));
        return constant != null ? String.valueOf(constant) : reference;
    }

    public static String parseValueMapperTemplate(String template, RenderingEngine engine) {
        if (template == null) {
            return null;
        }
        Matcher matcher = VARIABLE.matcher(template);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String answer = answerOf(matcher.group(1).trim(), engine);
            matcher.appendReplacement(out, Matcher.quoteReplacement(answer != null ? answer : ""));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private static String answerOf(String id, RenderingEngine engine) {
        if (engine == null || engine.getNodeStore() == null) {
            return null;
        }
        for (Node node : engine.getNodeStore().getNodes().values()) {
            for (Control control : node.getControls()) {
                for (PropsBase props : control.getProperties() != null ? control.getProperties()
                        : java.util.Collections.singletonList(control.getProperty())) {
                    if (props != null && id.equals(props.getId())) {
                        return props.getOutputText();
                    }
                }
            }
        }
        return null;
    }
}
