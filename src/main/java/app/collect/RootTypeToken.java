/*
 * Member-less annotation whose Class object keys the property maps built by the encoders.
 */
package app.collect;

public @interface RootTypeToken {}
