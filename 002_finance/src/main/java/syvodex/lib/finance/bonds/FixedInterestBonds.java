package syvodex.lib.finance.bonds;

import java.io.Serializable;
import java.util.Date;

import syvodex.lib.calendar.BusinessCalendar;
import syvodex.lib.calendar.cities.BusinessCalendarTimeConversions;

/**
 * Program for the evaluation of Bonds. By default yields are computed
 * to a tolerance of 0.0001.
 */

public class FixedInterestBonds implements Serializable
{
		/**
		 * Each wrapper owns one implementation object. The implementation keeps the function being
		 * solved in a field, so calls through the same instance replace it one after another.
		 */
		private FixedInterestBondsImplementation
			reference = null;
		
		public FixedInterestBonds()
		{
				reference = new FixedInterestBondsImplementation();
		}
		
    /**
     * Calculates the yield (&quot;rendement actuariel&quot; in french) of the future bond,
     * that being the gain if the bond is kept until maturity.
     * Only for full years to maturity.
     * @param pret The price of the bond.
     * @param tx The coupon rate
     * @param valDate The value date of the future bond (Date it is bought)
     * @param matuDate Maturity Date
     * @param cal Business calendar used to count the years
     * @return Yield.
     * @throws NoSolutionException
     * @throws FixedInterestBondsDemoException
     */
    public double grossRedemptionYield(double pret, double tx, Date valDate, Date matuDate, BusinessCalendar cal)
            throws NoSolutionException, FixedInterestBondsDemoException
    {
        // The credit is taken before any calculation. A call that later ends in
        // NoSolutionException has still used one of the demo calls.
        payUp();
        // The calendar turns the two dates into a whole number of years before the solver sees
        // them.
        return reference.grossRedemptionYield(pret, tx, BusinessCalendarTimeConversions.yearsBetweenAsInteger(valDate, matuDate, cal));
    }

    /**
     * Calculates the yield (&quot;rendement actuariel&quot; in french) of the future bond,
     * that being the gain if the bond is kept until maturity.
     *
     * @param pret The price of the bond.
     * @param tx The coupon rate
     * @param years Number of full years to maturity
     * @return Yield.
     * @throws NoSolutionException
     * @throws FixedInterestBondsDemoException
     */
    public double grossRedemptionYield(double pret, double tx, int years)
            throws NoSolutionException, FixedInterestBondsDemoException
    {
        payUp();
        return reference.grossRedemptionYield(pret, tx, years);
    }

    /**
     * Calculates the yield (&quot;rendement actuariel&quot; in french) of the future bond,
     * that being the gain if the bond is kept until maturity.
     * Only for full years to maturity.
     * The root is searched with the Newton Method, falling back to bisection,
     * between 0.0001 and the given upper end of the interval.
     * @param pret The price of the bond.
     * @param tx The coupon rate
     * @param valDate The value date of the future bond (Date it is bought)
     * @param matuDate Maturity Date
     * @param upperBound Upper end of the search interval
     * @param tolerance Tolerance of the search
     * @param cal Business calendar used to count the years
     * @return Yield.
     * @throws NoSolutionException
     * @throws FixedInterestBondsDemoException
     */
    public double grossRedemptionYield(double pret, double tx, Date valDate, Date matuDate, double upperBound, double tolerance, BusinessCalendar cal)
            throws NoSolutionException, FixedInterestBondsDemoException
    {
        payUp();
        return reference.grossRedemptionYield(pret, tx, BusinessCalendarTimeConversions.yearsBetweenAsInteger(valDate, matuDate, cal), upperBound, tolerance);
    }

    /**
     * Calculates the yield (&quot;rendement actuariel&quot; in french) of the future bond,
     * that being the gain if the bond is kept until maturity.
     * The root is searched with the Newton Method, falling back to bisection,
     * between 0.0001 and the given upper end of the interval.
     * @param pret The price of the bond.
     * @param tx The coupon rate
     * @param years Number of full years to maturity
     * @param upperBound Upper end of the search interval
     * @param tolerance Tolerance of the search
     * @return Yield.
     * @throws NoSolutionException
     * @throws FixedInterestBondsDemoException
     */
    public double grossRedemptionYield(double pret, double tx, int years, double upperBound, double tolerance)
            throws NoSolutionException, FixedInterestBondsDemoException
    {
        payUp();
        return reference.grossRedemptionYield(pret, tx, years, upperBound, tolerance);
    }

    /**
     * Calculates the yield (&quot;rendement actuariel&quot; in french) of the future bond
     * with a call date and a reinvestment rate.
     * Only for full years to maturity.
     * @param pret The price of the bond.
     * @param coupon_percents The coupon amount in %.
     * @param ReInvestRate Reinvestment rate
     * @param valueDate Value Date of the bond.
     * @param maturityDate Maturity Date of the bond.
     * @param callDate Call Date.
     * @param cal Business calendar used to count the years
     * @return Yield.
     * @throws NoSolutionException
     * @throws FixedInterestBondsDemoException
     */
    public double grossRedemptionYield(double pret, double coupon_percents, double ReInvestRate, Date valueDate, Date maturityDate, Date callDate, BusinessCalendar cal)
            throws NoSolutionException, FixedInterestBondsDemoException
    {
        payUp();
        // Maturity is measured from valueDate to maturityDate. The call period is measured from
        // valueDate to callDate, and it keeps its fraction of a year.
        return reference.grossRedemptionYield
            (pret, coupon_percents, ReInvestRate,
             BusinessCalendarTimeConversions.yearsBetweenAsInteger(valueDate,
                                                                   maturityDate, cal),
             BusinessCalendarTimeConversions.yearsBetweenAsDouble(valueDate,
                                                                  callDate, cal));
    }

    /**
     * Calculates the yield (&quot;rendement actuariel&quot; in french) of the future bond
     * with a call date and a reinvestment rate.
     * @param pret The price of the bond.
     * @param coupon_percents The coupon amount in %.
     * @param ReInvestRate Reinvestment rate
     * @param yearsToMaturity Maturity expressed as how many full years from now.
     * @param yearsToCall Call Date expressed as how many years from now.
     * @return Yield.
     * @throws NoSolutionException
     * @throws FixedInterestBondsDemoException
     */
    public double grossRedemptionYield(double pret, double coupon_percents, double ReInvestRate, int yearsToMaturity, double yearsToCall)
            throws NoSolutionException, FixedInterestBondsDemoException
    {
        payUp();
        return reference.grossRedemptionYield
                (pret, coupon_percents, ReInvestRate, yearsToMaturity, yearsToCall);
    }

    /**
     * Calculates the yield (&quot;rendement actuariel&quot; in french) of the future bond
     * with a call date and a reinvestment rate.
     * Only for full years to maturity.
     * The root is searched with the Newton Method, falling back to bisection.
     * @param pret The price of the bond.
     * @param tx The coupon rate
     * @param ReInvestRate Reinvestment rate
     * @param valDate The value date of the future bond (Date it is bought)
     * @param matuDate Maturity Date
     * @param startDate Start of the period to the call date
     * @param endDate End of the period to the call date
     * @param upperBound Upper bound of the yield search
     * @param tolerance Tolerance of the search
     * @param cal Business calendar used to count the years
     * @return Yield.
     * @throws NoSolutionException
     * @throws FixedInterestBondsDemoException
     */
    public double grossRedemptionYield(double pret, double tx, double ReInvestRate, Date valDate, Date matuDate, Date startDate, Date endDate, double upperBound, double tolerance, BusinessCalendar cal)
            throws NoSolutionException, FixedInterestBondsDemoException
    {
        payUp();
        // Here the call period comes from startDate to endDate and is not tied to valDate.
        return reference.grossRedemptionYield
                (pret, tx, ReInvestRate,
                 BusinessCalendarTimeConversions.yearsBetweenAsInteger(valDate, matuDate, cal),
                 BusinessCalendarTimeConversions.yearsBetweenAsDouble(startDate, endDate, cal),
                 upperBound, tolerance);
    }

    /**
     * Calculates the yield (&quot;rendement actuariel&quot; in french) of the future bond
     * with a call date and a reinvestment rate.
     * Only for full years to maturity.
     * @param pret The price of the bond.
     * @param tx The coupon rate
     * @param ReInvestRate Reinvestment rate
     * @param years Number of full years to maturity
     * @param yearsToCall Number of years to the call date
     * @param upperBound Upper bound of the yield search
     * @param tolerance Tolerance of the search
     * @return Yield.
     * @throws NoSolutionException
     * @throws FixedInterestBondsDemoException
     */
    public double grossRedemptionYield(double pret, double tx, double ReInvestRate, int years, double yearsToCall, double upperBound, double tolerance)
            throws NoSolutionException, FixedInterestBondsDemoException
    {
        payUp();
        return reference.grossRedemptionYield(pret, tx, ReInvestRate, years, yearsToCall, upperBound, tolerance);
    }

    /**
     * Calculates the net yield of the future bond, that being the gain
     * if the bond is kept until maturity.
     * Only for full years to maturity.
     * @param pret The price of the bond.
     * @param tx The coupon rate
     * @param tax Taxrate
     * @param valDate The value date of the future bond (Date it is bought)
     * @param matuDate Maturity Date
     * @param cal Business calendar used to count the years
     * @return Yield.
     * @throws NoSolutionException
     * @throws FixedInterestBondsDemoException
     */
    public double netRedemptionYield(double pret, double tx, double tax, Date valDate, Date matuDate, BusinessCalendar cal)
            throws NoSolutionException, FixedInterestBondsDemoException
    {
        payUp();
        return reference.netRedemptionYield(pret, tx, tax, BusinessCalendarTimeConversions.yearsBetweenAsInteger(valDate, matuDate, cal));
    }

    /**
     * Calculates the net yield of the future bond, that being the gain
     * if the bond is kept until maturity.
     * @param pret The price of the bond.
     * @param tx The coupon rate
     * @param tax Taxrate
     * @param years Number of full years to maturity
     * @return Yield.
     * @throws NoSolutionException
     * @throws FixedInterestBondsDemoException
     */
    public double netRedemptionYield(double pret, double tx, double tax, int years)
            throws NoSolutionException, FixedInterestBondsDemoException
    {
        payUp();
        return reference.netRedemptionYield(pret, tx, tax, years);
    }

    /**
     * Calculates the net yield of the future bond, that being the gain
     * if the bond is kept until maturity.
     * Only for full years to maturity.
     * The root is searched with the Newton Method, falling back to bisection,
     * between 0.0001 and the given upper end of the interval.
     * @param pret The price of the bond.
     * @param tx The coupon rate
     * @param tax Taxrate
     * @param upperBound Upper end of the search interval
     * @param tolerance Tolerance of the search
     * @param valDate The value date of the future bond (Date it is bought)
     * @param matuDate Maturity Date
     * @param cal Business calendar used to count the years
     * @return Yield.
     * @throws NoSolutionException
     * @throws FixedInterestBondsDemoException
     */
    public double netRedemptionYield(double pret, double tx, double tax, Date valDate, Date matuDate, double upperBound, double tolerance, BusinessCalendar cal)
            throws NoSolutionException, FixedInterestBondsDemoException
    {
        payUp();
        return reference.netRedemptionYield(pret, tx, tax, BusinessCalendarTimeConversions.yearsBetweenAsInteger(valDate, matuDate, cal), upperBound, tolerance);
    }

    /**
     * Calculates the net yield of the future bond, that being the gain
     * if the bond is kept until maturity.
     * The root is searched with the Newton Method, falling back to bisection,
     * between 0.0001 and the given upper end of the interval.
     * @param pret The price of the bond.
     * @param tx The coupon rate
     * @param tax Taxrate
     * @param upperBound Upper end of the search interval
     * @param tolerance Tolerance of the search
     * @param years Number of full years to maturity
     * @return Yield.
     * @throws NoSolutionException
     * @throws FixedInterestBondsDemoException
     */
    public double netRedemptionYield(double pret, double tx, double tax, int years, double upperBound, double tolerance)
            throws NoSolutionException, FixedInterestBondsDemoException
    {
        payUp();
        return reference.netRedemptionYield(pret, tx, tax, years, upperBound, tolerance);
    }

    /**
     * Rentabilite du titre
     *
     * <br><br>
     * @param pret Buy price
     * @param tx The coupon rate
     * @param pretVente Sale price at maturity
     * @param valDate Value Date
     * @param matuDate Maturity Date
     * @param cal Business calendar used to count the years
     * @return The holding period return of a bond.
     * @throws NoSolutionException
     * @throws FixedInterestBondsDemoException
     */
    public double holdingPeriodReturn(double pret, double tx, double pretVente, Date valDate, Date matuDate, BusinessCalendar cal)
            throws NoSolutionException, FixedInterestBondsDemoException
    {
        payUp();
        return reference.holdingPeriodReturn(pret, tx, pretVente, BusinessCalendarTimeConversions.yearsBetweenAsInteger(valDate, matuDate, cal));
    }

    /**
     * Rentabilite du titre
     *
     * <br><br>
     * @param pret Buy price
     * @param tx The coupon rate
     * @param pretVente Sale price at maturity
     * @param years Nr of years to Maturity
     * @return The holding period return of a bond.
     * @throws NoSolutionException
     * @throws FixedInterestBondsDemoException
     */
    public double holdingPeriodReturn(double pret, double tx, double pretVente, int years)
            throws NoSolutionException, FixedInterestBondsDemoException
    {
        payUp();
        return reference.holdingPeriodReturn(pret, tx, pretVente, years);
    }

    /**
     * Rentabilite du titre
     *
     * <br><br>
     * @param pret Buy price
     * @param tx The coupon rate
     * @param pretVente Sale price at maturity
     * @param valDate Value Date
     * @param matuDate Maturity Date
     * @param upperBound Upper end of the search interval
     * @param tolerance Tolerance of the search
     * @param cal Business calendar used to count the years
     * @return The holding period return of a bond.
     * @throws NoSolutionException
     * @throws FixedInterestBondsDemoException
     */
    public double holdingPeriodReturn(double pret, double tx, double pretVente, Date valDate, Date matuDate, double upperBound, double tolerance, BusinessCalendar cal)
            throws NoSolutionException, FixedInterestBondsDemoException
    {
        payUp();
        return reference.holdingPeriodReturn(pret, tx, pretVente, BusinessCalendarTimeConversions.yearsBetweenAsInteger(valDate, matuDate, cal), upperBound, tolerance);
    }

    /**
     * Rentabilite du titre
     *
     * <br><br>
     * @param pret Buy price
     * @param tx The coupon rate
     * @param pretVente Sale price at maturity
     * @param years Nr of years to Maturity
     * @param upperBound Upper end of the search interval
     * @param tolerance Tolerance of the search
     * @return The holding period return of a bond.
     * @throws NoSolutionException
     * @throws FixedInterestBondsDemoException
     */
    public double holdingPeriodReturn(double pret, double tx, double pretVente, int years, double upperBound, double tolerance)
            throws NoSolutionException, FixedInterestBondsDemoException
    {
        payUp();
        return reference.holdingPeriodReturn(pret, tx, pretVente, years, upperBound, tolerance);
    }

    /**
     * Rendement brut / Rendement brut au comptant
     * @param coupon Amount of Coupon per annum, not a percentage.
     * @param pret Price.
     * @return The Gross Interest Yield in %.
     * @throws FixedInterestBondsDemoException
     */
    public double grossInterestYield(double coupon, double pret)
            throws FixedInterestBondsDemoException
    {
        payUp();
        return reference.grossInterestYield(coupon, pret);
    }

    /**
     * Rendement net / Rendement net au comptant
     * @param coupon Amount of Coupon per annum, not a percentage.
     * @param pret Price.
     * @param taxRate Tax rate as a decimal
     * @return The Net Interest Yield in %.
     * @throws FixedInterestBondsDemoException
     */
    public double netInterestYield(double coupon, double pret, double taxRate)
            throws FixedInterestBondsDemoException
    {
        payUp();
        return reference.netInterestYield(coupon, pret, taxRate);
    }

    /**
     * Gross Interest Yield with the price increased by a surplus.
     * @param coupon Amount of Coupon.
     * @param pret Price.
     * @param surPret Surplus added to the price.
     * @return The Gross Interest Yield in %.
     * @throws FixedInterestBondsDemoException
     */
    public double grossInterestYieldP(double coupon, double pret, double surPret)
            throws FixedInterestBondsDemoException
    {
        payUp();
        return reference.grossInterestYieldP(coupon, pret, surPret);
    }

    /**
     * Gross Interest Yield with the price decreased by a surplus.
     * @return The Gross Interest Yield in %.
     */
    public double grossInterestYieldS(double coupon, double pret, double surPret)
            throws FixedInterestBondsDemoException
    {
        payUp();
        return reference.grossInterestYieldS(coupon, pret, surPret);
    }

    /**
     * Net Interest Yield with the price increased by a surplus.
     * @return The Net Interest Yield in %.
     * @param taxRate Tax rate as a decimal
     */
    public double netInterestYieldP(double coupon, double pret, double surPret, double taxRate)
            throws FixedInterestBondsDemoException
    {
        payUp();
        return reference.netInterestYieldP(coupon, pret, surPret, taxRate);
    }

    /**
     * Net Interest Yield with the price decreased by a surplus.
     * @return The Net Interest Yield in %.
     */
    public double netInterestYieldS(double coupon, double pret, double surPret, double taxRate)
            throws FixedInterestBondsDemoException
    {
        payUp();
        return reference.netInterestYieldS(coupon, pret, surPret, taxRate);
    }

    /**
     * Simple Yield to Maturity: the coupon yield plus the gain up to 100
     * spread evenly over the years to maturity.
     */
    public double simpleYieldToMaturity(double pret, double coupon, double years_to_Maturity)
            throws FixedInterestBondsDemoException
    {
        payUp();
        return reference.simpleYieldToMaturity(pret, coupon, years_to_Maturity);
    }

    /**
     * Simple Yield to Maturity, with the years to maturity measured between two dates.
    */
    public double simpleYieldToMaturity(double pret, double coupon, Date valDate, Date matuDate, BusinessCalendar cal)
            throws FixedInterestBondsDemoException
    {
        payUp();
        return reference.simpleYieldToMaturity
            (pret, coupon, BusinessCalendarTimeConversions.yearsBetweenAsDouble
             (valDate, matuDate, cal));
    }

    /**
     * Present value of a payment of 1 per period over the given number of periods at the given rate.
     */
    public double seriesOfPayments(double rate, int periods_to_Maturity)
    throws FixedInterestBondsDemoException
    {
        payUp();
        return reference.seriesOfPayments(rate, periods_to_Maturity);
    }

    /**
     * Valeur actuelle du titre comme <B>somme des coupons futurs actualises + valeur faciale actualise</B>.
     */
    public double currentPrice(double coupon, double yield, Date valDate, Date matuDate, BusinessCalendar cal)
            throws FixedInterestBondsDemoException
    {
        payUp();
        return reference.currentPrice(coupon, yield, BusinessCalendarTimeConversions.yearsBetweenAsInteger(valDate, matuDate, cal));
    }

    /**
     * Valeur actuelle du titre comme <B>somme des coupons futurs actualises + valeur faciale actualise</B>.
     */
    public double currentPrice(double coupon, double yield, int nrOfFullYearsToMaturity)
            throws FixedInterestBondsDemoException
    {
        payUp();
        return reference.currentPrice(coupon, yield, nrOfFullYearsToMaturity);
    }

    /**
     * Yield methods build a Function and pass it to rezolva. The interest yield and price methods
     * are closed formulas that need no search.
     */
    private static class FixedInterestBondsImplementation implements Serializable
    {
        /**
         * Every solver method sets this field just before calling rezolva, which reads it.
         */
        private Function function = null;
        private int nrMax = 10;

        /**
         * Computes the gross redemption yield of a fixed interest bond.
         * @param price the price
         * @param coupon the coupon
         * @param nrOfFullYearsToMaturity full years to maturity
         * @return value
         * @throws NoSolutionException
         */
        public double grossRedemptionYield(double price, double coupon, int nrOfFullYearsToMaturity)
                throws NoSolutionException
        {
            function = new F1(price, coupon, nrOfFullYearsToMaturity);
            // The default search runs from 0.0001 to 2 with tolerance 0.0001, so the yield comes
            // back as a decimal, for example 0.05 for 5%.
            return rezolva(0.0001, 2, 0.0001);
        }

        public double grossRedemptionYield(double price, double coupon, int nrOfFullYearsToMaturity, double upperBound, double tolerance)
                throws NoSolutionException
        {
            function = new F1(price, coupon, nrOfFullYearsToMaturity);
            return rezolva(0.0001, upperBound, tolerance);
        }

        /**
         * Computes the gross redemption yield of a fixed interest bond with a reinvestment rate.
         * @param price the price
         * @param coupon the coupon
         * @param reinvestmentRate reinvestment rate
         * @param nrOfFullYearsToMaturity full years to maturity
         * @param yearsToCall years to the call date
         * @return value
         * @throws NoSolutionException
         */
        public double grossRedemptionYield(double price, double coupon, double reinvestmentRate, int nrOfFullYearsToMaturity, double yearsToCall)
                throws NoSolutionException
        {
            function = new F4(price, coupon, reinvestmentRate, nrOfFullYearsToMaturity, yearsToCall);
            // F4 is solved in terms of 1 + yield. The bracket 1.0001 to 3.0 covers yields 0.0001
            // to 2.0, and 1 is taken off the root, so a root of 1.05 gives 0.05.
            return rezolva(1.0001, 3.0, 0.0001) - 1.0;
        }

        public double grossRedemptionYield(double price, double coupon, double reinvestmentRate, int nrOfFullYearsToMaturity, double yearsToCall, double upperBound, double tolerance)
                throws NoSolutionException
        {
            function = new F4(price, coupon, reinvestmentRate, nrOfFullYearsToMaturity, yearsToCall);
            // The caller's upper end is shifted by 1 into the same variable. For example,
            // upperBound 0.5 searches up to 1.5.
            return rezolva(1.0001, upperBound + 1.0, tolerance) - 1.0;
        }

        /**
         * Computes the net redemption yield of a fixed interest bond.
         * @param price the price
         * @param coupon the coupon
         * @param taxRate the tax rate
         * @param nrOfFullYearsToMaturity full years to maturity
         * @return value
         * @throws NoSolutionException
         */
        public double netRedemptionYield(double price, double coupon, double taxRate, int nrOfFullYearsToMaturity)
                throws NoSolutionException
        {
            function = new F3(price, coupon, taxRate, nrOfFullYearsToMaturity);
            // Same default bracket and tolerance as the gross redemption yield.
            return rezolva(0.0001, 2, 0.0001);
        }

        public double netRedemptionYield(double price, double coupon, double taxRate, int nrOfFullYearsToMaturity, double upperBound, double tolerance)
                throws NoSolutionException
        {
            function = new F3(price, coupon, taxRate, nrOfFullYearsToMaturity);
            return rezolva(0.0001, upperBound, tolerance);
        }

        public double holdingPeriodReturn(double pret, double tx, double pretVente, int nrOfFullYearsToMaturity)
                throws NoSolutionException
        {
            function = new F2(pret, tx, pretVente, nrOfFullYearsToMaturity);
            return rezolva(0.0001, 2.0, 0.0001);
        }

        public double holdingPeriodReturn(double pret, double tx, double pretVente, int nrOfFullYearsToMaturity, double upperBound, double tolerance)
                throws NoSolutionException
        {
            function = new F2(pret, tx, pretVente, nrOfFullYearsToMaturity);
            return rezolva(0.0001, upperBound, tolerance);
        }

        public double grossInterestYield(double coupon, double pret)
        {
            // The result is in percent. Coupon 5 at price 95 gives 5.263. A zero price is not
            // checked and gives an infinite or NaN result, not an exception.
            return 100.0*coupon/pret;
        }

        public double netInterestYield(double coupon, double pret, double taxRate)
        {
            // taxRate is a decimal, so 0.25 on coupon 5 at price 95 gives 3.947.
            return (1 - taxRate)*(100.0*coupon/pret);
        }

        public double grossInterestYieldP(double coupon, double pret, double surPret)
        {
            return 100.0*coupon/(pret + surPret);
        }

        public double grossInterestYieldS(double coupon, double pret, double surPret)
        {
            // When surPret equals pret the divisor is zero and the result is infinite or NaN.
            return 100.0*coupon/(pret - surPret);
        }

        public double netInterestYieldP(double coupon, double pret, double surPret, double taxRate)
        {
            return (1 - taxRate)*(100.0*coupon/(pret + surPret));
        }

        public double netInterestYieldS(double coupon, double pret, double surPret, double taxRate)
        {
            return (1 - taxRate)*(100.0*coupon/(pret - surPret));
        }

        /**
         * Simple Yield to Maturity: the coupon yield plus the gain up to 100
         * spread evenly over the years to maturity.
         */
        public double simpleYieldToMaturity(double pret, double coupon, double years_to_Maturity)
        {
            // This returns a decimal fraction, unlike the percent interest yields, and assumes
            // redemption at 100. Price 95, coupon 5 and 5 years give 0.05263 + 0.01053 = 0.06316.
            // Zero years gives an infinite result, or NaN at price 100.
            return coupon/pret +  (100.0 - pret)/(pret*years_to_Maturity);
        }

        /**
         * Present value of 1 per period over periods_to_Maturity periods at the given rate
         */
        public double seriesOfPayments(double rate, int periods_to_Maturity)
        {
            // Rate 0.05 over 3 periods gives 2.7232. A rate of 0 gives 0/0, which is NaN.
            return (1.0 - Math.pow(1.0+ rate, -(double)periods_to_Maturity))/rate;
        }

        public double currentPrice(double coupon, double yield, int nrOfFullYearsToMaturity)
        {
            // This simplifies to coupon/2 times the annuity factor at rate yield over 2n periods,
            // plus 100/(1+yield)^(2n). So coupon is the yearly amount paid in halves, and yield is
            // the rate per half-year. Coupon 6, yield 0.03 and 1 year give 5.7404 + 94.2596 =
            // 100.0. A yield of 0, or 0 years, gives no finite result.
            return (coupon + 200.0*yield/
                          (Math.pow(1.0 + yield, 2*nrOfFullYearsToMaturity) - 1.0
                          ))/
                   (2.0*yield*(1.0 + 1/(Math.pow(yield + 1.0, 2*nrOfFullYearsToMaturity) - 1.0)));
        }
    
          /*
          ** Finds a root of the current function between xlo and xhi to the
          ** tolerance tol, using Newton steps and falling back to bisection.
          */
          private double rezolva(double xlo, double xhi, double tol)
              throws NoSolutionException
          {
              double fl = function.getf(xlo);
              double fh = function.getf(xhi);
              // Ends of the same sign do not bracket a root, so there is nothing to search.
              if ((fl > 0 && fh > 0) || (fl < 0 && fh < 0))
                  throw new NoSolutionException();
      
              // An exact zero at either end is returned at once, before any iteration.
              if (fl == 0)
                  return xlo;
              if (fh == 0)
                  return xhi;
      
              double xl, xh;
              // The ends are oriented so that the function is negative at xl and positive at xh.
              // The update at the end of the loop keeps this.
              if (fl < 0)
              {
                  xl = xlo;
                  xh = xhi;
              } else
              {
                  xh = xlo;
                  xl = xhi;
              }
      
              // The search starts at the midpoint. dxold starts at the full width, so the first
              // Newton step is measured against the whole bracket.
              double x = 0.5*(xlo + xhi);
              double dxold = Math.abs(xhi - xlo);
              double dx = dxold;
              double f = function.getf(x);
              double df = function.getdf(x);
              // At most 100 steps are tried. After that NoSolutionException is thrown.
              for (int j = 1; j <= 100; j++)
              {
                  // A Newton step is rejected for a bisection step when it would land outside
                  // xl..xh, or when it would not at least halve compared with the step before
                  // last.
                  if ( (((x - xh)*df - f)*
                        ((x - xl)*df - f) > 0.0) ||
                         (Math.abs(2.0*f) > Math.abs(dxold*df)))
                  {
                      dxold = dx;
                      dx = 0.5*(xh - xl);
                      x = xl + dx;
                      // If the half step no longer changes x in double precision, x is returned as
                      // converged.
                      if (xl == x)
                          return x;
                  } else
                  {
                      dxold = dx;
                      dx = f/df;
                      double temp = x;
                      x -= dx;
                      // A Newton step too small to move x ends the search in the same way.
                      if (temp == x)
                          return x;
                  }
                  // Convergence is judged on the size of the step, not on how close the function
                  // value is to zero.
                  if (Math.abs(dx) < tol)
                      return x;
                  f = function.getf(x);
                  df = function.getdf(x);
                  // The new point replaces the end whose sign it shares, so the root stays
                  // bracketed.
                  if (f < 0.0)
                      xl = x;
                  else
                      xh = x;
              }
              throw new NoSolutionException();
          }
      
        /**
         * Product of (1 + coupon[i]) for i from {@code from} up to, but not including, {@code to}.
         */
        private double produsI(double coupon[], int from, int to)
        {
            // An empty range (from >= to) returns 1. For values {0.1, 0.2}
            // over 0..2 the product is 1.1 × 1.2 = 1.32.
            double produs = 1.0;
            for (int i = from; i < to; i++)
            {
                produs *= 1.0 + coupon[i];
            }
            return produs;
        }

        /**
         * Present value of 1 per period over periods_to_Maturity periods at the given rate
         */
        private double annuityFactor(int periods_to_Maturity, double rate)
        {
            // Same formula as seriesOfPayments. A rate of 0 gives NaN.
            return (1.0 - Math.pow(1.0+ rate, -(double)periods_to_Maturity))/rate;
        }
      
        /**
         * Discount factor for one period at rate discountRate
         */
        private double discountFactor(double discountRate)
        {
            // A rate of 0.25 gives 0.8. A rate of -1 divides by zero.
            return 1.0/(1.0 + discountRate);
        }
    
    }
    /**
     * The counter is static, so all instances in the virtual machine share the 850 calls. It
     * starts again only when the class is loaded anew.
     */
    private static int creditsLeft = 850;
    private void payUp()
        throws FixedInterestBondsDemoException
    {
        // The test is for exactly zero and the count only goes down after it. Through this method
        // the count stops at 0 and every later call throws.
        if(creditsLeft==0)throw new FixedInterestBondsDemoException("The demo version of the `FixedInterestBonds' class became unavailable after 850 method invocations. If you wish to pick up where you left off please restart this Virtual Machine instance.");
        creditsLeft--;
    }
    
}
