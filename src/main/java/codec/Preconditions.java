/*
 * Formats messages leniently. formatMessage turns each argument into a string, fills %s
 * placeholders left to right and appends surplus arguments in brackets. isNullOrEmpty is a
 * standalone check.
 */
package codec;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Lenient string formatting helpers.
 */
public final class Preconditions {

  // lenientFormat

  public static String formatMessage(String template, Object... args) {
    // Overwrites the caller's args array in place with the string forms, so after the call the
    // array holds Strings.
    for (int i = 0; i < args.length; i++) {
      args[i] = lenientToString(args[i]);
    }

    // start substituting the arguments into the '%s' placeholders
    StringBuilder builder = new StringBuilder(template.length() + args.length * 16);
    int templateStart = 0;
    int i = 0;
    while (i < args.length) {
      int placeholderStart = template.indexOf("%s", templateStart);
      // No %s remains, so stop and leave the remaining arguments for the bracketed tail.
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[i++]);
      // Skip the two characters of %s; e.g. "a %s b" with args [1] appends "a ", then "1", and the
      // tail " b" follows.
      templateStart = placeholderStart + 2;
    }
    // Copies everything after the last used placeholder, including unused %s when arguments run
    // short, so "%s %s" with [1] gives "1 %s".
    builder.append(template, templateStart, template.length());

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.length) {
      // E.g. "x %s" with args [1, 2, 3] becomes "x 1 [2, 3]".
      builder.append(" [");
      builder.append(args[i++]);
      while (i < args.length) {
        builder.append(", ");
        builder.append(args[i++]);
      }
      builder.append(']');
    }

    return builder.toString();
  }

  /**
   * null becomes "null". A toString that throws an Exception is logged at WARNING and replaced by
   * angle brackets holding the class name, identity hash and exception class.
   */
  private static String lenientToString(Object o) {
    if (o == null) {
      return "null";
    }
    try {
      return o.toString();
    } catch (Exception e) {
      // Default toString() behavior - see Object.toString()
      String objectToString =
          o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
      Logger.getLogger("com.google.common.base.Strings")
          .logp(
              Level.WARNING,
              "com.google.common.base.Strings",
              "lenientToString",
              "Exception during lenientFormat for " + objectToString,
              e);
      return "<" + objectToString + " threw " + e.getClass().getName() + ">";
    }
  }

  // --------------------------- isNullOrEmpty

  public static boolean isNullOrEmpty(String value) {
    // True only for null or "", so a string of spaces gives false.
    return value == null || value.isEmpty();
  }
}
