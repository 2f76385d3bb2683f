/*
 * Checks annuity-certain factors at 10% over two periods, in arrears and in advance, plus a
 * continuous series that either gives a value or throws InterestException.
 */
package syvodex.lib.finance.interest;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ValueOfAnnuityCertainTest {

  private final ValueOfAnnuityCertain va = new ValueOfAnnuityCertain();

  // (1.1^2 - 1)/0.1 = 2.1, and 1.1 * 2.1 in advance.
  @Test
  public void annuityValues() throws Exception {
    assertEquals(2.1, va.accumulatedSeriesOfPayments(0.1, 2), 1e-12);
    assertEquals(2.31, va.accumulatedSeriesOfPaymentsInAdvance(0.1, 2), 1e-12);
    // (1 - 1.1^-2)/0.1, and 1.1 times that in advance.
    assertEquals(1.735537, va.paymentsOfOnePerInterval(0.1, 2), 1e-6);
    // 1.735537 * 1.1 = 1.909091.
    assertEquals(1.909091, va.paymentsOfOnePerIntervalInAdvance(0.1, 2), 1e-6);
    // 100 / (0.05 - 0.01) = 2500.
    assertEquals(2500, va.continuousSeriesOfPaymentsAtEndOfInterval(0.05, 0.01, 100), 1e-9);
  }

  @Test(expected = InterestException.class)
  public void continuousSeriesDiverges() throws Exception {
    // With both rates equal, the test expects InterestException instead of a value.
    va.continuousSeriesOfPaymentsAtEndOfInterval(0.01, 0.01, 100);
  }
}
