/*
 * Declares a class implementing O2.h_2 that adds no members of its own.
 */
package onboarding2

class NoOpStateHolder : O2.h_2
