/*
 * Checks DurationConvexity: price, duration and convexity under continuous discounting, the
 * price-change approximations, and portfolio weights, portfolio duration and the hedge ratio.
 */
package syvodex.lib.finance.bonds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

import syvodex.lib.calendar.BusinessCalendar;

public class DurationConvexityTest {

  private final DurationConvexity dc = new DurationConvexity();
  private final BusinessCalendar cal = new BusinessCalendar();
  /**
   * An empty array means no coupons, so only the face value is left.
   */
  private final double[] none = {};

  private static Date date(int y, int m, int d) { return new GregorianCalendar(y, m - 1, d).getTime(); }

  // Face 100 at yield 0.1 over one year is 100*e^-0.1; a zero-coupon bond's duration is its maturity.
  @Test
  public void priceAndDuration() throws Exception {
    assertEquals(90.483742, dc.priceOfBond(0.1, none, none, 100, 1), 1e-6);
    assertEquals(3.0, dc.duration(0.1, none, none, 100, 3), 1e-12);
    Date start = date(2021, 1, 1), oneYear = date(2022, 1, 1);
    assertEquals(90.483742 + 5 * Math.exp(-0.1), dc.priceOfBond(0.1, new double[] {5}, start, new Date[] {oneYear}, 100, oneYear, cal), 1e-6);
    // The coupon and the face both fall at one year, so the duration is exactly 1.
    assertEquals(1.0, dc.duration(0.1, new double[] {5}, start, new Date[] {oneYear}, 100, oneYear, cal), 1e-12);
  }

  // A zero-coupon bond's convexity is its maturity squared.
  @Test
  public void convexityCountsTheFaceValue() throws Exception {
    assertEquals(9.0, dc.convexity(0.1, none, none, 100, 3), 1e-12);
    assertEquals(9.0, dc.convexity(0.1, none, date(2021, 1, 1), new Date[0], 100, date(2024, 1, 1), cal), 1e-12);
  }

  // A rise in yield lowers the price: -(0.3*2 + 0.7*6) * 0.01.
  @Test
  public void portfolioPriceChangeIsNegated() throws Exception {
    assertEquals(-0.048, dc.percentagePriceChange(0.01, new double[] {2, 6}, new double[] {30, 70}), 1e-12);
  }

  @Test
  public void priceChangesAndPortfolios() throws Exception {
    // This is -4 × 0.01. With 0.1 added the change is -4 × 0.005 / 1.1, and with the extra 2 it is
    // -4 × 0.005 / (1 + 0.1/2).
    assertEquals(-0.04, dc.percentagePriceChange(0.01, 4), 1e-12);
    assertEquals(-0.018182, dc.percentagePriceChange(0.005, 0.1, 4), 1e-6);
    assertEquals(-0.019048, dc.percentagePriceChange(0.005, 0.1, 2, 4), 1e-6);
    // The weights are each value over the total of 100. The duration is 0.3 × 2 + 0.7 × 6 = 4.8,
    // whether it is computed from the weights or from the values.
    assertArrayEquals(new double[] {0.3, 0.7}, dc.weightOfBonds(new double[] {30, 70}), 1e-12);
    assertEquals(4.8, dc.durationOfPortfolio(new double[] {2, 6}, new double[] {0.3, 0.7}), 1e-12);
    assertEquals(4.8, dc.durationOfPortfolioValue(new double[] {2, 6}, new double[] {30, 70}), 1e-12);
    // This is -4 × 0.01 plus 20 × 0.01² / 2, that is -0.04 + 0.001.
    assertEquals(-0.039, dc.bondPriceChange(4, 20, 0.01), 1e-12);
    // 6250 is 5 × 1,000,000 / (8 × 100).
    assertEquals(6250, dc.durationHedgeRatio(8, 100, 5, 1000000), 1e-9);
  }
}
