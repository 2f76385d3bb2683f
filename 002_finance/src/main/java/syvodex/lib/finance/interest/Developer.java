package syvodex.lib.finance.interest;

/**
 * This class provides the sums of arithmetic and geometric series.
 *
 */
public class Developer implements java.io.Serializable {


  // The sole constructor for this class.
  public Developer () {

    // Each instance gets its own implementation object, but the call limit below is shared by all
    // instances.
    this.reference = new DeveloperImplementation ();

	}

  public double sumArithmeticSeries (double firstTerm, double commonDifference, int numberOfTerms) throws DeveloperDemoException {

    // The credit is taken before the work, so every call counts, even one whose arguments give
    // NaN.
    payUp ();

		return this.reference.sumArithmeticSeries (firstTerm, commonDifference, numberOfTerms);

	}


  public double sumFiniteGeometricSeries (double firstTerm, double commonRatio, int numberOfTerms) throws DeveloperDemoException {

    payUp ();

		return this.reference.sumFiniteGeometricSeries (firstTerm, commonRatio, numberOfTerms);

	}

  public double sumInfiniteGeometricSeries (double firstTerm, double commonRatio) throws DeveloperDemoException {

    payUp ();

		return this.reference.sumInfiniteGeometricSeries (firstTerm, commonRatio);

  }

  // This reference object does all the backend work for us. We use an instance
  // of the private nested Implementation class for this.
  private DeveloperImplementation reference = null; 

  private static class DeveloperImplementation implements java.io.Serializable {

    public double sumArithmeticSeries (final double firstTerm, final double commonDifference, final int numberOfTerms) {
      
      // First 1, step 2, three terms gives 3 + 3*2*2/2 = 9, which is 1+3+5. Zero terms gives 0.
      return firstTerm * numberOfTerms + numberOfTerms * (numberOfTerms - 1) * commonDifference / 2.0;

    }

    public double sumFiniteGeometricSeries (final double firstTerm, final double commonRatio, final int numberOfTerms) {
      
      // First 1, ratio 2, three terms gives (1-8)/(1-2) = 7. At a ratio of exactly 1 the formula
      // would divide zero by zero; every term equals the first, so first 3 over four terms gives 12.
      if (commonRatio == 1.0) {

        return firstTerm * numberOfTerms;

      }

      return firstTerm * (1.0 - Math.pow (commonRatio, numberOfTerms)) / (1.0 - commonRatio);

    }

    /**
     * First 1, ratio 0.5 sums to 1/(1-0.5) = 2.
     */
    public double sumInfiniteGeometricSeries (final double firstTerm, final double commonRatio) {
      
      if ((commonRatio >= 1.0) && (firstTerm != 0.0)) {

        // The series diverges toward the sign of the first term.
        return firstTerm * Double.POSITIVE_INFINITY;

      } else if (commonRatio <= -1.0 ) {
        
        // The series has no sum for a ratio of -1 or below: it oscillates or diverges without a
        // definite sign.
        return Double.NaN;

      } else {

        // -1 < commonRatio < 1, or a zero first term
        return firstTerm / (1.0 - commonRatio);

      }

    }


  }// class DeveloperImplementation


  /**
   * Static, so one count of 150 is shared by every instance and is not restored by creating a new
   * one.
   */
  private static int creditsLeft = 150;

  private void payUp () throws DeveloperDemoException {

    // At zero the call throws before decrementing, so the count stays at zero and every later call
    // fails.
    if (Developer.creditsLeft == 0) {

      throw new DeveloperDemoException ("The demo version of the `Developer' class became unavailable after 150 method invocations. If you wish to pick up where you left off please restart this Virtual Machine instance.");

    }

    Developer.creditsLeft--;

  }


}// class Developer
