package com.ixnotec.chat.BR;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.Listener.RecommendationListener;
import com.ixnotec.chat.BR.BRPojo.AbstractCondition;
import com.ixnotec.chat.BR.BRPojo.AbstractEventType;
import com.ixnotec.chat.BR.BRPojo.BusinessRuleType;
import com.ixnotec.chat.BR.BRPojo.ConditionType;
import com.ixnotec.chat.BR.BRPojo.Constants;
import com.ixnotec.chat.BR.BRPojo.CustomEvent;
import com.ixnotec.chat.BR.BRPojo.Event;
import com.ixnotec.chat.BR.BRPojo.Events;
import com.ixnotec.chat.BR.evaluators.Evaluator;
import com.ixnotec.chat.BR.evaluators.EvaluatorFactory;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.Responses.RecommendationResponse;
import com.ixnotec.chat.Responses.Response;

import java.util.HashMap;
import java.util.List;

/**
 * The business rules engine: fetches the site's rules, and on an event gives the recommendation
 * of each active rule that the event triggers and whose condition holds for the given values.
 */
public class BREngine {
    private static BREngine instance;
    private final FetchBRJson fetchBRJson = new FetchBRJson();
    private boolean brReady;

    private BREngine() {
        new EvaluatorFactory();
    }

    public static synchronized BREngine getInstance() {
        if (instance == null) {
            instance = new BREngine();
        }
        return instance;
    }

    public void fetchRules(final OnSuccessListener<Response> successListener, OnErrorListener errorListener) {
        fetchBRJson.getRules(new OnSuccessListener<Response>() {
            @Override
            public void onResponse(Response response) {
                brReady = true;
                if (successListener != null) {
                    successListener.onResponse(response);
                }
            }
        }, errorListener);
    }

    public boolean isBRReady() {
        return brReady;
    }

    public String getConstant(String name) {
        Constants constants = fetchBRJson.getConstants();
        return constants == null ? null : constants.getConstant(name);
    }

    /**
     * @param event  the event's name: an Events value or a custom event
     * @param values the values the conditions are evaluated against
     */
    public void executeRules(String event, HashMap<String, Object> values) {
        List<BusinessRuleType> rules = fetchBRJson.getRules();
        RecommendationListener listener = NuanMessaging.getInstance().getRecommendationListener();
        if (!brReady || rules == null || listener == null) {
            return;
        }
        for (BusinessRuleType rule : rules) {
            if (Boolean.FALSE.equals(rule.isActive()) || rule.getAction() == null || rule.getCondition() == null) {
                continue;
            }
            if (isTriggered(rule.getCondition().getWhen(), event) && isMet(rule.getCondition().getAbstractCondition(), values)) {
                RecommendationResponse recommendation = new RecommendationResponse();
                recommendation.setStatusCode(200);
                recommendation.setName(rule.getAction().getName());
                recommendation.setDatum(rule.getAction().getDatum());
                recommendation.setQt(rule.getQThreshold());
                listener.onRecommendation(recommendation);
            }
        }
    }

    private boolean isTriggered(ConditionType.When when, String event) {
        if (when == null) {
            return true;
        }
        if (when.getAbstractEvent() != null) {
            return matches(when.getAbstractEvent(), event);
        }
        if (when.getOr() != null) {
            for (AbstractEventType candidate : when.getOr().getAbstractEvent()) {
                if (matches(candidate, event)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private boolean matches(AbstractEventType candidate, String event) {
        if (candidate instanceof Event) {
            Events type = ((Event) candidate).getEventType();
            return type == Events.onAnyEvent || type.value().equals(event);
        }
        return candidate instanceof CustomEvent && ((CustomEvent) candidate).getEvent().equals(event);
    }

    @SuppressWarnings("unchecked")
    private boolean isMet(AbstractCondition condition, HashMap<String, Object> values) {
        if (condition == null) {
            return true;
        }
        Evaluator<Boolean> evaluator = EvaluatorFactory.getEvaluator(condition.getType());
        return evaluator != null && Boolean.TRUE.equals(evaluator.evaluate(condition, "condition", values));
    }
}
