/*
 * Checks the forward rate, the value of a forward rate agreement and the settlement in
 * ForwardRates, each by years and by dates on a 365-day calendar.
 */
package syvodex.lib.finance.bonds;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

import syvodex.lib.calendar.BusinessCalendar;

public class ForwardRatesTest {

  private final ForwardRates fr = new ForwardRates();
  private final BusinessCalendar cal = new BusinessCalendar();

  private static Date date(int y, int m, int d) { return new GregorianCalendar(y, m - 1, d).getTime(); }

  // 0.04 for one year and 0.05 for two give (0.10 - 0.04)/1 = 0.06.
  @Test
  public void forwardRateAgreementAndSettlement() throws Exception {
    assertEquals(0.06, fr.forwardRate(0.04, 0.05, 1, 2), 1e-12);
    // This matches 1,000,000 × (0.05 - 0.04) × (1.0 - 0.5) discounted at 0.04 over 1.0 years. The
    // date form below, at 1 and 2 years, gives 10000 discounted over 2.
    assertEquals(5000 * Math.exp(-0.04), fr.forwardRateAgreement(1000000, 0.05, 0.5, 1.0, 0.04, 0.04), 1e-6);
    // 0.952381 is 100 × (0.06 - 0.05) × 1 / 1.05.
    assertEquals(0.952381, fr.settlement(100, 0.06, 0, 1, 0.05), 1e-6);
    Date v = date(2021, 1, 1), one = date(2022, 1, 1), two = date(2023, 1, 1);
    assertEquals(0.06, fr.forwardRate(0.04, 0.05, v, one, two, cal), 1e-12);
    assertEquals(10000 * Math.exp(-0.08), fr.forwardRateAgreement(1000000, 0.05, v, one, two, 0.04, 0.04, cal), 1e-6);
    assertEquals(0.952381, fr.settlement(100, 0.06, v, one, two, 0.05, cal), 1e-6);
  }
}
