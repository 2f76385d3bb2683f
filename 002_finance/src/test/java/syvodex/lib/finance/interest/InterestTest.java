/*
 * Checks Interest's deposit growth, inflation-adjusted worth and return, rate averaging and
 * depreciation against hand-computed values, each within a small tolerance. Both tests share one
 * Interest instance.
 */
package syvodex.lib.finance.interest;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InterestTest {

  private final Interest in = new Interest();

  @Test
  public void depositsAndRealWorth() throws Exception {
    assertEquals(105.0, in.depositAfterOnePeriod(100, 0.05), 1e-9);
    // 100 * 1.05 / 1.02 = 102.941176, and the matching real return is 1.05 / 1.02 - 1 = 0.029412.
    assertEquals(102.941176, in.realWorth(100, 0.05, 0.02), 1e-6);
    assertEquals(0.029412, in.realReturn(0.05, 0.02), 1e-6);
    // 101 / 1.02^(180/360), 101 / 1.02^(365/365)
    assertEquals(100.004902, in.realWorthEurope(100, 0.01, 1, 0.02, 180), 1e-6);
    assertEquals(99.019608, in.realWorthUkJapan(100, 0.01, 1, 0.02, 365), 1e-6);
    assertEquals(99.019608, in.realWorthGeneral(100, 0.01, 1, 365, 0.02, 365), 1e-6);
    assertEquals(0.029412, in.realReturnEurope(0.05, 0.02, 1, 360), 1e-6);
    assertEquals(0.029412, in.realReturnUkJapan(0.05, 0.02, 1, 365), 1e-6);
    assertEquals(0.029412, in.realReturnGeneral(0.05, 0.02, 365, 1, 365), 1e-6);
    // The expected 0.02 is the arithmetic mean of 0.01 and 0.03, held to 1e-12.
    assertEquals(0.02, in.averageInflation(new double[] {0.01, 0.03}), 1e-12);
    assertEquals(0.02, in.averageInterest(new double[] {0.01, 0.03}), 1e-12);
  }

  @Test
  public void growthAndDepreciation() throws Exception {
    // 100 * 1.1^2 = 121, and the next assertion reverses this back to 100.
    assertEquals(121.0, in.accumulatedValue(100, 2, 0.1), 1e-9);
    assertEquals(100.0, in.initialDeposit(121, 0.1, 2), 1e-9);
    // The inverse of realWorthGeneral(100, 0.01, 1, 365, 0.02, 365): 99.0196 * 1.02 / 1.01
    assertEquals(100.0, in.initialWorth(99.01960784313725, 0.01, 365, 0.02, 365, 1), 1e-9);
    // 1000 * 0.9^2 = 810, and with rates 0.1 then 0.2, 1000 * 0.9 * 0.8 = 720.
    assertEquals(810.0, in.depreciation(0.1, 1000, 2), 1e-9);
    assertEquals(720.0, in.depreciation(new double[] {0.1, 0.2}, 1000), 1e-9);
    assertEquals(0.1, in.depreciationRate(1000, 810, 2), 1e-12);
    // 100 * e^(0.05 * 2) = 110.517092, and the next assertion inverts it to 100.
    assertEquals(110.517092, in.continuouslyCompounded(100, 0.05, 2), 1e-6);
    assertEquals(100.0, in.initialInvestment(110.51709180756477, 0.05, 2), 1e-9);
  }
}
