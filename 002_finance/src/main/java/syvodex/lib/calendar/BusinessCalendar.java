package syvodex.lib.calendar;

import java.util.Date;

/**
 * Day count used to turn the time between two dates into years: actual days divided by the
 * calendar's days a year.
 */
public class BusinessCalendar {

  private static final double MILLIS_PER_DAY = 24.0 * 60 * 60 * 1000;

  private final double daysPerYear;

  /** Actual days over a 365-day year. */
  public BusinessCalendar() {
    this(365);
  }

  /** Actual days over a year of daysPerYear days, such as 360. */
  public BusinessCalendar(double daysPerYear) {
    this.daysPerYear = daysPerYear;
  }

  /**
   * Years from start to end, negative when end comes first. Days are rounded to whole days, so a
   * daylight-saving shift leaves no fraction.
   */
  public double yearsBetween(Date start, Date end) {
    return Math.round((end.getTime() - start.getTime()) / MILLIS_PER_DAY) / daysPerYear;
  }

}
