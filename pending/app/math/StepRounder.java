/*
 * Computes where an integer progression that starts at value and moves by step stops without
 * passing bound.
 */
package app.math;

import app.number.NumberBox;

public abstract class StepRounder {
  public static final NumberBox ZERO
      = new NumberBox(0);

  // Last value reached when stepping from value towards bound by step
  public static final int roundToStep(int value, int bound, int step) {
    if (step > 0) {
      if (value < bound) {
        // Java's % keeps the sign of the dividend, so each remainder is shifted into 0..step-1;
        // e.g. value 2, bound 10, step 3 gives r2 1, r4 2, r6 2, and the result is 8.
        int r1 = bound % step;
        int r2 = r1 < 0 ? r1 + step : r1;
        int r3 = value % step;
        int r4 = r3 < 0 ? r3 + step: r3;
        int r5 = (r2 - r4) % step;
        int r6 = r5 < 0 ? r5 + step : r5;
        return bound - r6;
      } else {
        // A value already at or past the bound gives the bound itself.
        return bound;
      }
    } else if (step < 0) {
      if (value > bound) {
        int r1 = value % -step;
        int r2 = r1 < 0 ? r1 + -step : r1;
        int r3 = bound % -step;
        int r4 = r3 < 0 ? r3 + -step : r3;
        int r5 = (r2 - r4) % -step;
        int r6 = r5 < 0 ? r5 + -step : r5;
        // E.g. value 10, bound 2, step -3: r2 1, r4 2, r6 2, result 4.
        return bound + r6;
      } else {
        return bound;
      }
    } else {
      throw new IllegalArgumentException("Step is zero.");
    }
  }
}
