/*
 * Checks EffectiveAndNominalInterest rate conversions against hand-computed values.
 */
package syvodex.lib.finance.interest;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EffectiveAndNominalInterestTest {

  // 21% a year is 10% a half-year, so 20% nominal.
  @Test
  public void conversions() throws Exception {
    EffectiveAndNominalInterest en = new EffectiveAndNominalInterest();
    assertEquals(0.2, en.convertYearlyRate(0.21, 1, 2), 1e-12);
    // 1.1 / 1.21 - 1 = -0.090909.
    assertEquals(-0.090909, en.realReturn(0.1, 0.21, 1, 1), 1e-6);
    // ln(1.05) = 0.048790.
    assertEquals(0.048790, en.forceOfInterest(0.05), 1e-6);
    assertEquals(0.2, en.nominalRateOfInterest(0.21, 2), 1e-12);
  }
}
