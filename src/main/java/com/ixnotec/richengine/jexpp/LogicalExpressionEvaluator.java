package com.ixnotec.richengine.jexpp;

public class LogicalExpressionEvaluator {
}
