package com.ixnotec.richengine.jexpp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnotec.guide.GuideManager;
import com.ixnotec.guide.NuanceTransitionHandler;
import com.ixnotec.richengine.RenderingEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogicalExpressionEvaluatorTest {

    private boolean check(String condition) {
        RenderingEngine engine = new RenderingEngine(new NuanceTransitionHandler());
        engine.getConstantStore().addToStore("limit", "10", engine);
        return GuideManager.getInstance().checkCondition(condition, engine);
    }

    /** Numbers compare by value, constants are looked up, and text compares as text. */
    @Test
    public void comparesNumbersByValueAndReadsConstants() {
        assertTrue(check("9 < #limit"));
        assertFalse(check("10 > #limit"));
        assertTrue(check("\"yes\" == yes"));
        assertFalse(check("abc >= abd"));
    }

    /** && binds tighter than ||, brackets and ! change that. */
    @Test
    public void followsPrecedenceOfAndOrNotAndBrackets() {
        assertTrue(check("1 == 1 || 1 == 2 && 2 == 3"));
        assertFalse(check("(1 == 1 || 1 == 2) && 2 == 3"));
        assertTrue(check("!(1 == 2) && true"));
    }
}
