/*
 * Converts yearly rates to other compounding periods, gives the continuous force of interest and
 * the nominal per-period rate, and computes a real return net of inflation. Each public method
 * first calls payUp, which draws on a static counter shared by every instance, and then passes its
 * arguments unchanged to a private nested implementation built in the constructor. That
 * implementation holds no state, so results depend only on the arguments.
 */
package syvodex.lib.finance.interest;

/**
 * This class provides operations related to effective and nominal interest rates.
 *
 */
public class EffectiveAndNominalInterest implements java.io.Serializable {


  // This is the sole constructor for this class.
  public EffectiveAndNominalInterest () {

    this.reference = new EffectiveAndNominalInterestImplementation ();

	}

  public double convertYearlyRate (double yearlyRate, int numer, int denom) throws EffectiveAndNominalInterestDemoException {

    payUp ();

		return this.reference.convertYearlyRate (yearlyRate, numer, denom);

	}
  

  public double realReturn (double nominalRate, double inflationRate, int numer, int denom) throws EffectiveAndNominalInterestDemoException {

    payUp ();

		return this.reference.realReturn (nominalRate, inflationRate, numer, denom);

  }


  public double forceOfInterest (double presentNominalRate) throws EffectiveAndNominalInterestDemoException {

    payUp ();

		return this.reference.forceOfInterest (presentNominalRate);

  }


  public double nominalRateOfInterest (double presentEffectiveRate, int periodsPerYear) throws EffectiveAndNominalInterestDemoException {

    payUp ();

		return this.reference.nominalRateOfInterest (presentEffectiveRate, periodsPerYear);

  }
  

  // This reference object does all the backend work for us. We use an instance
  // of the private nested Implementation class for this.
  private EffectiveAndNominalInterestImplementation reference = null; 

  private static class EffectiveAndNominalInterestImplementation implements java.io.Serializable {

    public double convertYearlyRate (final double yearlyRate, final int numerator, final int denominator) {
      
      // Rate 0.21 with numerator 1 and denominator 2 gives 1.21^0.5*2 - 2 = 0.2. The cast to
      // double keeps 1/2 from truncating to 0. A zero denominator yields NaN.
      return Math.pow (1.0 + yearlyRate, (double)numerator / denominator) * denominator - denominator;

    }


    public double realReturn (final double nominalRate, final double inflationRate, final int numerator, final int denominator) {
      
      // Multiplies the denominator by the compounded nominal factor over the inflation factor,
      // then subtracts the denominator. Nominal 0.2 with numerator 2, inflation 0.1 and
      // denominator 1 gives 1.1^2/1.1 - 1 = 0.1.
      return Math.pow (1.0 + nominalRate / numerator, (double)numerator / denominator) * denominator / Math.pow (1.0 + inflationRate, 1.0 / denominator) - denominator;

    }


    public double forceOfInterest (final double presentNominalRate) {
      
      // Rate 0.1 gives ln 1.1, about 0.0953. A rate of -1 gives negative infinity, and any rate
      // below -1 gives NaN.
      return Math.log (1.0d + presentNominalRate);
      
    }


    /**
     * Gives the same result as convertYearlyRate with numerator 1 and periodsPerYear as the
     * denominator.
     */
    public double nominalRateOfInterest (final double presentEffectiveRate, final int periodsPerYear) {
      
      // Rate 0.21 with 2 periods a year gives (1.1 - 1)*2 = 0.2. Zero periods give NaN.
      return (Math.pow (1.0 + presentEffectiveRate, 1.0 / periodsPerYear) - 1.0) * periodsPerYear;
      
    }


  }// class EffectiveAndNominalInterestImplementation


  /**
   * Because this is static, one pool of 200 calls is shared by every instance.
   */
  private static int creditsLeft = 200;

  /**
   * The zero check runs before the decrement, so the counter never goes below zero. The call after
   * the 200th throws before any computation runs.
   */
  private void payUp () throws EffectiveAndNominalInterestDemoException {

    if (EffectiveAndNominalInterest.creditsLeft == 0) {

      throw new EffectiveAndNominalInterestDemoException ("The demo version of the `EffectiveAndNominalInterest' class became unavailable after 200 method invocations. If you wish to pick up where you left off please restart this Virtual Machine instance.");

    }

    EffectiveAndNominalInterest.creditsLeft--;

  }


}// class EffectiveAndNominalInterest
