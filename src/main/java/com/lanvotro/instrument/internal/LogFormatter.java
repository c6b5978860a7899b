/*
 * Builds a log line from a message followed by " | " and one text per argument. Null becomes
 * "null", strings and numbers appear as they are, and LayoutSnapshot or BaseNode use toString. A
 * Compose LayoutNode becomes the short class name of its measure policy plus its hash. Any other
 * object becomes its simple class name, "@" and its decimal hashCode.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

public final class LogFormatter {
  public static String format(String message, Object... arg) {
    StringBuilder builder = new StringBuilder().append(message);
    String suffix;
    // With no arguments the message is returned unchanged; format("x", "a", 1, null) gives "x | a
    // | 1 | null".
    if (arg != null && arg.length != 0) {
      StringBuilder argsBuilder = new StringBuilder();
      for (Object object : arg) {
        argsBuilder.append(" | ");
        String text;
        if (object == null) {
          text = "null";
        } else if (object instanceof String) {
          text = (String) object;
        } else if (object instanceof Number) {
          text = object.toString();
        } else if (object instanceof LayoutNode) {
          // Short class name of the measure policy, without anonymous or lambda suffixes
          String[] clazz =
              ((LayoutNode) object).getMeasurePolicy().getClass().getName().split("\\.");
          // For a policy class named pkg.RowKt$rowMeasurePolicy$1, the last dot segment is
          // RowKt$rowMeasurePolicy$1, splitting on $ or @ leaves RowKt, and the result is RowKt@
          // followed by the node's hashCode.
          text = clazz[clazz.length - 1].split("@|(\\$)")[0] + '@' + object.hashCode();
        } else if (object instanceof LayoutSnapshot || object instanceof BaseNode) {
          text = object.toString();
        } else {
          text = object.getClass().getSimpleName() + '@' + object.hashCode();
        }
        argsBuilder.append(text);
      }
      suffix = argsBuilder.toString();
    } else {
      suffix = "";
    }
    return builder.append(suffix).toString();
  }
}
