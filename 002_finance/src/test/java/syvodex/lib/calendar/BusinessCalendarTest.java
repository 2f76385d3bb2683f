/*
 * Checks the day-count years of BusinessCalendar and the BusinessCalendarTimeConversions helpers
 * built on it, including rounding to whole days and the three accrued-interest conventions.
 */
package syvodex.lib.calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

import syvodex.lib.calendar.cities.BusinessCalendarTimeConversions;

public class BusinessCalendarTest {

  /**
   * Takes a month counted from 1 and subtracts one, since GregorianCalendar counts months from
   * zero.
   */
  private static Date date(int y, int m, int d) { return new GregorianCalendar(y, m - 1, d).getTime(); }

  @Test
  public void yearsBetweenDates() {
    BusinessCalendar cal = new BusinessCalendar();
    Date start = date(2021, 1, 1);
    assertEquals(1.0, BusinessCalendarTimeConversions.yearsBetweenAsDouble(start, date(2022, 1, 1), cal), 0);
    assertEquals(-1.0, BusinessCalendarTimeConversions.yearsBetweenAsDouble(date(2022, 1, 1), start, cal), 0);
    assertEquals(365.0 / 360, BusinessCalendarTimeConversions.yearsBetweenAsDouble(start, date(2022, 1, 1), new BusinessCalendar(360)), 0);
    // 2021-01-01 to 2022-12-31 is 729 days, or 1.997 years, which the integer form truncates to 1.
    assertEquals(1, BusinessCalendarTimeConversions.yearsBetweenAsInteger(start, date(2022, 12, 31), cal));
    // The 73 days to 2021-03-15 (31 + 28 + 14) give 0.2, and the 730 days to 2023-01-01 give 2.0.
    assertArrayEquals(new double[] {0.2, 2.0}, BusinessCalendarTimeConversions.yearsBetweenAsDoubleArray(start,
        new Date[] {date(2021, 3, 15), date(2023, 1, 1)}, cal), 1e-12);
  }

  @Test
  public void daysAreWhole() {
    // 73 days less an hour, as a daylight-saving shift leaves it, is still 73 days.
    assertEquals(0.2, new BusinessCalendar().yearsBetween(new Date(0), new Date(73 * 86400000L - 3600000L)), 0);
  }

  // From the issue date 2021-01-15 to 2021-07-15: 181 actual days, 180 by 30/360. From the last
  // coupon 2021-05-31 to 2021-07-31: 61 actual days, 60 by 30/360, the 31st counting as the 30th.
  @Test
  public void accruedInterestConventions() {
    Date issued = date(2021, 1, 15), settle = date(2021, 7, 15);
    assertEquals(0.06 * 181 / 360, accrued(issued, null, settle, "ACT/360"), 1e-12);
    assertEquals(0.06 * 181 / 365, accrued(issued, null, settle, "ACT/365"), 1e-12);
    assertEquals(0.06 * 180 / 360, accrued(issued, null, settle, "30/360"), 1e-12);
    assertEquals(0.06 * 60 / 360, accrued(issued, date(2021, 5, 31), date(2021, 7, 31), "30/360"), 1e-12);
  }

  @Test(expected = IllegalArgumentException.class)
  public void unknownConvention() {
    // ACT/ACT is none of the three conventions that accruedInterest names, so the call reaches its
    // throwing branch.
    accrued(date(2021, 1, 1), null, date(2021, 7, 1), "ACT/ACT");
  }

  private static double accrued(Date issued, Date last, Date settle, String convention) {
    // The coupon dates, maturity and cash flows are passed empty or null because accruedInterest
    // reads only the rate, the issue date, the settlement date, the last coupon and the
    // convention.
    return BusinessCalendarTimeConversions.accruedInterest(0.06, issued, settle, last, new Date[0], null, new double[0], convention);
  }
}
