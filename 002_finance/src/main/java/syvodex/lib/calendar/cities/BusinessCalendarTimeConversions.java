package syvodex.lib.calendar.cities;

import java.util.Calendar;
import java.util.Date;

import syvodex.lib.calendar.BusinessCalendar;

/**
 * Turns dates into years with a BusinessCalendar, for the date forms of the bond classes.
 */
public class BusinessCalendarTimeConversions {

  /** The calendar's years from start to end, negative when end comes first. */
  public static double yearsBetweenAsDouble(Date start, Date end, BusinessCalendar cal) {
    return cal.yearsBetween(start, end);
  }

  /** The whole years from start to end. */
  public static int yearsBetweenAsInteger(Date start, Date end, BusinessCalendar cal) {
    return (int) yearsBetweenAsDouble(start, end, cal);
  }

  /** The years from start to each of the dates. */
  public static double[] yearsBetweenAsDoubleArray(Date start, Date[] dates, BusinessCalendar cal) {
    double[] years = new double[dates.length];
    for (int i = 0; i < dates.length; i++)
      years[i] = yearsBetweenAsDouble(start, dates[i], cal);
    return years;
  }

  /**
   * Interest accrued since the last coupon date (the issue date when lastCoupon is null) up to
   * settlement: couponRate times the year fraction under the convention "ACT/360", "ACT/365" or
   * "30/360".
   */
  public static double accruedInterest(double couponRate, Date issued, Date settlement,
                                       Date lastCoupon, Date[] couponDate, Date maturity,
                                       double[] cashFlow, String convention) {
    Date from = (lastCoupon == null) ? issued : lastCoupon;
    double years;
    if ("ACT/360".equals(convention))
      years = new BusinessCalendar(360).yearsBetween(from, settlement);
    else if ("ACT/365".equals(convention))
      years = new BusinessCalendar(365).yearsBetween(from, settlement);
    else if ("30/360".equals(convention))
      years = days30360(from, settlement) / 360.0;
    else
      throw new IllegalArgumentException("Unknown day count convention: " + convention);
    return couponRate * years;
  }

  /** Days from start to end counting each month as 30 days (the 30/360 bond basis). */
  private static int days30360(Date start, Date end) {
    Calendar s = Calendar.getInstance();
    s.setTime(start);
    Calendar e = Calendar.getInstance();
    e.setTime(end);
    int d1 = Math.min(s.get(Calendar.DAY_OF_MONTH), 30);
    int d2 = e.get(Calendar.DAY_OF_MONTH);
    if (d1 == 30) d2 = Math.min(d2, 30);
    return 360 * (e.get(Calendar.YEAR) - s.get(Calendar.YEAR))
        + 30 * (e.get(Calendar.MONTH) - s.get(Calendar.MONTH)) + d2 - d1;
  }

}
