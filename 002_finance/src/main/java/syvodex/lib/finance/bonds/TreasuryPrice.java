package syvodex.lib.finance.bonds;

import java.util.Date;

/**
 * Collection of functions for pricing treasury bonds using continuous discounting. Each function
 * comes in two forms: one taking dates, which are converted to years with the given
 * BusinessCalendar, and one taking times already expressed in years.
 */
public class TreasuryPrice implements java.io.Serializable {

  /**
   * Holds no state of its own, so one implementation object per wrapper is enough and every public
   * method forwards to it.
   */
  private TreasuryPriceImplementation reference=null;
  
  /** Constructor for TreasuryPrice. */
  public TreasuryPrice() {
    reference=new TreasuryPriceImplementation();
  }
  
  /**
   * Public function priceOfBond taking dates, which are converted to years from the settlement
   * date with the given calendar.
   * @param faceValue discount return
   * @param settlement original time of the bond
   * @param maturity - time until maturity of the bond
   * @param yieldParameter rate of return of the bond
   * @param C cash flow
   * @param couponDate coupon date
   * @param couponRate coupon rate 
   * @param calendar is the BusinessCalendar to use in time convertion
   * @return the continuously discounted of the bond
   * @throws TreasuryPriceDemoException is thrown when the demo expires
   * 
   */
  public double priceOfBond(final double faceValue, final Date settlement, final Date maturity, 
   final double yieldParameter, final double[] C, final Date[] couponDate,
   final double[] couponRate, final syvodex.lib.calendar.BusinessCalendar calendar) 
    throws TreasuryPriceDemoException {
  
    // Every public method charges one credit before doing any work, so a call that later fails in
    // date conversion or in the maths still uses up a credit.
    payUp();
  
    // All times are years measured from the settlement date, so coupon dates before settlement
    // give negative times.
    final double years=syvodex.lib.calendar.cities.BusinessCalendarTimeConversions.yearsBetweenAsDouble(
     settlement,maturity,calendar);
    final double[] couponDates=
     syvodex.lib.calendar.cities.BusinessCalendarTimeConversions.yearsBetweenAsDoubleArray(
      settlement,couponDate,calendar);

    // The yield discounts only the face value; each cash flow is discounted at its own rate in
    // couponRate.
    return reference.priceOfBond(faceValue,years,yieldParameter,C,couponDates,couponRate);
  }

  /**
   * Public function priceOfBond taking times in years.
   * @param faceValue is the principle redeemed on maturity
   * @param maturity gives the time from now to maturity
   * @param yieldParam is the continuous discount rate until maturity
   * @param cashFlow are the coupon values paid on the couponDates
   * @param couponDate are the times when coupon values are paid
   * @param couponRate are the continuous discount rates for the couponDates
   * @return is the present value of the bond
   * @throws TreasuryPriceDemoException is thrown when the demo expires
   */
  public double priceOfBond(final double faceValue, final double maturity, final double yieldParam, 
   final double[] cashFlow, final double[] couponDate, final double[] couponRate)
   throws TreasuryPriceDemoException {
    
    payUp();
    
    return reference.priceOfBond(faceValue,maturity,yieldParam,cashFlow,couponDate,couponRate);
  }

  /**
   * Public function tbondPrice taking dates, which are converted to years from the settlement
   * date with the given calendar.
   * @param faceValue discount return
   * @param rate rate of return of the bond
   * @param settlement original time of the bond
   * @param maturity - time until maturity of the bond
   * @param cashFlow cash flow
   * @param couponDate coupon date
   * @param calendar is the BusinessCalendar to use in time convertion
   * @return the continuously discounted of the bond
   * @throws TreasuryPriceDemoException is thrown when the demo expires
   * 
   */
  public double tbondPrice(final double faceValue, final double rate, final Date settlement,
   final Date maturity, final double[] cashFlow, final Date[] couponDate, 
   final syvodex.lib.calendar.BusinessCalendar calendar) 
   throws TreasuryPriceDemoException {
  
    payUp();
  
    final double years=syvodex.lib.calendar.cities.BusinessCalendarTimeConversions.
     yearsBetweenAsDouble(settlement,maturity,calendar);
    final double[] couponDates=
     syvodex.lib.calendar.cities.BusinessCalendarTimeConversions.yearsBetweenAsDoubleArray(
      settlement,couponDate,calendar);

    return reference.tbondPrice(faceValue,rate,years,cashFlow,couponDates);
  }

  /**
   * Public function tbondPrice taking times in years.
   * @param faceValue discount return
   * @param rate rate of return of the bond
   * @param maturity time until maturity of the bond
   * @param cashFlow cash flow
   * @param couponDate coupon date
   * @return the continuously discounted of the bond
   * @throws TreasuryPriceDemoException is thrown when the demo expires
   * 
   */
  public double tbondPrice(final double faceValue, final double rate, final double maturity, 
   final double[] cashFlow, final double[] couponDate) throws TreasuryPriceDemoException {
    
    payUp();
    
    return reference.tbondPrice(faceValue,rate,maturity,cashFlow,couponDate);
  }
  
  /**
   * Public zeroTBondPrice taking dates, which are converted to years with the given calendar.
   * @param faceValue discount return
   * @param rate rate of return of the bond
   * @param settlement original time of the bond
   * @param maturity - time until maturity of the bond
   * @param calendar is the BusinessCalendar to use in time convertion
   * @return the continuously discounted of the bond
   * @throws TreasuryPriceDemoException is thrown when the demo expires
   * 
   */
  public double zeroTBondPrice(final double faceValue, final double rate, final Date settlement,
   final Date maturity, final syvodex.lib.calendar.BusinessCalendar calendar) 
   throws TreasuryPriceDemoException {
  
    payUp();
  
    final double years=syvodex.lib.calendar.cities.BusinessCalendarTimeConversions.
     yearsBetweenAsDouble(settlement,maturity,calendar);

    return reference.zeroTBondPrice(faceValue,rate,years);
  }
  
  /**
   * Public zeroTBondPrice taking times in years.
   * @param faceValue discount return
   * @param rate rate of return of the bond
   * @param maturity time until maturity of the bond
   * @return the continuously discounted of the bond
   * @throws TreasuryPriceDemoException is thrown when the demo expires
   * 
   */
  public double zeroTBondPrice(final double faceValue, final double rate, final double maturity) 
   throws TreasuryPriceDemoException {
    
    payUp();
    
    return reference.zeroTBondPrice(faceValue,rate,maturity);
  }

  /**
   * Public yieldToMaturity taking dates, which are converted to years from the settlement date
   * with the given calendar.
   * @param price actual (market) price of the bond
   * @param couponRate actual coupon rate
   * @param issued original time of the bond
   * @param settlement current time
   * @param lastCoupon last coupon time
   * @param couponDate coupon times
   * @param maturity time of maturity
   * @param cashFlow cash flow from the bond
   * @param calendar is the BusinessCalendar to use in time convertion
   * @param convention the convention used for the accrued interest
   * @return is the yield to maturity
   * @throws TreasuryPriceDemoException is thrown when the demo expires
   */
  public double yieldToMaturity(final double price, final double couponRate, final Date issued, 
   final Date settlement, final Date lastCoupon, final Date[] couponDate, final Date maturity, 
   final double[] cashFlow, final syvodex.lib.calendar.BusinessCalendar calendar,
   final String convention) throws TreasuryPriceDemoException {
  
    payUp();
    
    // These conversion arguments run after payUp. The accrued interest fills the redemption
    // argument and the years from settlement to maturity fill the optionTime argument.
    return reference.yieldToMaturity(price,
     syvodex.lib.calendar.cities.BusinessCalendarTimeConversions.
      accruedInterest(couponRate,issued,settlement,lastCoupon,couponDate,
       maturity,cashFlow,convention),
     syvodex.lib.calendar.cities.BusinessCalendarTimeConversions.
      yearsBetweenAsDouble(settlement,maturity,calendar),
     syvodex.lib.calendar.cities.BusinessCalendarTimeConversions.
      yearsBetweenAsDoubleArray(settlement,couponDate,calendar),
     cashFlow);
  }

  /**
   * Public yieldToMaturity taking times in years.
   * @param price is the price of the bond
   * @param redemption is the redemption value at maturity
   * @param optionTime is the minimum time of exercise (from now)
   * @param cashFlowTimes are the times of the Cash flows
   * @param cashFlows are the cashFlows (coupon values) paid on the times cashFlowTimes
   * @return is the yield to maturity
   * @throws TreasuryPriceDemoException is thrown when the demo expires
   */
  public double yieldToMaturity(final double price, final double redemption, final double optionTime, 
   final double[] cashFlowTimes, final double[] cashFlows) throws TreasuryPriceDemoException {

    payUp();
    
    return reference.yieldToMaturity(price,redemption,optionTime,cashFlowTimes,cashFlows);
  }

  /**
   * Public zeroYieldToMaturity taking dates, which are converted to years with the given calendar.
   * @param price of the zero coupon bond
   * @param redemption is the expected return
   * @param settlement current time
   * @param maturity is the time of maturity of the bond
   * @param calendar is the BusinessCalendar to use in time convertion
   * @return is the yield to maturity
   * @throws TreasuryPriceDemoException is thrown when the demo expires
   */
  public double zeroYieldToMaturity(final double price, final double redemption, final Date settlement,
   final Date maturity, final syvodex.lib.calendar.BusinessCalendar calendar) 
   throws TreasuryPriceDemoException {

    payUp();
    
    return reference.zeroYieldToMaturity(price,redemption,
     syvodex.lib.calendar.cities.BusinessCalendarTimeConversions.
      yearsBetweenAsDouble(settlement,maturity,calendar));
  }

  /**
   * Public zeroYieldToMaturity taking times in years.
   * @param price of the zero coupon bond
   * @param redemption is the expected return
   * @param maturity is the time of maturity of the bond
   * @return is the yield to maturity
   * @throws TreasuryPriceDemoException is thrown when the demo expires
   */
  public double zeroYieldToMaturity(final double price, final double redemption, 
   final double maturity) throws TreasuryPriceDemoException {
    
    payUp();
    
    return reference.zeroYieldToMaturity(price,redemption,maturity);
  }

  /**
   * Public yieldToMaturityFromPrice taking dates, which are converted to years from the
   * settlement date with the given calendar.
   * @param price of the bond
   * @param cashFlow cash flow from the bond
   * @param settlement current time
   * @param couponDate coupon times
   * @param calendar is the BusinessCalendar to use in time convertion
   * @return continuously discounted yield
   * @throws TreasuryPriceDemoException is thrown when the demo expires
   */
  public double yieldToMaturityFromPrice(final double price, final double[] cashFlow, 
   final Date settlement, final Date[] couponDate, 
   final syvodex.lib.calendar.BusinessCalendar calendar) throws TreasuryPriceDemoException {
    
    payUp();
    
    // There is no separate maturity term here, so any final principal has to be included in
    // cashFlow.
    final double[] couponDates=
     syvodex.lib.calendar.cities.BusinessCalendarTimeConversions.
      yearsBetweenAsDoubleArray(settlement,couponDate,calendar);
    
    return reference.yieldToMaturityFromPrice(price,cashFlow,couponDates);
  }

  /**
   * Public yieldToMaturityFromPrice taking times in years.
   * @param price of the bond
   * @param cashFlow cash flow from the bond
   * @param couponDate coupon date
   * @return continuously discounted yield
   * @throws TreasuryPriceDemoException is thrown when the demo expires
   */
  public double yieldToMaturityFromPrice(final double price, final double[] cashFlow, 
   final double[] couponDate) throws TreasuryPriceDemoException {
    
    payUp();
    
    return reference.yieldToMaturityFromPrice(price,cashFlow,couponDate);
  }
  
  /**
   * Public parYield taking dates, which are converted to years from the settlement date with
   * the given calendar.
   * @param price of the bond
   * @param settlement current time
   * @param maturity is the time of maturity
   * @param semiAnnual true if bond pays semiannually
   * @param rate of return
   * @param dates coupon dates
   * @param couponRates coupon rates
   * @param calendar is the BusinessCalendar to use in time convertion
   * @return continuously discounted yield
   * @throws TreasuryPriceDemoException is thrown when the demo expires
   */
  public double parYield(final double price, final Date settlement, final Date maturity, 
   final boolean semiAnnual, final double rate, final Date[] dates, final double[]  couponRates,
   final syvodex.lib.calendar.BusinessCalendar calendar) throws TreasuryPriceDemoException {
    
    payUp();
    
    final double years=
     syvodex.lib.calendar.cities.BusinessCalendarTimeConversions.yearsBetweenAsDouble(
      settlement,maturity,calendar);
    final double[] couponDates=
     syvodex.lib.calendar.cities.BusinessCalendarTimeConversions.yearsBetweenAsDoubleArray(
      settlement,dates,calendar);

    return reference.parYield(price,years,semiAnnual,rate,couponDates,couponRates);
  }

  /**
   * Public parYield taking times in years.
   * @param price of the bond
   * @param maturity is the time of maturity
   * @param semiAnnual true if bond pays semiannually
   * @param rate of return
   * @param dates coupon dates
   * @param couponRates coupon rates
   * @return continuously discounted yield
   * @throws TreasuryPriceDemoException is thrown when the demo expires
   */
  public double parYield(final double price, final double maturity, final boolean semiAnnual, final 
   double rate, final double[] dates, final double[]  couponRates)  
    throws TreasuryPriceDemoException {
    
    payUp();
    
    return reference.parYield(price,maturity,semiAnnual,rate,dates,couponRates);
  }

  /** This class is the actual implementation of the methods. */
  private static class TreasuryPriceImplementation implements java.io.Serializable {

    /**
     * Public function priceOfBond.
     * @param faceValue is the principle redeemed on maturity
     * @param maturity gives the time from now to maturity
     * @param yieldParam is the continuous discount rate until maturity
     * @param cashFlow are the coupon values paid on the couponDates
     * @param couponDate are the times when coupon values are paid
     * @param couponRate are the continuous discount rates for the couponDates
     * @return the present value of the bond
     */
    public double priceOfBond(final double faceValue, final double maturity, 
      final double yieldParam, final double[] cashFlow, final double[] couponDate,
      final double[] couponRate) {
      // Face value discounted at the yield plus each cash flow discounted at its own rate.
      // couponDate and couponRate must be at least as long as cashFlow. An empty cashFlow prices a
      // zero-coupon bond.
      double sum=0.0;
      final int size=cashFlow.length;
      for(int i=0;i<size;i++) sum+=cashFlow[i]*Math.exp(-couponRate[i]*couponDate[i]);
      // Example: faceValue 100, yieldParam 0.05, maturity 2 and no cash flows gives 100*e^-0.1,
      // about 90.48.
      return faceValue*Math.exp(-yieldParam*maturity)+sum;
    }
  
    /**
     * Public function tbondPrice.
     * @param faceValue is the return of the bond
     * @param rate is rate of return of the bond
     * @param maturity gives the time until maturity of the bond
     * @param cashFlow are the coupon values paid on the couponDates
     * @param couponDate are the times when coupon values are paid
     * @return the continuosly discounted value of the bond
     */
    public double tbondPrice(final double faceValue, final double rate, final double maturity, 
     final  double[] cashFlow, final double[] couponDate) {
      // The loop runs over couponDate, so cashFlow must be at least as long as couponDate.
      double sum=0.0;
      for(int i=0;i<couponDate.length;i++) sum+=cashFlow[i]*Math.exp(-rate*couponDate[i]);
      return faceValue*Math.exp(-rate*maturity)+sum;
    }

    /**
     * Public function zeroTBondPrice.
     * @param faceValue is the return of the bond
     * @param rate is rate of return of the bond
     * @param maturity gives the time until maturity of the bond
     * @return the continuosly discounted value of the bond
     */
    public double zeroTBondPrice(final double faceValue, final double rate, final double maturity) {
      // Example: faceValue 100, rate 0.05, maturity 1 gives about 95.12. A zero rate or zero
      // maturity returns the face value.
      return faceValue*Math.exp(-rate*maturity);
    }
  
    /**
     * Public function yieldToMaturity uses the continuous discounting version of the equation:
     * <pre> 
     * <PreserveSpace>
     *          t<sub>n</sub>                                     
     *   P= sum C<sub>i</sub>*exp(-r*t<sub>i</sub>) + R*exp(-r*t<sub>n</sub>)     
     *         i=1                                       
     * </PreserveSpace>
     * </pre>
     * where the function extract r from.
     *
     * @param price is the price of the bond
     * @param redemption is the redemption value at maturity
     * @param optionTime is the minimum time of exercise (from now)
     * @param cashFlowTimes are the times of the Cash flows
     * @param cashFlows are the cashFlows (coupon values) paid on the times cashFlowTimes
     * @return is the yield to maturity
     */
    public double yieldToMaturity(final double price, final double redemption, 
     final double optionTime, final double[] cashFlowTimes, final double[] cashFlows) {
      // Newton's method starts from a zero rate. It stops once a step is under 1e-10 or after 100
      // steps, so a result that has not converged comes back without any signal.
      return newtonRaphson(new YieldToMaturityFunction(redemption,optionTime,price,cashFlowTimes,
        cashFlows),0,1e-10,100);
    }

    /**
     * Public function zeroYieldToMaturity calculates the yield to maturity for a zero coupon bond
     * assuming continuous discounting.
     * @param price is the price of the zero coupon bond
     * @param redemption is the redemption value at maturity
     * @param time is the time to maturity
     */
    public double zeroYieldToMaturity(final double price, final double redemption, 
     final double time) {
      // With no cash flows only the redemption term is left, so the root is
      // ln(redemption/price)/time. For example, price 95.12, redemption 100, time 1 gives about
      // 0.05.
      final double[] cashFlowTimes=new double[0];
      final double[] cashFlows=new double[0];
      return yieldToMaturity(price,redemption,time,cashFlowTimes,cashFlows);
    }

    /**
     * Public function yieldToMaturityFromPrice. Extracts the yield as a continuous discount rate
     * from the price, cash flow schedule and times where the cash flow is paid.  
     * @param price of the bond
     * @param cashFlow cash flow from the bond
     * @param couponDate coupon date
     * @return continuously discounted yield
     */
    public double yieldToMaturityFromPrice(final double price, final double[] cashFlow, 
     final double[] couponDate) {
      // An empty cashFlow, or cash flows that are all at time zero, make the derivative zero at
      // the start point, and the result is then not finite.
      return newtonRaphson(new YieldFromPriceFunction(price,couponDate,cashFlow),0,1e-10,100);
    }

    /**
     * Public function parYield calculates the par yield.  
     * @param price of the bond
     * @param maturity is the time of maturity
     * @param semiAnnual true if bond pays semiannually
     * @param rate of return
     * @param dates coupon dates
     * @param couponRates coupon rates
     * @return continuously discounted yield
     */
    public double parYield(final double price, final double maturity, final boolean semiAnnual, 
     final double rate, final double[] dates, final double[]  couponRates) {
      // Sums the discount factors of the coupon dates. An empty dates array leaves the sum at
      // zero, and the division then gives a non-finite result.
      double sum=0;
      for(int i=0;i<dates.length;i++) sum+=Math.exp(-couponRates[i]*dates[i]);
      // price is multiplied in here and divided out again below, so it only matters when it is
      // zero, which gives NaN.
      sum=price*(1-Math.exp(-rate*maturity))/sum;
      // Example: rate 0.05, maturity 1 and one date at 1 with coupon rate 0.05 give
      // 0.04877/0.9512, about 0.0513, when semiAnnual is false and about 0.1025 when it is true.
      if(semiAnnual) return 2*sum/price;
      else return sum/price;
    }

    /** Represents the YtM equation's LHS-RHS as a function */
    class YieldToMaturityFunction implements 
     EquationSolverFunction,EquationSolverDerivative {
      
      /**
       * The arrays are kept by reference, so changing them between construction and solving
       * changes the equation.
       */
      double redemption,optionTime,price;
      double[] cashFlowTimes,cashFlows;
      
      public YieldToMaturityFunction(final double redemption, final double optionTime, 
       final double price, final double[] cashFlowTimes, final double[] cashFlows) {
        this.redemption=redemption;
        this.price=price;
        this.optionTime=optionTime;
        this.cashFlowTimes=cashFlowTimes;
        this.cashFlows=cashFlows;
      }
      /**
       * Present value at rate r minus the price. Its root is the yield that reprices the bond.
       */
      public double getValueAt(final double r) {
        double sum=0.0;
        for(int i=0;i<cashFlows.length;i++) 
         sum+=cashFlows[i]*Math.exp(-r*cashFlowTimes[i]);
        return -price+redemption*Math.exp(-r*optionTime)+sum;
      } 
      /**
       * Must stay the exact derivative of getValueAt. Each term C*exp(-r*t) gives -t*C*exp(-r*t),
       * and newtonRaphson relies on this for its step.
       */
      public double getDerivativeAt(final double r) {
        double sum=0.0;
        for(int i=0;i<cashFlows.length;i++) 
         sum-=cashFlowTimes[i]*cashFlows[i]*Math.exp(-r*cashFlowTimes[i]);
        return-optionTime*redemption*Math.exp(-r*optionTime)+sum;
      } 
    }
    
    /** Represents the YieldToMaturityFromPrice equation's LHS-RHS as a function */
    class YieldFromPriceFunction implements 
     EquationSolverFunction,EquationSolverDerivative {
      
      double price;
      double[] cashFlowTimes,cashFlows;
      
      public YieldFromPriceFunction(final double price, final double[] cashFlowTimes, 
       final double cashFlows[]) {
        this.price=price;
        this.cashFlowTimes=cashFlowTimes;
        this.cashFlows=cashFlows;
      }
      /**
       * Present value of the cash flows alone minus the price. There is no redemption term.
       */
      public double getValueAt(final double r) {
        double sum=0.0;
        for(int i=0;i<cashFlows.length;i++) 
         sum+=cashFlows[i]*Math.exp(-r*cashFlowTimes[i]);
        return sum-price;
      } 
      /**
       * Derivative of getValueAt term by term. It is always at most zero when all cash flows and
       * times are non-negative.
       */
      public double getDerivativeAt(final double r) {
        double sum=0.0;
        for(int i=0;i<cashFlows.length;i++) 
         sum-=cashFlowTimes[i]*cashFlows[i]*Math.exp(-r*cashFlowTimes[i]);
        return sum;
      }
    }
    
    /** 
     * Function newtonRaphson. Finds a root of the function with Newton's method and returns
     * the last approximation if the iterations run out before the step falls below the accuracy.
     * @param fun the function to solve for, which must also implement EquationSolverDerivative
     * @param guess the starting point of the iteration
     * @param accuracy the step size below which the result is accepted
     * @param iterations the maximum number of iterations
     * @return the approximated root of the function
     */
    private double newtonRaphson(EquationSolverFunction fun,  double guess, 
     final double accuracy, long iterations) {
      long count=0;
      double ans=0.0;                 
      // fun must also implement EquationSolverDerivative, otherwise this cast throws
      // ClassCastException.
      EquationSolverDerivative func=(EquationSolverDerivative) fun;
      // Runs at most iterations steps. With zero iterations the result is 0.0 whatever the guess.
      while(count++ < iterations) {
        final double fundif=func.getDerivativeAt(guess);
        // A zero derivative makes this step infinite or NaN. NaN fails the test below, so the loop
        // then runs to the limit and returns NaN.
        ans=guess-fun.getValueAt(guess)/fundif;
        // Returns the new estimate once the absolute size of the step is below accuracy. For
        // example, a zero-coupon bond with price 95.12 and redemption 100 at time 1 goes 0, then
        // 0.0488, then about 0.05.
        if((-accuracy<(ans-guess))&&((ans-guess)<accuracy)) return ans;
        guess=ans;
      }
      return ans;
    }
  }

  /** Derivative of a function solved by newtonRaphson. */
  interface EquationSolverDerivative {
    /**
     * Must be the derivative of getValueAt of the same object.
     */
    double getDerivativeAt(double d);
  }
  /** Function solved by newtonRaphson. */
  interface EquationSolverFunction {
    /**
     * Newton's method looks for a d where this value is zero.
     */
    double getValueAt(double d);
  }    
  
  /** For evaluation, after <code>creditsLeft</code> number of evaluation decrements 
   * the counter to zero the usage of this class expires. The class is then senseless. 
   */
  static private int creditsLeft=350;
  
  /** Decrements the counter and throws 
   * syvodex.lib.finance.bonds.TreasuryPriceDemoException if creditsLeft is zero.
   * @throws syvodex.lib.finance.bonds.TreasuryPriceDemoException thrown on time limit
   */
  private void payUp() throws TreasuryPriceDemoException {
    // The counter is static, so all instances in the virtual machine share the 350 calls. Checking
    // before decrementing lets exactly 350 calls succeed.
    if(TreasuryPrice.creditsLeft==0) throw new TreasuryPriceDemoException(
     "The demo version of the `TreasuryPrice' class became unavailable after 350 method "
     +"invocations. If you wish to pick up where you left off please restart this "
     +"Virtual Machine instance.");
    // Once it reaches zero it is never decremented again, so the counter never goes negative.
    TreasuryPrice.creditsLeft=TreasuryPrice.creditsLeft-1;
  }
}
