/*
 * Three constants, DEFAULT, SIGNED and FIXED, with no fields or methods of their own.
 */
package app.collect;

public enum SignMode {
  DEFAULT,
  SIGNED,
  FIXED;
}
