package com.ixnotec.chat.BR.evaluators;

import com.ixnotec.chat.BR.BRPojo.AbstractCondition;

import java.util.HashMap;
import java.util.Set;

/**
 * This interface evaluates rules fetched from JSON.
 * <br/>Implement this interface and its evaluate methods to create a new Evaluator.
 * <p/>
 * You will need to add the new Evaluator to the EvaluatorFactory class.
 *
 * @param <T> Type to return
 * @see EvaluatorFactory
 */
public interface  Evaluator<T> {

    /**
     * Method that will evaluate the conditions. It will parse them and ask for evaluations needed.
     *
     * @param abstractCondition Condition for a given tag
     * @param s                 Tag of the parent condition
     * @return T Returns a generic type from desired evaluation.
     */
    T evaluate(AbstractCondition abstractCondition, String s, HashMap<String, Object> genInfo);
    /**
     * This overload receives a raw child object, usually a list, together with the parent tag that
     * says how to read it.
     */
    T evaluate(Object object, String s, HashMap<String, Object> genInfo);

    /**
     * Method that returns the tags supported by the evaluator.
     *
     * @return the specific Set.
     */
    Set<String> getSupportedTags();

}
