/*
 * Checks three things in CalculatingZeroRates, each by years and by dates: the zero rate from a
 * zero-coupon bond, the bootstrap from one coupon bond, and curve interpolation with clamping.
 */
package syvodex.lib.finance.bonds;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

import syvodex.lib.calendar.BusinessCalendar;

public class CalculatingZeroRatesTest {

  private final CalculatingZeroRates zero = new CalculatingZeroRates();
  private final BusinessCalendar cal = new BusinessCalendar();

  private static Date date(int y, int m, int d) { return new GregorianCalendar(y, m - 1, d).getTime(); }

  // ln(R/B)/T = ln(100/97.5)/0.25.
  @Test
  public void zeroRateFromZeroBondDividesByPrice() throws Exception {
    assertEquals(0.101271, zero.zeroRateFromZeroBond(0.25, 100, 97.5), 1e-6);
    // 2021-01-01 to 2021-04-01 is 90 days, which is 0.25 years on a 360-day calendar, so this call
    // matches the year form above.
    assertEquals(0.101271, zero.zeroRateFromZeroBond(date(2021, 1, 1), date(2021, 4, 1), 100, 97.5, new BusinessCalendar(360)), 1e-6);
  }

  // coupon 5 at 0.5 years discounted at 0.10, so -ln((99 - 4.756147)/105) = 0.108075.
  @Test
  public void bootstrap() throws Exception {
    // 4.756147 is 5e^-0.05, the coupon discounted at 0.10 over half a year.
    assertEquals(0.108075, zero.zeroRateBootstrap(1.0, new double[] {5}, new double[] {0.5}, new double[] {0.10}, 99, 105), 1e-6);
    // 180 and 360 days on a 360-day calendar are the same 0.5 and 1 years.
    assertEquals(0.108075, zero.zeroRateBootstrap(date(2021, 1, 1), date(2021, 12, 27), new double[] {5},
        new Date[] {date(2021, 6, 30)}, new double[] {0.10}, 99, 105, new BusinessCalendar(360)), 1e-6);
  }

  @Test
  public void curveInterpolatesAndClamps() throws Exception {
    double[] rates = {0.05, 0.06};
    assertEquals(0.055, zero.zeroRateCurve(rates, new double[] {1, 2}, 1.5), 1e-12);
    // 0.5 lies before the first maturity and 3 lies after the last, so the end rates come back
    // unchanged rather than extrapolated.
    assertEquals(0.05, zero.zeroRateCurve(rates, new double[] {1, 2}, 0.5), 0);
    assertEquals(0.06, zero.zeroRateCurve(rates, new double[] {1, 2}, 3), 0);
    // The maturity dates are 365 and 730 days out, which is 1 and 2 years, while the target 1.5
    // stays a year count.
    assertEquals(0.055, zero.zeroRateCurve(rates, date(2021, 1, 1), new Date[] {date(2022, 1, 1), date(2023, 1, 1)}, 1.5, cal), 1e-12);
  }

  @Test(expected = IllegalArgumentException.class)
  public void curveNeedsOneRatePerMaturity() throws Exception {
    zero.zeroRateCurve(new double[] {0.05, 0.06}, new double[] {1, 2, 3}, 1.5);
  }
}
