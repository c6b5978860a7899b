package com.ixnotec.chat.BR.evaluators;

import com.ixnotec.logger.NLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class will create the evaluators for the Business rules engine.
 *
 * @see Evaluator
 */
public class EvaluatorFactory {

    /**
     * The tag map is static and is filled by each constructor call, so getEvaluator returns null
     * until a factory has been created.
     */
    private static final Map<String, Evaluator> typesToEvaluatorsMap = new HashMap<String, Evaluator>();

    private List<Evaluator> evaluators = new ArrayList<Evaluator>();

    public EvaluatorFactory() {
        evaluators.add(new ConditionalEvaluator());
        evaluators.add(new DatesEvaluator());
        evaluators.add(new NumbersEvaluator());
        evaluators.add(new StringsEvaluator());

        // If two evaluators list the same tag, the one registered later wins.
        for (Evaluator<?> evaluator : evaluators) {
            for (String s : evaluator.getSupportedTags()) {
                typesToEvaluatorsMap.put(s, evaluator);
            }
        }
    }

    /**
     * Method that returns the evaluator registered for a tag.
     *
     * @return the evaluator, or null if the tag is not supported.
     */
    public static Evaluator getEvaluator(String key) {
        Evaluator evaluator = typesToEvaluatorsMap.get(key);

        if (evaluator == null) {
            // An unsupported tag is logged and null is returned, so callers that invoke the result
            // will throw a NullPointerException.
            NLog.e("Evaluation of " + key + " tag is not yet supported");
        }

        return evaluator;
    }
}
