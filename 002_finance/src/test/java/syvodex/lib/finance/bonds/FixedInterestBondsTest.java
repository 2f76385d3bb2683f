/*
 * Checks FixedInterestBonds: the redemption yields and holding-period return, their date forms
 * that count whole years, the cases with no solution, and the closed-form yields and prices.
 */
package syvodex.lib.finance.bonds;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

import syvodex.lib.calendar.BusinessCalendar;

public class FixedInterestBondsTest {

  private final FixedInterestBonds bonds = new FixedInterestBonds();
  private final BusinessCalendar cal = new BusinessCalendar();

  private static Date date(int y, int m, int d) { return new GregorianCalendar(y, m - 1, d).getTime(); }

  // Expected roots found by bisection of the F1..F4 equations at price 95, coupon 5, 5 years.
  @Test
  public void redemptionYieldsByYears() throws Exception {
    assertEquals(0.061776, bonds.grossRedemptionYield(95, 5, 5), 1e-4);
    // The longer form must land on the same root to within 1e-6, a tighter tolerance than the 1e-4
    // used for the others.
    assertEquals(0.0617762, bonds.grossRedemptionYield(95, 5, 5, 2.0, 1e-7), 1e-6);
    assertEquals(0.024447, bonds.netRedemptionYield(95, 5, 0.25, 5), 1e-4);
    assertEquals(0.030888, bonds.holdingPeriodReturn(95, 5, 100, 5), 1e-4);
    assertEquals(0.025206, bonds.grossRedemptionYield(95, 5, 0.03, 5, 1.0), 1e-4);
  }

  // 2020-01-01 to 2025-01-03 is 5.01 years of 365 days, so 5 whole years.
  @Test
  public void dateFormsUseWholeYears() throws Exception {
    // 2020 is a leap year, so the span is 1828 days, and 1828 / 365 = 5.008 truncates to 5.
    Date from = date(2020, 1, 1), to = date(2025, 1, 3);
    assertEquals(bonds.grossRedemptionYield(95, 5, 5), bonds.grossRedemptionYield(95, 5, from, to, cal), 0);
    assertEquals(bonds.netRedemptionYield(95, 5, 0.25, 5), bonds.netRedemptionYield(95, 5, 0.25, from, to, cal), 0);
    assertEquals(bonds.holdingPeriodReturn(95, 5, 100, 5), bonds.holdingPeriodReturn(95, 5, 100, from, to, cal), 0);
    assertEquals(bonds.grossRedemptionYield(95, 5, 0.03, 5, 1.0, 1.0, 0.0001),
        bonds.grossRedemptionYield(95, 5, 0.03, from, to, date(2021, 1, 1), date(2022, 1, 1), 1.0, 0.0001, cal), 0);
  }

  // The call lies one year ahead of the value date, maturity five whole years.
  @Test
  public void callDateFormAgreesWithYears() throws Exception {
    // 2021-01-01 to 2026-01-01 is 1826 days, or 5.003 years. The call date is 365 days out,
    // exactly 1.0.
    assertEquals(bonds.grossRedemptionYield(95, 5, 0.03, 5, 1.0),
        bonds.grossRedemptionYield(95, 5, 0.03, date(2021, 1, 1), date(2026, 1, 1), date(2022, 1, 1), cal), 0);
  }

  @Test(expected = NoSolutionException.class)
  public void noFullYearHasNoYield() throws Exception {
    // A term of zero years is expected to raise NoSolutionException rather than return a value.
    bonds.grossRedemptionYield(95, 5, 0);
  }

  // At price 200 the 5% coupons and 100 at maturity need a negative yield, below the search bracket.
  @Test(expected = NoSolutionException.class)
  public void yieldOutsideTheBracketHasNoSolution() throws Exception {
    bonds.grossRedemptionYield(200, 5, 5);
  }

  @Test
  public void closedForms() throws Exception {
    // This is 5 / 95 × 100. The net form is 5 × (1 - 0.25) / 95 × 100 = 3.947368.
    assertEquals(5.263158, bonds.grossInterestYield(5, 95), 1e-6);
    assertEquals(3.947368, bonds.netInterestYield(5, 95, 0.25), 1e-6);
    assertEquals(5.0, bonds.grossInterestYieldP(5, 95, 5), 1e-9);
    assertEquals(5.0, bonds.grossInterestYieldS(5, 105, 5), 1e-9);
    assertEquals(4.0, bonds.netInterestYieldP(5, 95, 5, 0.2), 1e-9);
    assertEquals(4.0, bonds.netInterestYieldS(5, 105, 5, 0.2), 1e-9);
    // 0.063158 equals (5 + (100 - 95) / 5) / 95 = 6 / 95. In the date form, 2021-01-01 to
    // 2025-12-31 is 1825 days, exactly 5.0 years, because the leap day of 2024 makes up for the
    // missing last day.
    assertEquals(0.063158, bonds.simpleYieldToMaturity(95, 5, 5.0), 1e-6);
    assertEquals(0.063158, bonds.simpleYieldToMaturity(95, 5, date(2021, 1, 1), date(2025, 12, 31), cal), 1e-6);
    // This is the sum of 1.05^-1, 1.05^-2 and 1.05^-3, that is 0.952381 + 0.907029 + 0.863838.
    assertEquals(2.723248, bonds.seriesOfPayments(0.05, 3), 1e-6);
    assertEquals(100.0, bonds.currentPrice(6, 0.03, 1), 1e-9);
    // The two dates are one 365-day year apart, the same 1 as in the year form.
    assertEquals(100.0, bonds.currentPrice(6, 0.03, date(2021, 1, 1), date(2022, 1, 1), cal), 1e-9);
  }
}
