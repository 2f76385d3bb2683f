/*
 * Checks ValueReturnYield present values, repo real return and yields against hand-computed
 * numbers.
 */
package syvodex.lib.finance.interest;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ValueReturnYieldTest {

  @Test
  public void valuesAndYields() throws Exception {
    ValueReturnYield v = new ValueReturnYield();
    assertEquals(100.0, v.presentValue(0.1, 1, 110), 1e-9);
    // 121 * 1.1^(1 * 2 / 1) / 1.21^2
    assertEquals(100.0, v.presentValue(0.21, 2, 121, 0.1, 1, 1), 1e-9);
    // 102 / 100 / 1.01 - 1 = 0.009901.
    assertEquals(0.009901, v.realReturnRepo(100, 102, 0.01, 1), 1e-6);
    // 100 * 1.1^2 = 121, so the two-period yield is 0.1.
    assertEquals(0.1, v.yield(100, 121, 2), 1e-12);
    assertEquals(0.05, v.nominalYield(1.05, 0), 1e-12);
  }
}
