/*
 * Checks the coupon and zero-coupon prices of TreasuryPrice, the yields that invert them and the
 * par yield. It also checks that the date forms agree with the year forms.
 */
package syvodex.lib.finance.bonds;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

import syvodex.lib.calendar.BusinessCalendar;

public class TreasuryPriceTest {

  private final TreasuryPrice tp = new TreasuryPrice();
  private final BusinessCalendar cal = new BusinessCalendar();
  /**
   * Coupons of 5 at 1 and 2 years, shared by several tests.
   */
  private final double[] flows = {5, 5};
  private final double[] times = {1, 2};

  private static Date date(int y, int m, int d) { return new GregorianCalendar(y, m - 1, d).getTime(); }

  // 100e^-0.1 + 5e^-0.05 + 5e^-0.1 = 99.764076.
  @Test
  public void pricesAndYields() throws Exception {
    double price = 99.764076;
    assertEquals(price, tp.priceOfBond(100, 2, 0.05, flows, times, new double[] {0.05, 0.05}), 1e-6);
    // This is 100e^-0.05; the zero yield below inverts it back to 0.05.
    assertEquals(95.122942, tp.zeroTBondPrice(100, 0.05, 1), 1e-6);
    // Feeding the price from above back in recovers the 0.05 it was built with, to within 1e-7.
    assertEquals(0.05, tp.yieldToMaturity(price, 100, 2, times, flows), 1e-7);
    assertEquals(0.05, tp.zeroYieldToMaturity(95.122942, 100, 1), 1e-7);
    // Here the final flow of 105 carries the face value inside the cash flows, with no separate
    // face argument.
    assertEquals(0.05, tp.yieldToMaturityFromPrice(price, new double[] {5, 105}, times), 1e-7);
  }

  // Each cash flow is discounted over its own time, as priceOfBond does.
  @Test
  public void tbondPriceDiscountsToEachCouponDate() throws Exception {
    assertEquals(99.764076, tp.tbondPrice(100, 0.05, 2, flows, times), 1e-6);
    assertEquals(99.764076, tp.tbondPrice(100, 0.05, date(2021, 1, 1), date(2023, 1, 1), flows,
        new Date[] {date(2022, 1, 1), date(2023, 1, 1)}, cal), 1e-6);
  }

  // 100(1 - e^-0.05) over the discount factors, doubled only for semi-annual payments.
  @Test
  public void parYieldDoublesOnlySemiAnnual() throws Exception {
    assertEquals(0.051271, tp.parYield(100, 1, false, 0.05, new double[] {1}, new double[] {0.05}), 1e-6);
    // The expected value is 2 × (1 - e^-0.05) / (e^-0.025 + e^-0.05) = 0.097542 / 1.926539.
    assertEquals(0.050630, tp.parYield(100, 1, true, 0.05, new double[] {0.5, 1}, new double[] {0.05, 0.05}), 1e-6);
    assertEquals(0.051271, tp.parYield(100, date(2021, 1, 1), date(2022, 1, 1), false, 0.05,
        new Date[] {date(2022, 1, 1)}, new double[] {0.05}, cal), 1e-6);
  }

  @Test
  public void dateFormsAgreeWithYears() throws Exception {
    Date s = date(2021, 1, 1), one = date(2022, 1, 1), two = date(2023, 1, 1);
    Date[] dates = {one, two};
    assertEquals(tp.priceOfBond(100, 2, 0.05, flows, times, new double[] {0.05, 0.05}),
        tp.priceOfBond(100, s, two, 0.05, flows, dates, new double[] {0.05, 0.05}, cal), 1e-12);
    // 2021-01-01 to 2023-01-01 is 730 days, exactly 2 years, so each date form here meets its year
    // form to within 1e-12.
    assertEquals(tp.zeroTBondPrice(100, 0.05, 2), tp.zeroTBondPrice(100, 0.05, s, two, cal), 1e-12);
    assertEquals(tp.zeroYieldToMaturity(90, 100, 2), tp.zeroYieldToMaturity(90, 100, s, two, cal), 1e-12);
    assertEquals(tp.yieldToMaturityFromPrice(100, new double[] {5, 105}, times),
        tp.yieldToMaturityFromPrice(100, new double[] {5, 105}, s, dates, cal), 1e-12);
    // The date form redeems the accrued interest: 0.05 over the 73 days from the last coupon.
    Date last = date(2020, 10, 20);
    // 2020-10-20 to 2021-01-01 is 11 + 30 + 31 + 1 = 73 days. The 0.05 passed to the date form is
    // set against 0.05 × 73 / 365 in the year form.
    assertEquals(tp.yieldToMaturity(9, 0.05 * 73 / 365, 2, times, flows),
        tp.yieldToMaturity(9, 0.05, date(2020, 1, 1), s, last, dates, two, flows, cal, "ACT/365"), 1e-12);
  }
}
