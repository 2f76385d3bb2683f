/*
 * Checks the arithmetic and geometric series sums of Developer, including infinite series whose
 * ratio is not below one.
 */
package syvodex.lib.finance.interest;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeveloperTest {

  private final Developer dev = new Developer();

  // 1+3+5, 1+2+4, 3+3+3+3, 1+1/2+1/4+...
  @Test
  public void seriesSums() throws Exception {
    assertEquals(9.0, dev.sumArithmeticSeries(1, 2, 3), 1e-12);
    assertEquals(7.0, dev.sumFiniteGeometricSeries(1, 2, 3), 1e-12);
    assertEquals(12.0, dev.sumFiniteGeometricSeries(3, 1, 4), 1e-12);
    assertEquals(2.0, dev.sumInfiniteGeometricSeries(1, 0.5), 1e-12);
  }

  @Test
  public void infiniteSeriesThatDiverges() throws Exception {
    assertEquals(Double.POSITIVE_INFINITY, dev.sumInfiniteGeometricSeries(1, 1), 0);
    // JUnit's assertEquals for doubles treats NaN as equal to NaN, so this passes only when the
    // result is NaN.
    assertEquals(Double.NaN, dev.sumInfiniteGeometricSeries(1, -2), 0);
    assertEquals(0.0, dev.sumInfiniteGeometricSeries(0, 2), 0);
  }
}
