/*
 * Evaluates boolean condition trees for the rules engine. evaluate dispatches on the condition's
 * type tag: and, or and not recurse into children, while the compare tags collect operands by
 * asking EvaluatorFactory for the evaluator of each operand's tag and then apply a named test. The
 * parentType argument decides how list-shaped children combine: with OR when the parent is "or",
 * with AND otherwise. Boolean constant references are read through BREngine.getInstance().
 * EvaluatorFactory's static tag map is filled only when a factory is constructed, so one must
 * exist before compare operands can be resolved.
 */
package com.ixnotec.chat.BR.evaluators;

import android.util.Log;

import com.ixnotec.chat.BR.BREngine;
import com.ixnotec.chat.BR.BRPojo.AbstractCondition;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Evaluates the conditions.
 *
 * @see Evaluator
 */
public class ConditionalEvaluator implements Evaluator<Boolean> {

    /**
     * Static set shared by every instance; the EvaluatorFactory constructor maps each of these
     * tags to this evaluator.
     */
    private static Set<String> supportedTags = new HashSet<String>();

    static {
        supportedTags.add("is-schedule-met");
        supportedTags.add("always");
        supportedTags.add("yes");
        supportedTags.add("true");
        supportedTags.add("and");
        supportedTags.add("or");
        supportedTags.add("not");
        supportedTags.add("string-compare");
        supportedTags.add("number-compare");
        supportedTags.add("date-compare");
        supportedTags.add("boolean-constant-ref");
        supportedTags.add("boolean-constant");
    }

    /**
     * Method that will evaluate a condition. If it is not supported it will return false.
     *
     * @param abstractCondition Condition to evaluate
     * @param parentType        Type of the parent condition
     * @return True if the evaluation came right, else false.
     */
    @Override
    public Boolean evaluate(AbstractCondition abstractCondition, String parentType, HashMap<String, Object> genInfo) {
        // The starting value is the neutral element of the parent's combination: true for AND and
        // false when the parent is "or". The list-shaped branches below fold their items into it,
        // so one true item among false ones gives true under "or" and false under any other
        // parent.
        boolean result = true;
        if (parentType.equals("or")) {
            result = false;
        }

        // Tags are compared case-sensitively, and a null type throws NullPointerException on the
        // first comparison.
        String tagName = abstractCondition.getType();
        // always, yes and true return true at once, without looking at children or parentType.
        if (tagName.equals("always")) {
            return true;
        }
        if (tagName.equals("yes")) {
            return true;
        }
        if (tagName.equals("true")) {
            return true;
        }
        else if (tagName.equals("and")) {
            // Children are ANDed in order. Once result is false, && short-circuits, so later
            // children are not evaluated at all. Each child is told its parent is "and".
            result = true;
            for (Object child : abstractCondition.getConditions()) {
                if (result && evaluate((AbstractCondition) child, "and",genInfo))
                    result = true;
                else
                    result = false;
            }
        } else if (tagName.equals("or")) {
            // Two shapes are accepted: a flat list of conditions that are ORed, or a list of
            // lists. The class of the first element picks the shape, so the list must not be
            // empty, or get(0) throws IndexOutOfBoundsException.
            result = false;

            if (abstractCondition.getConditions().get(0) instanceof AbstractCondition) {
                for (Object child : abstractCondition.getConditions()) {
                    // Once a child is true, || skips evaluating the rest.
                    if (result || evaluate((AbstractCondition) child, "or",genInfo))
                        result = true;
                    else
                        result = false;
                }
            } else {
                // The double cast treats the untyped list as lists of conditions, and an element
                // of any other type fails with ClassCastException inside the loop.
                for (List<AbstractCondition> child : (List<List<AbstractCondition>>) (List) abstractCondition.getConditions()) {

                    // Items in one inner list are ORed, then the inner lists are ANDed, and the
                    // first inner list that comes out false stops the loop. Example: [[false,
                    // true], [false]] gives true for the first list and false for the second, so
                    // the whole or is false.
                    boolean tempResult = false;
                    for (AbstractCondition item : child) {
                            if (tempResult || evaluate(item, "or",genInfo))
                                tempResult = true;
                            else
                                tempResult = false;
                    }
                    if (!tempResult) {
                        result = false;
                        break;
                    } else
                        result = true;
                }
            }
        } else if (tagName.equals("not")) {
            // Single-child form: the first child is negated, and the same parentType is passed
            // down so any list-shaped children beneath it combine the way the outer parent
            // expects.
            if (abstractCondition.getConditions().get(0) instanceof AbstractCondition) {
                result = !evaluate((AbstractCondition) abstractCondition.getConditions().get(0), parentType,genInfo);
            } else {
                // List form: only the first condition of each inner list is read, and extra items
                // are ignored. The negations are ORed when parentType is "or" and ANDed otherwise,
                // starting from the neutral value set above.
                for (List<AbstractCondition> child : (List<List<AbstractCondition>>) (List) abstractCondition.getConditions()) {
                    if (parentType.equals("or")) {
                        if (result || !evaluate(child.get(0), parentType,genInfo))
                            result = true;
                        else
                            result = false;
                    } else {

                        if (result && !evaluate(child.get(0), parentType,genInfo))
                            result = true;
                        else
                            result = false;

                    }
                }
            }
        } else if (tagName.equals("string-compare")) {
            // A leading AbstractCondition means the whole list is the operand list of one
            // comparison. Otherwise each element is its own operand list, and the results are
            // combined by parentType just as in the not branch.
            if (abstractCondition.getConditions().get(0) instanceof AbstractCondition) {
                result = evaluateStringCompare(abstractCondition.getConditions(),genInfo);
            } else {
                for (Object child : abstractCondition.getConditions()) {
                    if (parentType.equals("or")) {
                        if (result || evaluateStringCompare(child,genInfo))
                            result = true;
                        else
                            result = false;
                    } else {

                        if (result && evaluateStringCompare(child,genInfo))
                            result = true;
                        else
                            result = false;
                    }
                }
            }
        } else if (tagName.equals("number-compare")) {
            // Same two shapes and combination rules as string-compare, with numeric operands.
            if (abstractCondition.getConditions().get(0) instanceof AbstractCondition) {
                result = evaluateNumberCompare(abstractCondition.getConditions(),genInfo);
            } else {
                for (Object child : abstractCondition.getConditions()) {
                    if (parentType.equals("or")) {
                        if (result || evaluateNumberCompare(child,genInfo))
                            result = true;
                        else
                            result = false;
                    } else {

                        if (result && evaluateNumberCompare(child,genInfo))
                            result = true;
                        else
                            result = false;
                    }
                }
            }
        } else if (tagName.equals("date-compare")) {
            // Same two shapes and combination rules as string-compare, with Date operands.
            if (abstractCondition.getConditions().get(0) instanceof AbstractCondition) {
                result = evaluateDateCompare(abstractCondition.getConditions(),genInfo);
            } else {
                for (Object child : abstractCondition.getConditions()) {
                    if (parentType.equals("or")) {
                        if (result || evaluateDateCompare(child,genInfo))
                            result = true;
                        else
                            result = false;
                    } else {

                        if (result && evaluateDateCompare(child,genInfo))
                            result = true;
                        else
                            result = false;
                    }
                }
            }
        } else if (tagName.equals("boolean-constant-ref")) {
            // With exactly one child, that child's value names the constant, and its boolean is
            // returned directly, ignoring parentType.
            if (abstractCondition.getConditions().size() == 1) {
               return getConstant(((AbstractCondition)abstractCondition.getConditions().get(0)).getValue());
            } else {
                for (List<AbstractCondition> child : (List<List<AbstractCondition>>) (List) abstractCondition.getConditions()) {

                    // Each element is read as a list whose first item names a constant, and these
                    // constants are combined by parentType.
                    String boolConstantRef = child.get(0).getValue();
                    if (parentType.equals("or")) {
                        if (result || getConstant(boolConstantRef))
                            result = true;
                        else
                            result = false;
                    } else {

                        if (result && getConstant(boolConstantRef))
                            result = true;
                        else
                            result = false;
                    }
                }
            }
        } else if (tagName.equals("boolean-constant")) {
            // Literal value: Boolean.valueOf gives true only for "true" in any letter case, and
            // false for anything else, null included.
            return Boolean.valueOf(abstractCondition.getValue());
        } else {
            // Any tag without a branch above ends here and evaluates false; that includes
            // is-schedule-met, which appears in supportedTags.
            Log.d("Nuance BREngine", "Condition of type " + tagName + " not supported yet.");
            return false;
        }


        return result;
    }

    @Override
    public Boolean evaluate(Object o, String parent, HashMap<String, Object> genInfo) {

        return null;
    }

    @Override
    public Set<String> getSupportedTags() {
        return supportedTags;
    }

    /**
     * Method that will compare two strings and return true if they pass the validation test.
     *
     * @param object A list containing the test, the optional ignore-case flag and the values to compare.
     * @return True if the conditions are met, else false.
     */
    private boolean evaluateStringCompare(Object object, HashMap<String, Object> genInfo) {

        // The argument must be an ArrayList of conditions. Items are recognised by a substring of
        // their type: one containing "ignore-case" sets the flag, one containing "test" names the
        // test, and every other item is an operand.
        ArrayList<AbstractCondition> arrayList = (ArrayList<AbstractCondition>) object;

        ArrayList<String> stringArguments = new ArrayList<>();
        boolean ignoreCase = false;
        String testToRun = "";

        for (AbstractCondition objectArr : arrayList) {

            if (objectArr.getType().contains("ignore-case")) {

                ignoreCase = Boolean.valueOf(objectArr.getValue());
            } else if (objectArr.getType().contains("test")) {
                //Get the test to run
                testToRun = objectArr.getValue();

            } else {
                //Get the values (eventually evaluating something before)

                Evaluator evaluator = EvaluatorFactory.getEvaluator(objectArr.getType());

                // An operand with more than one child is expanded: each child goes through the
                // Object overload of the operand tag's evaluator, with that tag as parent, adding
                // one value per child. Otherwise the operand itself is evaluated with an empty
                // parent. Each value must be a String, or the cast throws.
                if (objectArr.getConditions() != null && objectArr.getConditions().size() > 1) {
                    for (Object object1 : objectArr.getConditions()) {

                        stringArguments.add((String) evaluator.evaluate(object1, objectArr.getType(), genInfo));
                    }

                } else {

                    stringArguments.add((String) evaluator.evaluate(objectArr, "",genInfo));
                }


            }


        }

        // Only the first two collected values are compared, and any further operands are ignored.
        if (stringArguments.size() < 2) {
            return false;
        }

        String firstString = stringArguments.get(0);
        String secondString = stringArguments.get(1);

        // A null from an evaluator, for example from an unparsable constant, makes the comparison
        // false instead of throwing.
        if (firstString == null || secondString == null) {
            return false;
        }

        // Both strings are lowercased before the test; a regexp pattern keeps its case and is
        // compiled case-insensitively instead.
        if (ignoreCase) {
            firstString = firstString.toLowerCase();
            if (!"regexp".equals(testToRun)) {
                secondString = secondString.toLowerCase();
            }
        }

        // An unknown or missing test falls through to false. Example with ignore-case: "Hello
        // World" and "WORLD" become "hello world" and "world", so contains and ends-with are true
        // and starts-with is false.
        switch (testToRun) {
            case "starts-with":
                return firstString.startsWith(secondString);
            case "contains":
                return firstString.contains(secondString);
            case "ends-with":
                return firstString.endsWith(secondString);
            case "equals":
                return firstString.equals(secondString);
            case "regexp":
                // The second string is the pattern. find() succeeds on a match anywhere in the
                // first string, not only on a full match, and an invalid pattern throws
                // PatternSyntaxException out of this method.
                Pattern pattern = ignoreCase
                        ? Pattern.compile(secondString, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE)
                        : Pattern.compile(secondString);
                Matcher matcher = pattern.matcher(firstString);

                return (matcher.find());

        }
        return false;
    }

    /**
     * Method that will compare two numbers and return true if they pass the validation test.
     *
     * @param object A list containing the test and the values to compare.
     * @return True if the conditions are met, else false.
     */
    private boolean evaluateNumberCompare(Object object, HashMap<String, Object> genInfo) {

        // Same operand parsing as evaluateStringCompare but without an ignore-case flag; each
        // evaluated value must be a Number.
        ArrayList<AbstractCondition> arrayList = (ArrayList<AbstractCondition>) object;
        ArrayList<Number> numberArguments = new ArrayList<>();
        String testToRun = "";

        for (AbstractCondition objectArr : arrayList) {

            if (objectArr.getType().contains("test")) {
                //Get the test to run
                testToRun = objectArr.getValue();

            } else {
                //Get the values (eventually evaluating something before)

                Evaluator evaluator = EvaluatorFactory.getEvaluator(objectArr.getType());

                if (objectArr.getConditions() != null && objectArr.getConditions().size() > 1) {
                    for (Object object1 : objectArr.getConditions()) {

                        numberArguments.add((Number) evaluator.evaluate(object1, objectArr.getType(), genInfo));
                    }

                } else {

                    numberArguments.add((Number) evaluator.evaluate(objectArr, "",genInfo));
                }

            }
        }

        // Fewer than two operands, or a null among the first two, gives false.
        if (numberArguments.size() < 2) {
            return false;
        }

        Number first = numberArguments.get(0);
        Number second = numberArguments.get(1);

        if (first == null || second == null) {
            return false;
        }

        // Every test compares doubleValue(), so mixed types work: Integer 3 equals Double 3.0.
        // Long values above 2^53 lose precision and can compare equal after rounding.
        switch (testToRun) {
            case "less-than-or-equal-to":
                return first.doubleValue() <= second.doubleValue();
            case "less-than":
                return first.doubleValue() < second.doubleValue();
            case "equals":
                return first.doubleValue() == second.doubleValue();
            case "greater-than-or-equal-to":
                return first.doubleValue() >= second.doubleValue();
            case "greater-than":
                return first.doubleValue() > second.doubleValue();

        }
        return false;
    }

    /**
     * Method that will compare two dates using a given test and return true if they pass the validation.
     *
     * @param object A list containing the operation and the values to compare.
     * @return True if the conditions are met, else false.
     */
    private boolean evaluateDateCompare(Object object, HashMap<String, Object> genInfo) {
        // Here the test name comes from an item whose type contains "op" rather than "test", and
        // each evaluated value must be a Date.
        ArrayList<AbstractCondition> arrayList = (ArrayList<AbstractCondition>) object;
        ArrayList<Date> dateArguments = new ArrayList<Date>();
        String testToRun = "";

        for (AbstractCondition objectArr : arrayList) {

            if (objectArr.getType().contains("op")) {
                //Get the test to run
                testToRun = objectArr.getValue();

            } else {
                //Get the values (eventually evaluating something before)

                Evaluator evaluator = EvaluatorFactory.getEvaluator(objectArr.getType());

                if (objectArr.getConditions() != null && objectArr.getConditions().size() > 1) {
                    for (Object object1 : objectArr.getConditions()) {

                        dateArguments.add((Date) evaluator.evaluate(object1, objectArr.getType(), genInfo));
                    }

                } else {

                    dateArguments.add((Date) evaluator.evaluate(objectArr, "",genInfo));
                }

            }
        }

        // Fewer than two dates, or a null among the first two, gives false.
        if (dateArguments.size() < 2) {
            return false;
        }

        Date first = dateArguments.get(0);
        Date second = dateArguments.get(1);

        if (first == null || second == null) {
            return false;
        }
        // equals is Date.equals, so both dates must match to the millisecond; before and after are
        // strict, so equal dates fail both.
        switch (testToRun) {

            case "before":
                return first.before(second);
            case "equals":
                return first.equals(second);
            case "after":
                return first.after(second);

        }

        return false;
    }

    /**
     * Method that will fetch the constant.
     *
     * @return The boolean value of the constant.
     */
    private boolean getConstant(String constantName) {
        // Boolean.valueOf gives false for a null constant or for any text other than "true"
        // ignoring case.
        return Boolean.valueOf(BREngine.getInstance().getConstant(constantName));
    }


}
