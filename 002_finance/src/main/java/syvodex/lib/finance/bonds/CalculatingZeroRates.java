package syvodex.lib.finance.bonds;

import java.io.Serializable;
import java.util.Date;

import syvodex.lib.calendar.BusinessCalendar;
import syvodex.lib.calendar.cities.BusinessCalendarTimeConversions;

/**
* You can use the <code>CalculatingZeroRates</code> class to calculate
* zero rates given other bootstrap information and curves using the
* methodology explained in John Hull's
* <i>Options, Futures and Other Derivatives</i> (see pp. 67-69, 5th ed.).
* <p>
* Floating point results of this class MAY NOT be reproducible to more
* than 10 significant figures  (i.e., only the first ten digits to the
* right of the decimal point may be reliably compared between
* invocations on several machines or Virtual Machine instances).
* <p>
* A demonstration version of this class will only work for 150
* invocations on a single Virtual Machine.
*/
public class CalculatingZeroRates implements Serializable {

  /**
   * The nested implementation keeps no fields, so every result depends only on the arguments
   * passed in.
   */
  private CalculatingZeroRatesImplementation mImplementation = null;

  // Constructor

  public CalculatingZeroRates() {
    mImplementation = new CalculatingZeroRatesImplementation();
  }


  // Methods

  /**
  * Calculates the zero rate from a zero coupon bond with a specified
  * face and price.
  * <p>
  * @param startDate        the current date
  * @param endDate          the maturity date of the bond
  * @param faceValue        the face value or redemption price (<code>R</code>)
  * @param price            the price of the bond today (<code>B</code>)
  * @param businessCalendar the <code>BusinessCalendar</code> implementation
  *                         to use for day count convention
  * @return                 the zero rate derived for <code>R</code>,
  *                         <code>B</code>, and <code>T</code>
  */
  public double zeroRateFromZeroBond(Date startDate, Date endDate,
                                     double faceValue, double price,
                                     BusinessCalendar businessCalendar)
                             throws CalculatingZeroRatesDemoException {
    // The credit is spent before the dates are converted to years, so a call that fails during
    // conversion still uses up one invocation.
    payUp();
    return mImplementation.zeroRateFromZeroBond(
                    BusinessCalendarTimeConversions.yearsBetweenAsDouble(
                                        startDate, endDate, businessCalendar),
                                     faceValue, price);
  }

  /**
  * Calculates the zero rate from a zero coupon bond with a specified
  * face and price.
  * <p>
  * @param years            the number of years in which the bond matures
  * @param faceValue        the face value or redemption price (<code>R</code>)
  * @param price            the price of the bond today (<code>B</code>)
  * @return                 the zero rate derived for <code>R</code>,
  *                         <code>B</code>, and <code>T</code>
  */
  public double zeroRateFromZeroBond(double years,
                                     double faceValue, double price)
                           throws CalculatingZeroRatesDemoException {
    payUp();
    return mImplementation.zeroRateFromZeroBond(years, faceValue, price);
  }

  /**
  * Calculates the zero rate from a coupon bearing bond with specified
  * characteristics using the bootstrap method.
  *
  * @param startDate        the current date
  * @param endDate          the maturity date of the bond
  * @param coupons          the coupons received at time <code>c</code>
  * @param couponPayments	 the date each coupon is paid
  * @param couponRates      the term structure of zero rates displayed with
  *                         <code>c</code>
  * @param price            the price of the bond today
  * @param faceValue        the face value or redemption price
  * @param businessCalendar the <code>BusinessCalendar</code> implementation
  *                         to use for day count convention
  */
  public double zeroRateBootstrap(Date startDate,
                                  Date endDate,
                                  double[] coupons,
                                  Date[] couponPayments,
                                  double[] couponRates,
                                  double price,
                                  double faceValue,
                                  BusinessCalendar businessCalendar)
                          throws CalculatingZeroRatesDemoException {
    payUp();
    return mImplementation.zeroRateBootstrap(
                      BusinessCalendarTimeConversions.yearsBetweenAsDouble(
                                                 startDate,
                                                 endDate,
                                                 businessCalendar),
                                               coupons, 
                      BusinessCalendarTimeConversions.yearsBetweenAsDoubleArray(
                                                 startDate,
                                                 couponPayments,
                                                 businessCalendar),
                                               couponRates, price, faceValue);
  }

  /**
  * Calculates the zero rate from a coupon bearing bond with specified
  * characteristics using the bootstrap method.
  *
  * @param years            the number of years in which the bond matures
  * @param coupons          the coupons received at time <code>c</code>
  * @param couponPayments	 the time in years each coupon is paid from the start date
  * @param couponRates      the term structure of zero rates displayed with
  *                         <code>c</code>
  * @param price            the price of the bond today
  * @param faceValue        the face value or redemption price
  */
  public double zeroRateBootstrap(double years,
                                  double[] coupons,
                                  double[] couponPayments,
                                  double[] couponRates,
                                  double price,
                                  double faceValue)
                           throws CalculatingZeroRatesDemoException {
    payUp();
    return mImplementation.zeroRateBootstrap(years, coupons, couponPayments,
                                             couponRates, price, faceValue);
  }

  /**
  * Returns an interpolated level on a zero curve.  Note that the
  * first and last levels on the given curve are returned when the
  * requested maturity lies outside the given maturities.  This
  * prevents a linear extrapolation away from the closest ends of the curve.
  *
  * @param levels       the interest rate levels on the zero term-structure
  * @param startDate 	the date marking day zero of the term structure
  * @param maturities   the dates of the effective maturity of each level
  * @param maturity     the year to interpolate
  * @param businessCalendar The BusinessCalendar implementation to use for day count convention
  */
  public double zeroRateCurve(double[] levels, Date startDate, Date[] maturities, double maturity, BusinessCalendar businessCalendar ) throws CalculatingZeroRatesDemoException
	{
		payUp();
		// Maturity dates become year fractions measured from startDate, while maturity is already
		// in years and is passed through unchanged.
		return mImplementation.zeroRateCurve( levels, BusinessCalendarTimeConversions.yearsBetweenAsDoubleArray(startDate,maturities,businessCalendar), maturity );
	}

  /**
  * Returns an interpolated level on a zero curve.  Note that the
  * first and last levels on the given curve are returned when the
  * requested maturity lies outside the given maturities.  This
  * prevents a linear extrapolation away from the closest ends of the curve.
  *
  * @param levels       the interest rate levels on the zero term-structure
  * @param maturities   the years to the effective maturity of each level
  * @param maturity     the year to interpolate
  */
  public double zeroRateCurve(double[] levels, double[] maturities, double maturity) throws CalculatingZeroRatesDemoException
  {
    payUp();
    return mImplementation.zeroRateCurve(levels, maturities, maturity);
  }


  // Private Class Implementation

  private static class CalculatingZeroRatesImplementation implements Serializable {

    // Constructor

    public CalculatingZeroRatesImplementation() {
    }


    // Method Implementations

    // Calculate the zero rate from a zero coupon bond
    // See pages 67-69; fifth edition
    public double zeroRateFromZeroBond(double years,
                                       double faceValue, double price)
    {
      // Worked example: years 2, faceValue 100 and price 90 give (1/2) * ln(1 + 10/90) = 0.0527.
      // Zero years or a zero price gives an infinity or NaN rather than an exception.
      return ( 1/years ) * Math.log( 1 + ( (faceValue-price) / price ) );
    }

    // Calculate the zero rate from a bootstrap method
    public double zeroRateBootstrap(double years, double[] coupons,
                                    double[] couponPayments,
                                    double[] couponRates,
                                    double price, double faceValue)
    {
      // Get the portion of the bond's present value as specified
      // by the coupons and coupon rates
      double couponPV = 0.00;
      // The loop is bounded by coupons.length, so couponRates and couponPayments must be at least
      // that long. Each coupon is discounted continuously at its own rate. Worked example: coupon
      // 5 at 0.5 years and rate 0.10, price 99, faceValue 105, years 1 gives couponPV = 4.756,
      // ln(94.244/105) = -0.108, so the rate is 0.108. If price does not exceed couponPV, the log
      // gives NaN or -Infinity.
      for( int i = 0; i < coupons.length; i++ )
        couponPV += coupons[i] * Math.exp( -couponRates[i] * couponPayments[i] );

      // Solve for the single effective bootstrap rate
      return Math.log( ((price - couponPV) / faceValue ) ) / (-years);
    }

    // Calculate an interpolated rate along the zero curve
    public double zeroRateCurve( double[] rates, double[] maturities, double maturity )
	{
		// Lengths are checked before any indexing. Mismatched arrays fail here instead of partway
		// through.
		if ( maturities.length != rates.length )
			 throw new IllegalArgumentException("The number of zero rates and maturities must be the same.");

		// Worked example: maturities {1, 2}, rates {0.05, 0.06} and maturity 1.5 give slope 0.01
		// and intercept 0.04, so the result is 0.055.
		// i stays 0 when no segment brackets the maturity. The curve needs at least two points,
		// because rates[i+1] is always read. The search also assumes maturities ascend.
		int i = 0;
		// The first bracketing segment wins. A maturity equal to an interior point therefore uses
		// the segment that ends there, which still yields that point's rate.
		for( int j = 0; j < maturities.length-1; j++ )
			if ( (maturities[j] <= maturity) && ( maturity <= maturities[j+1] ) )
			{
				// Interpolating points maturities[i|i+1] to maturity
				i = j;
				break;
			}

		// The adjustment can be calculated by using the method of point-slope
		// The offset is retrieved from the interpolating period:
		//                (max rate - min rate) / (maturity[i] - maturity[i+1])
		double adjustment = ( (rates[i] - rates[i+1]) / (maturities[i] - maturities[i+1]) ) * maturity +
								 (rates[i] - ( ( (rates[i] - rates[i+1]) / (maturities[i] - maturities[i+1]) ) *
								 maturities[i]) );

		// If the maturity is before the base year, then the lowest known
		// level should be returned; otherwise, if it's after, then the
		// highest should be returned
		if ( maturity <= maturities[0] ) return rates[0];
		// The ends are clamped only after the line has been evaluated, so values outside the curve
		// never return the first-segment extrapolation. Two equal adjacent maturities make the
		// slope 0/0, which gives NaN.
		if ( maturity >= maturities[maturities.length-1] ) return rates[maturities.length-1];

		return adjustment;
	}

  }


  // Private Demonstration Implementation

  private static int creditsLeft = 150;                  // Demo version only works on
                                                        // first 150 invocations per instance of
                                                        // running VM.

  private void payUp() throws CalculatingZeroRatesDemoException {
    // creditsLeft is static, so all instances in the VM share one budget of 150, and it is not
    // serialized. Once it reaches zero, every public method throws until the VM restarts.
    if( creditsLeft == 0 ) throw new CalculatingZeroRatesDemoException( "The demo version of the `CalculatingZeroRates' class became unavailable after " + 150 + " method invocations. If you wish to pick up where you left off please restart this Virtual Machine instance." );
    else creditsLeft--;
  }

}
