/*
 * Reaches Jetpack Compose runtime internals by reflection to find the Composition, Composer and
 * Recomposer behind an Android View. The chain runs from the View's private mKeyedTags SparseArray
 * to the first Composition stored there. It unwraps a WrappedComposition through its original
 * field, reads the composer field declared on CompositionImpl, and finally reads that composer's
 * parentContext. Lookups that find nothing, or a value of the wrong type, yield null.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.runtime.Composer;
import android.util.SparseArray;
import android.view.View;

import androidx.compose.runtime.CompositionImpl;
import androidx.compose.runtime.Recomposer;

import androidx.compose.runtime.Composition;

public final class CardPaymentScreen {

  /**
   * Returns the first Composition in index order, or null for a null array or no match.
   */
  private static Composition findComposeState(SparseArray<?> sparseArray) {
    if (sparseArray != null) {
      int size = sparseArray.size();
      for (int i = 0; i < size; i++) {
        Object value = sparseArray.valueAt(i);
        if (value instanceof Composition) {
          return (Composition) value;
        }
      }
    }
    return null;
  }

  public static Composition getComposeState(View view) {
    return unwrapComposition(
        findComposeState(
            (SparseArray<?>) ReflectionUtils.readFieldPathSafe(
                view,
                View.class,
                new String[] {"mKeyedTags"})));
  }

  /**
   * Returns null for a null input or when the composer field does not hold a Composer.
   */
  public static Composer getComposer(Composition composeState) {
    if (composeState == null) {
      return null;
    }

    Object value = ReflectionUtils.readFieldPathSafe(composeState, CompositionImpl.class,
      new String[]{"composer"});
    if (value instanceof Composer) {
      return (Composer) value;
    }
    return null;
  }

  private static Composition unwrapComposition(Composition composition) {
    if (composition != null) {
      // a WrappedComposition holds the actual composition in its "original" field
      if (composition.getClass().getSimpleName().equals("WrappedComposition")) {
        return (Composition) ReflectionUtils.readFieldPathQuiet(composition, "original");
      }
      return composition;
    }
    return null;
  }

  public static Recomposer getRecomposer(View view) {
    Composition composition = unwrapComposition(
        findComposeState(
          (SparseArray<?>) ReflectionUtils.readFieldPathSafe(
              view,
              View.class,
              new String[] {"mKeyedTags"})));
    Composer composer = getComposer(composition);
    Object parentContext = ReflectionUtils.readFieldPathQuiet(composer, "parentContext");
    // Only a Recomposer parent is returned; any other parent context gives null.
    if (parentContext instanceof Recomposer) {
      return (Recomposer) parentContext;
    }
    return null;
  }
}
