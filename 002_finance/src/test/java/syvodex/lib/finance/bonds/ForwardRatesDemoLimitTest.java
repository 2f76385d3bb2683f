package syvodex.lib.finance.bonds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

// Runs in a JVM of its own, so the 150 calls of ForwardRates are all here.
public class ForwardRatesDemoLimitTest {

  @Test
  public void call151Throws() throws Exception {
    ForwardRates fr = new ForwardRates();
    for (int i = 1; i < 150; i++) fr.forwardRate(0.04, 0.05, 1, 2);
    assertEquals(0.06, new ForwardRates().forwardRate(0.04, 0.05, 1, 2), 1e-12);
    try {
      fr.forwardRate(0.04, 0.05, 1, 2);
      fail("call 151 must throw");
    } catch (ForwardRatesDemoException expected) {
    }
  }
}
