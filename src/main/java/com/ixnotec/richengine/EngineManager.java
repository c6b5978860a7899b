package com.ixnotec.richengine;

import android.content.Context;
import android.content.res.Resources;
import android.text.method.MovementMethod;
import android.util.TypedValue;

import com.ixnotec.richengine.jexpp.LogicalExpressionEvaluator;

import java.util.ArrayList;

/**
 * Process-wide singleton that holds the expression evaluator and the movement methods used for
 * links.
 */
public final class EngineManager {

    private MovementMethod linkMovementMethod;
    private MovementMethod webViewLinkMovementMethod;

    private LogicalExpressionEvaluator logicalExpressionEvaluator;

    private static volatile EngineManager engineManager;

    private EngineManager() {
        logicalExpressionEvaluator = new LogicalExpressionEvaluator();
    }

    /**
     * Double-checked creation; the field is volatile so a fully constructed instance is published
     * to other threads.
     */
    public static EngineManager getEngineManager() {
        if (engineManager == null) {
            synchronized (EngineManager.class) {
                if (engineManager == null) {
                    engineManager = new EngineManager();
                }
            }
        }
        return engineManager;
    }

    /**
     * A null expression counts as false. Every double quote is removed first, so "a" == "b" is
     * evaluated as a == b.
     */
    public boolean evaluateLogicalExpression(String expression, RenderingEngine renderingEngine) {
        if (expression == null) return false;
        //to remove quotes " inside expressions. easier to parse logical expression
        String expressionAfterRemovingString = expression.replace("\"", "").trim();
        // Each call starts with a fresh empty list, so nothing carries over from one evaluation to
        // the next.
        return logicalExpressionEvaluator.evaluate(expressionAfterRemovingString, new ArrayList<>(), renderingEngine);
    }

    public MovementMethod getLinkMovementMethod() {
        return linkMovementMethod;
    }

    public void setLinkMovementMethod(MovementMethod linkMovementMethod) {
        this.linkMovementMethod = linkMovementMethod;
    }

    public void setWebViewLinkMovementMethod(MovementMethod webViewLinkMovementMethod) {
        this.webViewLinkMovementMethod = webViewLinkMovementMethod;
    }

    public MovementMethod getWebViewLinkMovementMethod() {
        return webViewLinkMovementMethod;
    }

    /**
     * Treats the input value as DP (Density-independent Pixels) and converts it to pixels
     *
     * @param pxValue value in Density-independent Pixels
     * @param context Context
     * @return - Converted pixel value
     */
    public static int convertPxToDp(int pxValue, Context context) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxValue, r.getDisplayMetrics());
    }


}
