/*
 * Values level annuities of one per interval: accumulated and present values, with payments in
 * arrears or in advance. It also values a continuous payment stream discounted by forces of
 * interest and mortality. Each public method spends one credit via payUp, a static counter shared
 * by all instances that throws ValueOfAnnuityCertainDemoException at zero. It then forwards to a
 * stateless private nested implementation. The in-advance variants reuse the arrears results,
 * multiplied by one plus the rate.
 */
package syvodex.lib.finance.interest;

/**
 * This class provide operations related to value of annuity.
 *
 */
public class ValueOfAnnuityCertain implements java.io.Serializable {


  // This is the sole constructor for this class.
  public ValueOfAnnuityCertain () {

    this.reference = new ValueOfAnnuityCertainImplementation ();

	}

  public double accumulatedSeriesOfPayments (double presentNominalRate, int intervals) throws ValueOfAnnuityCertainDemoException {

    payUp ();

		return this.reference.accumulatedSeriesOfPayments (presentNominalRate, intervals);

	}

  public double accumulatedSeriesOfPaymentsInAdvance (double presentNominalRate, int intervals) throws ValueOfAnnuityCertainDemoException {

    payUp ();

		return this.reference.accumulatedSeriesOfPaymentsInAdvance (presentNominalRate, intervals);

	}

  public double paymentsOfOnePerInterval (double presentNominalRate, int intervals) throws ValueOfAnnuityCertainDemoException {

    payUp ();

		return this.reference.paymentsOfOnePerInterval (presentNominalRate, intervals);

	}

  public double paymentsOfOnePerIntervalInAdvance (double presentNominalRate, int intervals) throws ValueOfAnnuityCertainDemoException {

    payUp ();

		return this.reference.paymentsOfOnePerIntervalInAdvance (presentNominalRate, intervals);

	}

  /**
   * The credit is spent before the divergence check, so a call that then throws InterestException
   * still uses one.
   */
  public double continuousSeriesOfPaymentsAtEndOfInterval (double forceOfInterest, double forceOfMortality, double paymentRate) throws InterestException, ValueOfAnnuityCertainDemoException {

    payUp ();

		return this.reference.continuousSeriesOfPaymentsAtEndOfInterval (forceOfInterest, forceOfMortality, paymentRate);

  }

  // This reference object does all the backend work for us. We use an instance
  // of the private nested Implementation class for this.
  private ValueOfAnnuityCertainImplementation reference = null; 

  private static class ValueOfAnnuityCertainImplementation implements java.io.Serializable {

    public double accumulatedSeriesOfPayments (final double presentNominalRate, final int intervals) {
      
      // Rate 0.1 over 2 intervals gives (1.21 - 1)/0.1 = 2.1. A rate of 0 gives 0/0, which is NaN.
      return (Math.pow (1.0 + presentNominalRate, intervals) - 1.0) / presentNominalRate;

    }

    public double accumulatedSeriesOfPaymentsInAdvance (final double presentNominalRate, final int intervals) {
      
      // Each payment earns one more interval of interest, so rate 0.1 over 2 intervals gives
      // 2.1*1.1 = 2.31.
      return (1.0 + presentNominalRate) * accumulatedSeriesOfPayments (presentNominalRate, intervals);

    }

    public double paymentsOfOnePerInterval (final double presentNominalRate, final int intervals) {
      
      // Rate 0.1 over 2 intervals gives (1 - 1/1.21)/0.1 = 1.7355. A rate of 0 gives 0/0, which is NaN.
      return (1.0 - Math.pow (1.0 + presentNominalRate, -intervals)) / presentNominalRate;

    }

    public double paymentsOfOnePerIntervalInAdvance (final double presentNominalRate, final int intervals) {
      
      // Rate 0.1 over 2 intervals gives 1.7355*1.1, about 1.9091.
      return paymentsOfOnePerInterval (presentNominalRate, intervals) * (1.0 + presentNominalRate);

    }

    public double continuousSeriesOfPaymentsAtEndOfInterval (final double forceOfInterest, final double forceOfMortality, final double paymentRate) throws InterestException {
      
      // Equal forces are rejected as well, which keeps the divisor below strictly positive.
      if (forceOfInterest <= forceOfMortality) {

        throw new InterestException ("For this value of the ratio the series of payments diverges.");

      } else {

        // Force of interest 0.05, mortality 0.01 and payment rate 2 give 2/0.04 = 50.
        return paymentRate / (forceOfInterest - forceOfMortality);

      }

    }

  }// class ValueOfAnnuityCertainImplementation


  /**
   * Because this is static, 250 calls are shared by every instance, and payUp checks for zero
   * before decrementing.
   */
  private static int creditsLeft = 250;

  private void payUp () throws ValueOfAnnuityCertainDemoException {

    if (ValueOfAnnuityCertain.creditsLeft == 0) {

      throw new ValueOfAnnuityCertainDemoException ("The demo version of the `ValueOfAnnuityCertain' class became unavailable after 250 method invocations. If you wish to pick up where you left off please restart this Virtual Machine instance.");

    }

    ValueOfAnnuityCertain.creditsLeft--;

  }


}// class ValueOfAnnuityCertain
