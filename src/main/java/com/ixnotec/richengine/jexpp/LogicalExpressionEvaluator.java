package com.ixnotec.richengine.jexpp;

import com.ixnotec.richengine.RenderingEngine;

import java.util.ArrayList;

/**
 * Evaluates the guard expressions of a guide: operands ("${id}", "#constant" or plain words and
 * numbers) compared with ==, !=, <, <=, >, >=, joined with &&, || and !, grouped with brackets.
 * Two numbers compare as numbers, anything else as text; a lone operand holds when it is "true".
 */
public class LogicalExpressionEvaluator {
    private String text;
    private int position;
    private RenderingEngine engine;

    /**
     * @param operands receives the values of the operands, in the order they are read
     */
    public synchronized boolean evaluate(String expression, ArrayList<Object> operands, RenderingEngine engine) {
        this.text = expression;
        this.position = 0;
        this.engine = engine;
        boolean result = or(operands);
        skipSpaces();
        if (position != text.length()) {
            throw new IllegalArgumentException("Unexpected text at " + position + " in " + expression);
        }
        return result;
    }

    private boolean or(ArrayList<Object> operands) {
        boolean result = and(operands);
        while (take("||")) {
            boolean right = and(operands);
            result = result || right;
        }
        return result;
    }

    private boolean and(ArrayList<Object> operands) {
        boolean result = not(operands);
        while (take("&&")) {
            boolean right = not(operands);
            result = result && right;
        }
        return result;
    }

    private boolean not(ArrayList<Object> operands) {
        if (take("!") ) {
            return !not(operands);
        }
        if (take("(")) {
            boolean result = or(operands);
            if (!take(")")) {
                throw new IllegalArgumentException("Missing ) in " + text);
            }
            return result;
        }
        return comparison(operands);
    }

    private boolean comparison(ArrayList<Object> operands) {
        String left = operand(operands);
        for (String operator : new String[]{"==", "!=", "<=", ">=", "<", ">"}) {
            if (take(operator)) {
                return compare(left, operator, operand(operands));
            }
        }
        return "true".equalsIgnoreCase(left);
    }

    private boolean compare(String left, String operator, String right) {
        int order;
        Double l = number(left), r = number(right);
        if (l != null && r != null) {
            order = Double.compare(l, r);
        } else {
            order = String.valueOf(left).compareTo(String.valueOf(right));
        }
        switch (operator) {
            case "==":
                return order == 0;
            case "!=":
                return order != 0;
            case "<":
                return order < 0;
            case "<=":
                return order <= 0;
            case ">":
                return order > 0;
            default:
                return order >= 0;
        }
    }

    private String operand(ArrayList<Object> operands) {
        skipSpaces();
        int start = position;
        if (text.startsWith("${", position)) {
            int end = text.indexOf('}', position);
            position = end < 0 ? text.length() : end + 1;
        } else {
            while (position < text.length() && "=!<>&|() \t".indexOf(text.charAt(position)) < 0) {
                position++;
            }
        }
        String value = ValueMapper.getValue(text.substring(start, position), engine);
        operands.add(value);
        return value;
    }

    private boolean take(String token) {
        skipSpaces();
        if (text.startsWith(token, position)) {
            position += token.length();
            return true;
        }
        return false;
    }

    private void skipSpaces() {
        while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
            position++;
        }
    }

    private static Double number(String value) {
        try {
            return value == null ? null : Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
