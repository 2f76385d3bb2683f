/*
 * Discounts final values to present value and compares a forward contract price with spot under a
 * yearly rate. It also turns start and end values into an annual yield, and deflates a growth
 * factor by inflation. Each public method spends one credit via payUp, a static counter shared by
 * all instances that throws ValueReturnYieldDemoException at zero. It then forwards its arguments
 * to a stateless private nested implementation.
 */
package syvodex.lib.finance.interest;

/**
 * This class provides operations related to present worth (effective,
 * nominal, real) value returns and yield.
 *
 */
public class ValueReturnYield implements java.io.Serializable  {

  // This is the sole constructor for this class.
  public ValueReturnYield () {

    this.reference = new ValueReturnYieldImplementation ();

	}

  public double presentValue (double effectiveYearlyRate, double maturity, double finalValue) throws ValueReturnYieldDemoException {

    payUp ();

		return this.reference.presentValue (effectiveYearlyRate, maturity, finalValue);

	}


  public double presentValue (double contractYearlyRate, double maturity, double finalValue, double zeroCouponYearlyRate, int zeroCouponYearMaturity, int yearCount) throws ValueReturnYieldDemoException {

    payUp ();

		return this.reference.presentValue (contractYearlyRate, maturity, finalValue, zeroCouponYearlyRate, zeroCouponYearMaturity, yearCount);

  }
  

  public double realReturnRepo (double contractPrice, double spotPrice, double yearlyRate, double maturity) throws ValueReturnYieldDemoException {

    payUp ();

		return this.reference.realReturnRepo (contractPrice, spotPrice, yearlyRate, maturity);

  }

  public double yield (double initialValue, double finalValue, int yearCount) throws ValueReturnYieldDemoException {

    payUp ();

		return this.reference.yield (initialValue, finalValue, yearCount);

  }

  public double nominalYield (double eiy, double inflationRate) throws ValueReturnYieldDemoException {

    payUp ();

		return this.reference.nominalYield (eiy, inflationRate);

  }

  // This reference object does all the backend work for us. We use an instance
  // of the private nested Implementation class for this.
  private ValueReturnYieldImplementation reference = null; 

  private static class ValueReturnYieldImplementation implements java.io.Serializable  {

    public double presentValue (final double effectiveYearlyRate, final double maturity, final double finalValue) {
        
      // 1210 at 0.1 over maturity 2 gives 1000, and maturity may be fractional.
      return finalValue / Math.pow (1 + effectiveYearlyRate, maturity);
        
    }
    
    
    public double presentValue (final double contractYearlyRate, final double maturity, final double finalValue, final double zeroCouponYearlyRate, final int zeroCouponYearMaturity, final int yearCount) {
    
      // Grows finalValue at the zero-coupon rate over yearCount*maturity/zeroCouponYearMaturity
      // periods, then discounts it at the contract rate over maturity. With a zero-coupon rate of
      // 0, this reduces to the three-argument presentValue.
      return finalValue * Math.pow (1 + zeroCouponYearlyRate, yearCount * maturity / zeroCouponYearMaturity) / Math.pow (1 + contractYearlyRate, maturity);

    }

    public double realReturnRepo (final double contractPrice, final double spotPrice, final double yearlyRate, final double maturity) {
        
      // Spot 110 against contract 100 gives 0.1 at rate 0. At rate 0.1 over maturity 1 it gives
      // 110/110 - 1 = 0.
      return spotPrice / (Math.pow (1 + yearlyRate, maturity) * contractPrice) - 1;

    }

    public double yield (final double initialValue, final double finalValue, final int yearCount) {

        // 1000 growing to 1210 over 2 years gives 1.21^0.5 - 1 = 0.1.
        return Math.pow (finalValue / initialValue, 1.0 / yearCount) - 1.0;


    }

    public double nominalYield (final double eiy, final double inflationRate) {

        // Subtracts one from eiy, so eiy is taken as a growth factor: 1.05 with inflation 0.02
        // gives 0.05/1.02, about 0.049.
        return (eiy - 1.0) / (1 + inflationRate);

    }

  }// class ValueReturnYieldImplementation


  /**
   * Because this is static, 250 calls are shared by every instance.
   */
  private static int creditsLeft = 250;

  private void payUp () throws ValueReturnYieldDemoException {

    // The check runs before the decrement, so the counter stops at zero and call 251 throws before
    // computing.
    if (ValueReturnYield.creditsLeft == 0) {

      throw new ValueReturnYieldDemoException ("The demo version of the `ValueReturnYield' class became unavailable after 250 method invocations. If you wish to pick up where you left off please restart this Virtual Machine instance.");

    }

    ValueReturnYield.creditsLeft--;

  }


}// class ValueReturnYield
