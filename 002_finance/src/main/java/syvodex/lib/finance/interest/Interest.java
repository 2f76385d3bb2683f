/*
 * Computes one-period growth, compounding and discounting, inflation-adjusted worth and return,
 * rate averages, depreciation and continuous compounding. Every public method spends one credit
 * through payUp, which decrements a static counter shared by all instances and throws
 * InterestDemoException at zero. It then forwards its arguments unchanged to a stateless private
 * nested implementation created in the constructor. The realWorth and realReturn families differ
 * only in the day-count divisor of the inflation exponent: 360 for Europe, 365 for UkJapan, and a
 * caller-given annualYearLength for General.
 */
package syvodex.lib.finance.interest;

/**
 * This class provides operations related to interest rates.
 *
 */
public class Interest implements java.io.Serializable {


  // This is the sole constructor for this class.
  public Interest () {

    this.reference = new InterestImplementation ();

	}
  

  public double depositAfterOnePeriod (double principal, double interestRate) throws InterestDemoException {

    payUp ();

		return this.reference.depositAfterOnePeriod (principal, interestRate);

	}


  public double realWorth (double depositReturn, double interestRate, double inflationRate) throws InterestDemoException {

    payUp ();

		return this.reference.realWorth (depositReturn, interestRate, inflationRate);

	}


  public double realReturn (double nominalRate, double inflationRate) throws InterestDemoException {

    payUp ();

		return this.reference.realReturn (nominalRate, inflationRate);

  }


  public double averageInflation (double[] inflationRates) throws InterestDemoException {

    payUp ();

		return this.reference.averageInflation (inflationRates);

  }


  public double averageInterest (double[] interestRates) throws InterestDemoException {

    payUp ();

		return this.reference.averageInterest (interestRates);

  }
 
  
  public double accumulatedValue  (double principal, int years, double interestRate) throws InterestDemoException {

    payUp ();

		return this.reference.accumulatedValue (principal, years, interestRate);


  }
 

  public double initialDeposit  (double futureValue, double interestRate, double margin) throws InterestDemoException {

    payUp ();

		return this.reference.initialDeposit (futureValue, interestRate, margin);


  }


  public double realWorthEurope (double initialDeposit, double interestRate, int daysInActualPeriod, double averageInflation, double daysPerYear) throws InterestDemoException {

    payUp ();

		return this.reference.realWorthEurope (initialDeposit, interestRate, daysInActualPeriod, averageInflation, daysPerYear);


  }


  public double realWorthUkJapan (double initialDeposit, double interestRate, int daysInActualPeriod, double averageInflation, double daysPerYear) throws InterestDemoException {

    payUp ();

		return this.reference.realWorthUkJapan (initialDeposit, interestRate, daysInActualPeriod, averageInflation, daysPerYear);

  }


  public double realWorthGeneral (double initialDeposit, double interestRate, int daysInActualPeriod, int annualYearLength, double averageInflation, double daysPerYear) throws InterestDemoException {

    payUp ();

		return this.reference.realWorthGeneral (initialDeposit, interestRate,  daysInActualPeriod, annualYearLength, averageInflation, daysPerYear);

  }



  public double initialWorth (double futureWorth, double averageInterest, double annualYearLength, double averageInflation, double daysPerYear, double daysInActualPeriod) throws InterestDemoException {

    payUp ();
    
		return this.reference.initialWorth (futureWorth, averageInterest, annualYearLength, averageInflation, daysPerYear, daysInActualPeriod);

  }



  public double realReturnUkJapan (double interestRate, double averageInflation, int daysInActualPeriod, int daysPerYear) throws InterestDemoException {

    payUp ();

		return this.reference.realReturnUkJapan (interestRate, averageInflation, daysInActualPeriod, daysPerYear);

  } 


  public double realReturnEurope (double interestRate, double averageInflation, int daysInActualPeriod, int daysPerYear) throws InterestDemoException {

    payUp ();

		return this.reference.realReturnEurope (interestRate, averageInflation, daysInActualPeriod, daysPerYear);

  } 


  public double realReturnGeneral (double interestRate, double averageInflation, int annualYearLength, double daysInActualPeriod, double daysPerYear) throws InterestDemoException {

    payUp ();

		return this.reference.realReturnGeneral (interestRate, averageInflation, annualYearLength, daysInActualPeriod, daysPerYear);

  } 

  
  public double depreciation (double depreciationRate, double initialValue, int years) throws InterestDemoException {

    payUp ();

		return this.reference.depreciation (depreciationRate, initialValue, years);

  } 

  
  public double depreciation (double[] depreciationRates, double initialValue) throws InterestDemoException {

    payUp ();

		return this.reference.depreciation (depreciationRates, initialValue);

  } 

  
  public double depreciationRate (double initialValue, double finalValue, int years) throws InterestDemoException {

    payUp ();

		return this.reference.depreciationRate (initialValue, finalValue, years);

  } 


  public double continuouslyCompounded (double principal, double interestRate, double timeYears) throws InterestDemoException {

    payUp ();

		return this.reference.continuouslyCompounded (principal, interestRate, timeYears);

  } 


  public double initialInvestment (double futureValue, double interestRate, double timePeriods) throws InterestDemoException {

    payUp ();

		return this.reference.initialInvestment (futureValue, interestRate, timePeriods);

  } 


  // This reference object does all the backend work for us. We use an instance
  // of the private nested Implementation class for this.
  private InterestImplementation reference = null; 

  private static class InterestImplementation implements java.io.Serializable {

    public double depositAfterOnePeriod (final double principal, final double interestRate) {
      
      // Principal 100 at rate 0.05 gives 105.
      return principal * (1.0 + interestRate);

    }

    public double realWorth (final double depositReturn, final double interestRate, final double inflationRate) {
      
      // Grows the return by one period's interest and then deflates it by one period's inflation.
      // For example, 100 at 0.05 interest and 0.02 inflation gives 105/1.02, about 102.94.
      return depositReturn * (1.0 + interestRate) / (1.0 + inflationRate);

    }

    public double realReturn (final double nominalRate, final double inflationRate) {
      
      // This gives the exact real rate, not the plain difference. Nominal 0.05 and inflation 0.02
      // give 0.03/1.02, about 0.0294. An inflation of -1 divides by zero.
      return (nominalRate - inflationRate) / (1.0 + inflationRate);

    }

    public double averageInflation (final double[] inflationRates) {
      
      double sum = 0.0;

      for (int i = 0; i < inflationRates.length; i++) {

        sum += inflationRates[i];

      }

      // Arithmetic mean, so {0.02, 0.04} gives 0.03. An empty array gives 0/0, which is NaN, and a
      // null array throws NullPointerException when its length is read.
      return sum / inflationRates.length;
      
    }

    public double averageInterest (final double[] interestRates) {
      
      double sum = 0.0;

      for (int i = 0; i < interestRates.length; i++) {

        sum += interestRates[i];

      }

      // Same arithmetic mean as averageInflation, with the same NaN result for an empty array.
      return sum / interestRates.length;

    }

    public double accumulatedValue  (final double principal, final int years, final double interestRate) {
    
      // 100 at 0.1 for 2 years gives 121. Negative years discount instead of compounding.
      return principal * Math.pow (1 + interestRate, years);

    }

    public double initialDeposit (final double futureValue, final double interestRate, final double margin) {

        // Inverse of accumulatedValue, with a fractional exponent allowed: 121 at 0.1 with margin
        // 2 gives 100.
        return futureValue / Math.pow (1 + interestRate, margin);

    }

    public double realWorthEurope (final double initialDeposit, final double interestRate, final int daysInActualPeriod, final double averageInflation, final double daysPerYear) {
      
      // Compounds interest once for each day of the period, but inflation over
      // daysInActualPeriod*daysPerYear/360 periods. With daysPerYear 360 and one day, 100 at 0.01
      // interest and 0.02 inflation gives 101/1.02, about 99.02.
      return initialDeposit * Math.pow (1 + interestRate, daysInActualPeriod) / Math.pow (1 + averageInflation, daysInActualPeriod * daysPerYear / 360.0);

    }


    public double realWorthUkJapan (final double initialDeposit, final double interestRate, final int daysInActualPeriod, final double averageInflation, final double daysPerYear) {

      // Same as realWorthEurope except that the divisor is 365, so with daysPerYear 365 the same
      // inputs again give about 99.02.
      return initialDeposit * Math.pow (1 + interestRate, daysInActualPeriod) / Math.pow (1 + averageInflation, daysInActualPeriod * daysPerYear / 365.0);

    }

    public double realWorthGeneral (final double initialDeposit, final double interestRate, final int daysInActualPeriod, final int annualYearLength, final double averageInflation, final double daysPerYear) {

      // The product daysInActualPeriod * daysPerYear is already a double, so dividing by the int
      // annualYearLength does not truncate.
      return initialDeposit * Math.pow (1 + interestRate, daysInActualPeriod) / Math.pow (1 + averageInflation, daysInActualPeriod * daysPerYear / annualYearLength);

    }


    /**
     * The parameter order differs from realWorthGeneral: daysInActualPeriod comes last here, and
     * annualYearLength is a double.
     */
    public double initialWorth (final double futureWorth, final double averageInterest, final double annualYearLength, final double averageInflation, final double daysPerYear, final double daysInActualPeriod) {

        // The inverse of realWorthGeneral: 99.0196 at interest 0.01 and inflation 0.02 over 1 period,
        // with 365 days per year of 365, gives back 100.
        return futureWorth * Math.pow (1 + averageInflation, daysInActualPeriod * daysPerYear / annualYearLength) / Math.pow (1 + averageInterest, daysInActualPeriod);

    }


    public double realReturnUkJapan (final double interestRate, final double averageInflation, final int daysInActualPeriod, final int daysPerYear) {

      // Rate 0.01, inflation 0.02, one day and daysPerYear 365 give 1.01/1.02 - 1, about -0.0098.
      // The int product is divided by 365.0, so any fractional part is kept.
      return Math.pow (1 + interestRate, daysInActualPeriod) / Math.pow (1 + averageInflation, daysPerYear * daysInActualPeriod / 365.0) - 1;

    }


    public double realReturnEurope (final double interestRate, final double averageInflation, final int daysInActualPeriod, final int daysPerYear) {

      // Divides by 360 instead of 365. With daysPerYear 360 and the same rates it also gives about
      // -0.0098.
      return Math.pow (1 + interestRate, daysInActualPeriod) / Math.pow (1 + averageInflation, daysPerYear * daysInActualPeriod / 360.0) - 1;

    }


    public double realReturnGeneral (final double interestRate, final double averageInflation, final int annualYearLength, final double daysInActualPeriod, final double daysPerYear) {

      // For a whole number of days this equals realWorthGeneral with an initial deposit of 1,
      // minus 1, because the arguments play the same roles.
      return Math.pow (1 + interestRate, daysInActualPeriod) / Math.pow (1 + averageInflation, daysPerYear * daysInActualPeriod / annualYearLength) - 1;

    }

    
    public double depreciation (double depreciationRate, double initialValue, int years) {

      // Declining balance: rate 0.2 on 1000 over 2 years gives 1000*0.8^2 = 640.
      return initialValue * Math.pow (1.0 - depreciationRate, years);

    } 

    
    public double depreciation (double[] depreciationRates, double initialValue) {

      // Here we store iteration result.
      double res = initialValue;

      // Applies one rate per array entry, so {0.2, 0.1} on 1000 gives 1000*0.8*0.9 = 720. An empty
      // array returns initialValue unchanged.
      for (int i = 0; i < depreciationRates.length; i++) {

        // All the depreciations for consecutive years is expected to be included.
        res *= 1.0 - depreciationRates[i];

      }

      return res;

    } 


    public double depreciationRate (final double initialValue, final double finalValue, final int years) {

      // Inverse of the fixed-rate depreciation: 1000 falling to 640 over 2 years gives 1 -
      // 0.64^0.5 = 0.2.
      return 1.0 - Math.pow (finalValue / initialValue, 1.0 / years);
        
    } 

  
    public double continuouslyCompounded (final double principal, final double interestRate, final double timeYears) {

      // Math.exp(1.0) raised to rate times time equals e^(rt). For example, 100 at 0.05 for 2
      // years gives 100*e^0.1, about 110.52.
      return  principal * Math.pow (Math.exp (1.0), timeYears * interestRate);

    } 


    public double initialInvestment (final double futureValue, final double interestRate, final double timePeriods) {

      // Inverse of continuouslyCompounded: about 110.52 at 0.05 over 2 periods gives back about
      // 100.
      return  futureValue / Math.pow (Math.exp (1.0), interestRate * timePeriods);

    } 
    
  }// class InterestImplementation
  

  /**
   * Because this is static, the 950 calls are shared by every Interest instance. Each public
   * method spends one, even when its result is NaN.
   */
  private static int creditsLeft = 950;

  /**
   * The counter is tested before it is decremented, so it stops at zero and call 951 throws before
   * computing.
   */
  private void payUp () throws InterestDemoException {

    if (Interest.creditsLeft == 0) {

      throw new InterestDemoException ("The demo version of the `Interest' class became unavailable after 950 method invocations. If you wish to pick up where you left off please restart this Virtual Machine instance.");

    }

    Interest.creditsLeft--;

  }

}// class Interest
