/*
 * Converts rule conditions into numeric values, as Doubles or as a Number read from the visitor
 * profile. Both evaluate overloads branch on the same type strings. One reads its data from an
 * AbstractCondition. The other receives a raw payload plus its type: a String for literals and a
 * list of child conditions for the reference forms. Text is parsed with Double.parseDouble, and a
 * type with no matching branch returns null.
 */
package com.ixnotec.chat.BR.evaluators;

import com.ixnotec.chat.BR.BREngine;
import com.ixnotec.chat.BR.BRPojo.AbstractCondition;
import com.ixnotec.profile.ProfileManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class NumbersEvaluator implements Evaluator<Number> {

    /**
     * Tag names reported through getSupportedTags. The set is filled once by the static block and
     * shared by all instances.
     */
    private static Set<String> supportedTags = new HashSet<String>();

    static {
        supportedTags.add("number");
        supportedTags.add("random-int");
        supportedTags.add("date-diff");
        supportedTags.add("arithmetic-operation");
        supportedTags.add("math-op");
        supportedTags.add("as-number");
        supportedTags.add("site-id");
        supportedTags.add("number-constant-ref");
        supportedTags.add("visit-count");
    }

    @Override
    public Number evaluate(AbstractCondition condition, String key, HashMap<String, Object> datapass) {
        String type = condition.getType();
        NumberFormat format = NumberFormat.getInstance();

        try{
            // A literal parses directly, so "3.5" gives 3.5, while "abc" throws
            // NumberFormatException and the catch below turns it into null.
            if (type.equals("number")) {
                return Double.parseDouble(condition.getValue());
            } else if (type.equals("number-constant-ref")){
                // The first child condition holds a constant name. BREngine resolves that name to
                // text, which must then parse as a double.
                AbstractCondition condition1 = (AbstractCondition) condition.getConditions().get(0);
                return Double.parseDouble(BREngine.getInstance().getConstant(condition1.getValue()));
            }
            else if (type.equals("as-number")) {
                AbstractCondition conditionToEvaluate = (AbstractCondition) condition.getConditions().get(0);
                // The child is handed to whatever evaluator EvaluatorFactory returns for its own
                // type, with an empty key and the same datapass. Nested conversions such as a
                // string that yields "42" therefore produce 42.0.
                Object evaluatedData = EvaluatorFactory.getEvaluator(conditionToEvaluate.getType()).evaluate(conditionToEvaluate, "", datapass);
                if (evaluatedData != null)
                {
                    return Double.parseDouble(String.valueOf(evaluatedData));
                }
            }
            else if (type.equals("visit-count")){
                // The profile value is cast without a type check, so it must already be a Number,
                // or a ClassCastException escapes this method.
                Object  data =   ProfileManager.getInstance().getProfileField("visitcount");
                if (data == null)
                    return null;
                else
                    return (Number) data ;
            }
        }
        catch (NumberFormatException e)
        {
            return null;
        }

        return null;
    }

    @Override
    public Number evaluate(Object value, String type, HashMap<String, Object> datapass) {
        try {
            if (type.equals("number")) {
                return Double.parseDouble((String) value);
            } else if (type.equals("number-constant-ref")) {
                AbstractCondition condition = ((ArrayList<AbstractCondition>)value).get(0);
                return Double.parseDouble(BREngine.getInstance().getConstant(condition.getValue()));
            } else if (type.equals("as-number")) {
                AbstractCondition conditionToEvaluate = ((ArrayList<AbstractCondition>)value).get(0);
                Object evaluatedData = EvaluatorFactory.getEvaluator(conditionToEvaluate.getType()).evaluate(conditionToEvaluate, "", datapass);
                if (evaluatedData != null)
                {
                    // As in the condition overload, the result is converted via String.valueOf, so
                    // Number and String results both parse.
                    return Double.parseDouble(String.valueOf(evaluatedData));
                }

            }  else if (type.equals("visit-count")){
                Object  data =   ProfileManager.getInstance().getProfileField("visitcount");
                if (data == null)
                    return null;
                else
                        return (Number) data ;
            }
        }

        catch (NumberFormatException exception) {
            return null;
        }
        return null;    }

    @Override
    public Set<String> getSupportedTags() {
        return supportedTags;
    }
}
