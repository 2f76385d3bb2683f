/*
 * Prints a gross redemption yield by years and by dates, a one-year bootstrapped zero rate and the
 * duration of a three-year bond, all from the finance library.
 */
import java.util.Date;
import java.util.GregorianCalendar;

import syvodex.lib.calendar.BusinessCalendar;
import syvodex.lib.finance.bonds.CalculatingZeroRates;
import syvodex.lib.finance.bonds.DurationConvexity;
import syvodex.lib.finance.bonds.FixedInterestBonds;

/** A few calls of the finance library, printing what they compute. */
public class BondsExample {

  public static void main(String[] args) throws Exception {
    FixedInterestBonds bonds = new FixedInterestBonds();
    // GregorianCalendar counts months from zero, so 0 is January. The two dates lie five years,
    // 1826 days, apart.
    Date valueDate = new GregorianCalendar(2021, 0, 1).getTime();
    Date maturityDate = new GregorianCalendar(2026, 0, 1).getTime();
    System.out.println("Gross redemption yield, price 95, coupon 5, 5 years: "
        + bonds.grossRedemptionYield(95, 5, 5));
    System.out.println("The same bond from 2021-01-01 to 2026-01-01:         "
        + bonds.grossRedemptionYield(95, 5, valueDate, maturityDate, new BusinessCalendar()));

    // These are the bootstrap test's inputs, so the printed rate is -ln((99 - 5e^-0.05)/105),
    // about 0.108075.
    System.out.println("Zero rate, coupon bond bootstrapped over one year:    "
        + new CalculatingZeroRates().zeroRateBootstrap(1.0, new double[] {5}, new double[] {0.5},
            new double[] {0.10}, 99, 105));

    double[] coupons = {5, 5, 5};
    double[] years = {1, 2, 3};
    System.out.println("Duration of a 3-year 5% bond at a yield of 0.05:      "
        + new DurationConvexity().duration(0.05, coupons, years, 100, 3));
  }
}
