package syvodex.lib.finance.bonds;

import java.io.Serializable;
import java.util.Date;

import syvodex.lib.calendar.BusinessCalendar;
import syvodex.lib.calendar.cities.BusinessCalendarTimeConversions;

/**
* Use this class to determine the price, duration, convexity, and
* price-change implications from bond yields.  Use it to calculate
* volitility in bond prices using measurements for duration and
* convexity.
* <p>
* Floating point results of this class MAY NOT be reproducible to more
* than 10 significant figures  (i.e., only the first ten digits to the
* right of the decimal point may be reliably compared between
* invocations on several machines or Virtual Machine instances).
* <p>
* A demonstration version of this class will only work for 600
* invocations on a single Virtual Machine.
*/
public class DurationConvexity implements Serializable {

  /**
   * The nested implementation keeps no fields, so results depend only on the arguments.
   */
  private DurationConvexityImplementation mImplementation = null;

  // Constructor

  public DurationConvexity() {
    mImplementation = new DurationConvexityImplementation();
  }

  // Methods

  // The priceOfBond should be used in the context of the formula:
  // B = ith(coupon_i)Exp(-yieldRate*cashflowDates[i])
  // Maturity is in years from time zero and used for face (R)
  /**
  * Determines the price of a bond using the discount rate and revenue expected from this bond.
  *
  * @param yieldRate       yield on the bond from maturity to today (i.e., the discount rate)
  * @param cashflows       set of cash receipts expected from the bond
  * @param startDate		 date of the discount value
  * @param cashflowDates   dates where cashflows are received from bond
  * @param faceValue       value received by investor if held to maturity
  * @param maturityDate	 date where the final set of coupon and face value are received (i.e., call date if used)
  * @return        			 price for the bond
  * @param businessCalendar The BusinessCalendar implementation to use for day count convention
  * @see                 	<i>Options, Futures, and Other Derivatives</i> 4th ed.;
  *                          John Hull; page 68; Prentice Hall
  */
  public double priceOfBond( double yieldRate, double[] cashflows,
                             	Date startDate,
                             	Date[] cashflowDates,
                             	double faceValue,
                             	Date maturityDate,
                             	BusinessCalendar businessCalendar )
                    throws DurationConvexityDemoException

  {
    // The credit is taken before the dates are converted. Cashflow dates and maturityDate are both
    // measured in years from startDate.
    payUp();
    return mImplementation.priceOfBond( yieldRate,
    	                                cashflows,
    	                                BusinessCalendarTimeConversions.yearsBetweenAsDoubleArray( startDate, cashflowDates, businessCalendar ),
                                        faceValue,
                                        BusinessCalendarTimeConversions.yearsBetweenAsDouble( startDate, maturityDate, businessCalendar ) );
  }

  // The priceOfBond should be used in the context of the formula:
  // B = ith(coupon_i)Exp(-yieldRate*cashflowDates[i])
  // Maturity is in years from time zero and used for face (R)
  /**
  * Determines the price of a bond using the discount rate and revenue expected from this bond.
  *
  * @param yieldRate       yield on the bond from maturity to today (i.e., the discount rate)
  * @param cashflows       set of cash receipts expected from the bond
  * @param cashflowDates   number of years until cash will be received
  * @param faceValue       value received by investor if held to maturity
  * @param maturity        financial years until the final set of coupon and face value will be received
  * @return                price for the bond
  * @see                   <i>Options, Futures, and Other Derivatives</i> 4th ed.;
  *                        John Hull; page 68; Prentice Hall
  */
  public double priceOfBond( double yieldRate,
                             double[] cashflows,
                             double[] cashflowDates,
                             double faceValue,
                             double maturity )
                    throws DurationConvexityDemoException
  {
    payUp();
    return mImplementation.priceOfBond( yieldRate, cashflows, cashflowDates, faceValue, maturity );
  }

  // Duration is defined by C2. See page 79 of Hull
  /**
  * Determines the duration of a bond for determining sensitivity of bond price to shifts in rates
  *
  * @param yieldRate       yield on the bond from maturity to today (i.e., the discount rate)
  * @param cashflows       set of cash receipts expected from the bond
  * @param startDate       the current date of the valuation
  * @param cashflowDates   dates when cashflow is scheduled relative to the startDate
  * @param faceValue       value received by investor if held to maturity
  * @param maturityDate    date of final set of coupon and face value
  * @param businessCalendar <code>BusinessCalendar</code> class used for date processing
  * @return                duration of the bond
  * @see                   <i>Options, Futures, and Other Derivatives</i> 4th ed.;
  *                        John Hull; page 82; Prentice Hall
  */
  public double duration( double yieldRate, double[] cashflows,
                          Date startDate,
                          Date[] cashflowDates,
                          double faceValue,
                          Date maturityDate,
                          BusinessCalendar businessCalendar )
                 throws DurationConvexityDemoException
  {
    // The dates are converted the same way as in priceOfBond, so duration and price share one time
    // axis.
    payUp();
    return mImplementation.duration( yieldRate, cashflows,
    	                             BusinessCalendarTimeConversions.yearsBetweenAsDoubleArray( startDate, cashflowDates, businessCalendar ),
    	                             faceValue,
                                     BusinessCalendarTimeConversions.yearsBetweenAsDouble( startDate, maturityDate, businessCalendar ) );
  }

  // Duration is defined by C2. See page 79 of Hull
  /**
  * Determines the duration of a bond for determining sensitivity of bond price to shifts in rates
  *
  * @param yieldRate       yield on the bond from maturity to today (i.e., the discount rate)
  * @param cashflows       set of cash receipts expected from the bond
  * @param cashflowDates   number of years until cash will be received
  * @param faceValue       value received by investor if held to maturity
  * @param maturity        financial years until the final set of coupon and face value will be received
  * @return                duration of the bond
  * @see                   <i>Options, Futures, and Other Derivatives</i> 4th ed.;
  *                        John Hull; page 82; Prentice Hall
  */
  public double duration( double yieldRate, double[] cashflows,
                          double[] cashflowDates,
                          double faceValue,
                          double maturity )
                 throws DurationConvexityDemoException
  {
    payUp();
    return mImplementation.duration( yieldRate, cashflows, cashflowDates, faceValue, maturity );
  }

  // The direct change of a bond's price dB can be estimated by taking the
  // duration multiplied by the yield-shift in basis points
  /**
  * Determines the change in a bond's price associated with a change in duration.
  *
  * @param yieldChange     change in yield to the bond associated with the order of magnitude
  * @param duration        bond's duration value
  * @return                percentage change in the price of the bond due to the yield change
  * @see                   <i>Options, Futures, and Other Derivatives</i> 4th ed.;
  *                        John Hull; page 79; Prentice Hall
  */
  public double percentagePriceChange( double yieldChange, double duration )
                                 throws DurationConvexityDemoException
  {
    // Every public method spends a credit, including simple arithmetic helpers like this one.
    payUp();
    return mImplementation.percentagePriceChange( yieldChange, duration );
  }

  // Returns the relative weights of bonds given their price (B)
  /**
  * Determines the proportional composition of portfolio base on bond valuations.
  *
  * @param values          bond market values measured in currency with subsequent bond price
  * @return                values converted to proportional weights
  * @see                   <i>Options, Futures, and Other Derivatives</i> 4th ed.;
  *                        John Hull; page 82; Prentice Hall
  */
  public double[] weightOfBonds( double[] values )
                          throws DurationConvexityDemoException
  {
    // The returned array is newly allocated and has the same length as values.
    payUp();
    return mImplementation.weightOfBonds( values );
  }

  // Returns the portfolio's adjusted duration given the weights and durations of component bonds
  // See 82 of Hull for an example
  /**
  * Determines the change in a bond's price associated with a change in duration for portfolios.
  * Note that the adjusted duration must be used if the yield of the bonds aren't equal.
  *
  * @param durations       bond durations held in portfolio
  * @param weights         weights of each bond in the portfolio
  * @return                portfolio duration
  * @see                   <i>Options, Futures, and Other Derivatives</i> 4th ed.;
  *                        John Hull; page 82; Prentice Hall
  */
  public double durationOfPortfolio( double[] durations,
                                     double[] weights )
                             throws DurationConvexityDemoException
  {
    // Iteration follows weights.length, so durations must be at least as long as weights.
    payUp();
    return mImplementation.durationOfPortfolio( durations, weights );
  }

  // Returns the portfolio's adjusted duration given the portfolio's bond durations and values
  // See 82 of Hull for an example
  /**
  * Determines the change in a bond's price associated with a change in duration for portfolios.
  * Note that the adjusted duration must be used if the yield of the bonds aren't equal.
  *
  * @param durations       bond durations held in the portfolio
  * @param values          bond market value for each of the bonds in the portfolio
  * @return                portfolio duration
  * @see                   <i>Options, Futures, and Other Derivatives</i> 4th ed.;
  *                        John Hull; page 83; Prentice Hall
  */
  public double durationOfPortfolioValue( double[] durations, double[] values )
                                   throws DurationConvexityDemoException
  {
    payUp();
    return mImplementation.durationOfPortfolioValue( durations, values );
  }

  // Returns the portfolio adjusted duration of a set of bonds assumming that the bonds have the same yield
  // See 82 of Hull for an example
  /**
  * Determines the change in a bond's price associated with a change in duration for portfolios.
  * Note that the adjusted duration must be used if the yield of the bonds aren't equal.
  *
  * @param rate            yield change applied to the bonds held in portfolio
  * @param durations       bond durations held in the portfolio
  * @param values          bond market value for each of the bonds in the portfolio
  * @return                percentage price change: minus the portfolio duration multiplied by the yield change
  * @see                   <i>Options, Futures, and Other Derivatives</i> 4th ed.;
  *                        John Hull; page 82; Prentice Hall
  */
  public double percentagePriceChange( double rate, double[] durations,
                                       double[] values )
                               throws DurationConvexityDemoException
  {
    // The result is minus the value-weighted duration times rate, like the two-argument overload.
    payUp();
    return mImplementation.percentagePriceChange( rate, durations, values );
  }

  // The percentage price change(dB) of yield bond can be calculated
  // using the modified duration or yield (y) formula: D_{yield_y} = D_n /(y+1)
  /**
  * Determines the percentage change of a price bond given the yieldChange may be used to calculate
  * the duration for any bond yield returned by:
  *    duration = percentagePriceChange( yieldChange, percentedYieldRate, percentedDuration)
  *
  * @param yieldChange       changes in yield in percentage points (i.e., 50 bps (or basis points) is 0.5)
  * @param yieldRate         yield rate used to estimate the duration
  * @param duration		     duration of the bond used to estimate price change percentage
  * @see                     <i>Options, Futures, and Other Derivatives</i> 4th ed.;
  *                          John Hull; page 88; Prentice Hall
  */
  public double percentagePriceChange( double yieldChange, double yieldRate, double duration )
                               throws DurationConvexityDemoException
  {
  	payUp();
  	return mImplementation.percentagePriceChange( yieldChange, yieldRate, duration );
  }

  // The percentage price change(dB) of yield bond can be calculated
  // using a modified duration or split-compounding y formula: D_{yield_y} = D_n /(y/j+1)
  // where j is the number of compounding periods per year
  /**
  * Determines the percentage change of a price bond given the yieldChange may be used to calculate
  * the duration for any bond yield returned by:
  *    duration = percentagePriceChange( yieldChange, percentedYieldRate, numberOfCoupons, percentedDuration )
  *
  * @param yieldChange       changes in yield in percentage points (i.e., 50 bps (or basis points) is 0.5)
  * @param yieldRate         yield rate used to estimate the duration
  * @param numberOfCoupons   number of coupon periods per year (e.g., semi-annual pay has 2 coupon periods)
  * @param duration		     duration of the bond used to estimate price change percentage
  * @see                     <i>Options, Futures, and Other Derivatives</i> 4th ed.;
  *                          John Hull; page 88; Prentice Hall
  */
  public double percentagePriceChange( double yieldChange, double yieldRate, int numberOfCoupons, double duration )
                               throws DurationConvexityDemoException
  {
  	// numberOfCoupons is an int divisor, but it divides a double, so zero gives an infinite
  	// denominator rather than an ArithmeticException.
  	payUp();
  	return mImplementation.percentagePriceChange( yieldChange, yieldRate, numberOfCoupons, duration );
  }

  /**
  * Determines the convexity of a bond may be used for determining volitility
  *
  * @param yieldRate       yield rate used to estimate the duration
  * @param cashflows       set of cash receipts expected from the bond
  * @param startDate       the current date of the valuation
  * @param cashflowDates   dates when cashflow is scheduled relative to the startDate
  * @param faceValue       value received by investor if held to maturity
  * @param maturityDate    date of final set of coupon and face value
  * @param businessCalendar <code>BusinessCalendar</code> class used for date processing
  * @return                convexity of the bond
  * @see                   <i>Options, Futures, and Other Derivatives</i> 4th ed.;
  *                        John Hull; page 96; Prentice Hall
  */
  public double convexity( double yieldRate, double[] cashflows,
                           Date startDate,
                           Date[] cashflowDates,
                           double faceValue,
                           Date maturityDate,
                           BusinessCalendar businessCalendar )
                  throws DurationConvexityDemoException
  {
    // The conversion matches priceOfBond, so the divisor inside convexity uses the same year
    // fractions.
    payUp();
    return mImplementation.convexity( yieldRate, cashflows,
    	                              BusinessCalendarTimeConversions.yearsBetweenAsDoubleArray( startDate, cashflowDates, businessCalendar ),
    	                              faceValue,
                                      BusinessCalendarTimeConversions.yearsBetweenAsDouble( startDate, maturityDate, businessCalendar ) );
  }

  /**
  * Determines the convexity of a bond may be used for determining volitility
  *
  * @param yieldRate       yield rate used to estimate the duration
  * @param cashflows       set of cash receipts expected from the bond
  * @param cashflowDates   number of years until cash will be received
  * @param faceValue       value received by investor if held to maturity
  * @param maturity        financial years until the final set of coupon and face value will be received
  * @return                convexity of the bond
  * @see                   <i>Options, Futures, and Other Derivatives</i> 4th ed.;
  *                        John Hull; page 96; Prentice Hall
  */
  public double convexity( double yieldRate, double[] cashflows,
                           double[] cashflowDates,
                           double faceValue,
                           double maturity )
                  throws DurationConvexityDemoException
  {
    payUp();
    return mImplementation.convexity( yieldRate, cashflows, cashflowDates, faceValue, maturity );
  }

  // The direct change of a bond's price dB can be estimated by taking the
  // duration multiplied by the yield-shift in basis points and the convexity
  // adding that value to the duration results
  /**
  * Determines the convexity of a bond can be used to improve the estimate of the price change
  * associated with changes in a bond's yield. The direct change of a bond's price dB can be estimated by taking the
  * duration multiplied by the yield-shift in basis points and the convexity
  * adding that value to the duration results.
  *
  * @param duration        duration of the bond
  * @param convexity       bond's convexity
  * @param dYield          a small change in the bond's yield rate
  * @return                percentage change in the price of the bond
  */
  public double bondPriceChange( double duration, double convexity, double dYield )
                          throws DurationConvexityDemoException
  {
  	// dYield is a decimal yield change, not basis points, because it is squared directly.
  	payUp();
  	return mImplementation.bondPriceChange( duration, convexity, dYield );
  }

  // Calculate the number of securities with a given value that should be
  // shorted to protect against a given position volitility
  /**
  * Determines the short position to be taken in a hedge security to offset a long position
  * of the same portfolio value but different duration.
  *
  * @param hedgeDuration    hedging instrument's duration
  * @param hedgePrice       hedging instrument's price
  * @param portfolioDuration duration of the portfolio being hedged
  * @param portfolioValue   value the portfolio being hedged
  * @return                 number of hedging instruments to short to hedge the position
  * @see                  <i>Options, Futures, and Other Derivatives</i> 4th ed.;
  *                       John Hull; page 116; Prentice Hall
  */
  public double durationHedgeRatio( double hedgeDuration,
                                    double hedgePrice,
                                    double portfolioDuration,
                                    double portfolioValue )
                           throws DurationConvexityDemoException
  {
    // No credit is refunded if the division below produces an infinity.
    payUp();
    return mImplementation.durationHedgeRatio( hedgeDuration, hedgePrice, portfolioDuration, portfolioValue );
  }



  // ---------------------------------------------------------------------------------------------
  // Private Class Implementation
  // ---------------------------------------------------------------------------------------------
  private static class DurationConvexityImplementation implements Serializable {

    // Constructor

    public DurationConvexityImplementation()
    {
    }

    // Method Implementations

    // The price of bond is calculated by the formula:
    // B = ith(coupon_i)Exp(-yieldRate*cashflowDates[i])
    // Maturity is in years from time zero and used for face (R)
    public double priceOfBond( double yieldRate, double[] cashflows,
                               double[] cashflowDates, double faceValue,
                               double maturity )
    {
      // cashflows should exclude the face value, because it is discounted separately at maturity
      // below.
      double couponPV = 0.00;
      // The loop is bounded by cashflows.length, so cashflowDates must be at least that long.
      for( int i=0; i < cashflows.length; i++ )
        couponPV += cashflows[i] * Math.exp( -1.00 * yieldRate * cashflowDates[i] );
      // The face value is discounted at the same continuous yield over the full maturity. Worked
      // example: face 100, yield 0.1, maturity 1 gives 90.48.
      couponPV += faceValue * Math.exp( -1.00 * yieldRate * maturity );
      return couponPV;
    }

    // Duration is defined by C2 on page 79 of Hull
    public double duration( double yieldRate, double[] cashflows,
                            double[] cashflowDates, double faceValue,
                            double maturity )
    {
      double couponPV = 0.00;
      // Each discounted cashflow is weighted by its time in years. Dividing by price below turns
      // this into a time-weighted average.
      for( int i=0; i < cashflows.length; i++ )
        couponPV = couponPV + (cashflowDates[i] * (cashflows[i] * Math.exp(-1.00 * yieldRate * cashflowDates[i])));
      // The face term is added with weight maturity. Worked example: a zero-coupon bond with
      // maturity 3 has a duration of exactly 3.
      return ( ( couponPV + (maturity * (faceValue * Math.exp(-1.00 * yieldRate * maturity) ) ) ) /
               priceOfBond( yieldRate, cashflows, cashflowDates, faceValue, maturity ) );
    }

    // The direct change of a bond's price dB can be estimated by taking the
    // duration multiplied by the yield-shift in basis points
    public double percentagePriceChange( double yieldChange,
                                         double duration )
    {
      // Worked example: duration 4 and yieldChange 0.01 give -0.04, a four percent drop.
      return ( -duration * yieldChange );
    }

    // Calculate the weights of bonds by their market values
    public double[] weightOfBonds( double[] values )
    {
      // A total of zero makes every weight an infinity or NaN. No check is made for this.
      double valueOfPortfolio = 0.00;
      for( int i=0; i < values.length; i++ ) {
        valueOfPortfolio += values[i];
      }
      double[] weights = new double[values.length];
      for( int i=0; i < values.length; i++ ) {
        // Worked example: values {30, 70} give weights {0.3, 0.7}.
        weights[i] = ( values[i]/valueOfPortfolio );
      }
      return weights;
    }

    // Returns the portfolio's adjusted duration given the weights and durations of component bonds
    public double durationOfPortfolio( double[] durations,
                                       double[] weights )
    {
      double adjustedDuration = 0.00;
      // Weights are used as given and are not re-normalized, so they should sum to 1 for a true
      // average.
      for (int i=0 ; i < weights.length ; i++) {
        adjustedDuration += ( durations[i] * weights[i] );
      }
      return adjustedDuration;
    }

    // Returns the portfolio's adjusted duration given the portfolio's bond durations and values
    public double durationOfPortfolioValue( double[] durations,
                                            double[] values )
    {
      // Worked example: durations {2, 6} and values {30, 70} give 0.3*2 + 0.7*6 = 4.8.
      return durationOfPortfolio(durations, weightOfBonds(values));
    }

    // Returns the portfolio adjusted duration of a set of bonds assumming that the bonds have the same yield
    public double percentagePriceChange( double yieldChange,
                                         double[] durations,
                                         double[] values )
    {
      return -durationOfPortfolio(durations, weightOfBonds(values)) * yieldChange;
    }

    public double percentagePriceChange( double yieldChange,
                                         double yieldRate,
                                         double duration )
    {
      // This is duration modified for annual compounding. Worked example: duration 4, yieldChange
      // 0.005 and yieldRate 0.1 give -0.02/1.1 = -0.01818.
      return ( ( -duration * yieldChange ) / ( 1+yieldRate ) );
    }

    public double percentagePriceChange( double yieldChange,
        double yieldRate,
        int numberOfCoupons,
        double duration )
    {
      // With numberOfCoupons 2 and the same inputs as above, the result is -0.02/1.05 = -0.019048.
      return ( ( -duration * yieldChange ) / ( 1+(yieldRate/numberOfCoupons) ) );
    }

    // Duration is defined by dB/B = (-1/y)(dy/y)
    public double durationGeneral( double yieldRate, double valueOfBond,
    	                           double dBond )
    {
      double percentageChange = dBond / valueOfBond;
      // A yieldRate of zero gives an infinite result.
      return ( ( -( 1/yieldRate ) * percentageChange ) );
    }

    // Calculate the general percentage price change of a bond given duration
    public double percentagePriceChangeGeneral( double yieldChange, double duration )
    {
      return ( -duration * yieldChange );
    }

    // Convexity is defined by C3 on page 95 of Hull
    // C = sum( coupon_i*( time_i^2 )*e^(-yieldRate*time_i) ) / bondPrice
    public double convexity( double yieldRate, double[] cashflows,
                             double[] cashflowDates, double faceValue,
                             double maturity )
    {
      double convexity = 0.00;
      // The price includes the face value, and so does the sum below, as its last term.
      double bondPrice = priceOfBond( yieldRate, cashflows, cashflowDates, faceValue, maturity );
      // The loop is bounded by cashflows.length, and each time is squared before discounting.
      for( int i=0; i < cashflows.length; i++ )
        convexity += cashflows[i] * Math.pow(cashflowDates[i], 2) * Math.exp(-yieldRate * cashflowDates[i]);
      convexity += faceValue * Math.pow(maturity, 2) * Math.exp(-yieldRate * maturity);
      convexity = convexity / bondPrice;
      return convexity;
    }

    // The direct change of a bond's price dB can be estimated by taking the
    // duration multiplied by the yield-shift in basis points and the convexity
    // adding that value to the duration results (should used as offset for modified
    // duration only).
    // dB = (-D*dy)+(0.5*C*(dy^2))
    public double bondPriceChange( double duration, double convexity, double dYield )
    {
      // Worked example: duration 4, convexity 20 and dYield 0.01 give -0.04 + 0.001 = -0.039.
      return ( ( -duration * dYield ) + ( 0.5 * convexity * Math.pow( dYield, 2 ) ) );
    }

    // Calculate the number of securities with a given value that should be
    // shorted to "immunate" against a given position volitility
    public double durationHedgeRatio( double hedgeDuration,
                                      double hedgePrice,
                                      double portfolioDuration,
                                      double portfolioValue )
    {
      // Worked example: portfolio duration 5 and value 1,000,000 against hedge duration 8 and
      // price 100 give 6250 units. A hedge duration or price of zero gives an infinity.
      return ( ( portfolioDuration * portfolioValue ) / ( hedgeDuration * hedgePrice ) );
    }

  }


  // ---------------------------------------------------------------------------------------------
  // Private Demonstration Implementation
  // ---------------------------------------------------------------------------------------------

  private static int creditsLeft = 600;                  // Demo version only works on
                                                        // first 600 invocations per instance of
                                                        // running VM.

  private void payUp() throws DurationConvexityDemoException {
    // creditsLeft is static, so all instances share one budget of 600 per VM, and it is not
    // serialized.
    if( creditsLeft == 0 ) throw new DurationConvexityDemoException( "The demo version of the `DurationConvexity' class became unavailable after " + 600 + " method invocations. If you wish to pick up where you left off please restart this Virtual Machine instance." );
    else creditsLeft--;
  }

}
