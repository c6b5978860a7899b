/*
 * Resolves rule conditions to strings from a literal, a named engine constant, a visitor profile
 * field or the per-call datapass map. Two evaluate overloads mirror each other. One takes the type
 * and payload from an AbstractCondition, the other takes a raw payload and a type string. Any
 * non-null lookup result goes through String.valueOf, and every miss returns null.
 */
package com.ixnotec.chat.BR.evaluators;

import android.util.Log;

import com.ixnotec.chat.BR.BREngine;
import com.ixnotec.chat.BR.BRPojo.AbstractCondition;
import com.ixnotec.profile.ProfileManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class StringsEvaluator implements Evaluator<String> {

    /**
     * Shared, statically filled set of tag names returned by getSupportedTags.
     */
    private static Set<String> supportedTags = new HashSet<String>();

    static {
        supportedTags.add("visitor-profile");
        supportedTags.add("visitor-profile-field");
        supportedTags.add("visitor-profile-custom-variable");
        supportedTags.add("string-replace");
        supportedTags.add("as-string");
        supportedTags.add("regexp");
        supportedTags.add("string");
        supportedTags.add("string-concat");
        supportedTags.add("string-constant-ref");
        supportedTags.add("device-type");
        supportedTags.add("event-data");
    }

    @Override
    public String evaluate(AbstractCondition condition, String key, HashMap<String, Object> datapass) {
        String type = condition.getType();

        if (type.equals("string")) {
            return condition.getValue();
        } else if (type.equals("string-constant-ref")){
            AbstractCondition condition1 = (AbstractCondition) condition.getConditions().get(0);
            return BREngine.getInstance().getConstant(condition1.getValue());
        } else if(type.equals("visitor-profile-field")){
            // The condition's value is the profile field name. A missing field gives null rather
            // than the text "null".
            Object value =  ProfileManager.getInstance().getProfileField(condition.getValue());
            return (value != null ? String.valueOf(value) : null);
        }  else if (type.equals("event-data")) {
            // With a null datapass this branch falls through to return null without logging.
            if (datapass != null) {
                Object value = datapass.get(condition.getValue());
                return (value != null ? String.valueOf(value) : null);
            }
        } else {
            // Unhandled types are only logged, and the caller receives null.
            Log.d("Nuance BREngine", "Condition of type " + type + " not supported yet.");
        }

        return null;
    }

    @Override
    public String evaluate(Object value, String type, HashMap<String, Object> datapass) {
        if (type.equals("string")) {
            return (String) value;
        } else if (type.equals("string-constant-ref")){
            AbstractCondition condition = ((ArrayList<AbstractCondition> )value).get(0);
            return BREngine.getInstance().getConstant(condition.getValue());
        } else if(type.equals("visitor-profile-field")){
            Object value1 =  ProfileManager.getInstance().getProfileField((String) value);
            return (value1 != null ? String.valueOf(value1) : null);
        } else if ((type.equals("event-data")) && (datapass != null)) {
            Object value1 = datapass.get(value);
            return (value1 != null ? String.valueOf(value1) : null);
        }

        return null;
    }

    @Override
    public Set<String> getSupportedTags() {
        return supportedTags;
    }
}
