package syvodex.lib.finance.bonds;

import java.io.Serializable;
import java.util.Date;

import syvodex.lib.calendar.BusinessCalendar;
import syvodex.lib.calendar.cities.BusinessCalendarTimeConversions;

/**
 *
 *	We compute forward rates and transactions.
 */

public class ForwardRates implements Serializable
{
		/**
		 * Each wrapper owns a stateless implementation. All inputs arrive as arguments.
		 */
		private ForwardRatesImplementation
			reference = null;
		
		public ForwardRates()
		{
				reference = new ForwardRatesImplementation();
		}
		
    /**
    *
    * This computes today's simple forward rate between two maturities.
    *
    * @param shortRate Short yearly rate, as a decimal.
    * @param longRate Long yearly rate, as a decimal.
    * @param VDate Value Date
    * @param firstDate First Maturity Date
    * @param secondDate Last Maturity Date
		* @param calendar Business calendar used to measure the periods.
    * @return forward rate
    */
    public double forwardRate(double shortRate, double longRate, Date VDate, Date firstDate, Date secondDate, BusinessCalendar calendar)
    	throws ForwardRatesDemoException
    	{
      	// The credit is taken before the dates are converted, so each call costs one credit
      	// whatever its result.
      	payUp();
      	// Both maturities are measured from VDate as fractional years, so firstDate must fall
      	// before secondDate for a finite result.
      	return reference.forwardRate
        	(
								shortRate,
								longRate,
        		BusinessCalendarTimeConversions.yearsBetweenAsDouble(VDate, firstDate, calendar),
        		BusinessCalendarTimeConversions.yearsBetweenAsDouble(VDate, secondDate, calendar)
	        );
	    }

    /**
    *
    * This computes today's simple forward rate between two maturities.
    *
    * @param firstRate Simple Yearly interest rate for the first period, as a decimal.
    * @param secondRate Simple Yearly interest rate for the second period, as a decimal.
    * @param firstPeriod First Maturity (in years)
    * @param lastPeriod Last Maturity (in years)
    * @return forward rate
    */
    public double forwardRate(double firstRate, double secondRate, double firstPeriod, double lastPeriod)
    	throws ForwardRatesDemoException
    	{
        payUp();
        return reference.forwardRate(firstRate, secondRate, firstPeriod, lastPeriod);
    	}
    
    /**
    *
    * This computes the value of a forward rate agreement.
    *
    * @param notional Nominal value.
    * @param contractRate Contract rate, as a decimal.
    * @param VDate Value Date
    * @param firstDate Start of the agreement period
    * @param secondDate End of the agreement period
    * @param firstMaturityAsOfNow Rate the contract rate is compared with.
    * @param lastMaturityAsOfNow Continuously compounded rate used for discounting to the end of the period.
    * @param calendar Business calendar used to measure the periods.
    * @return value of the agreement
    */
    public double forwardRateAgreement
    	(
			double notional,
    	double contractRate,
    	Date VDate,
    	Date firstDate,
    	Date secondDate,
    	double firstMaturityAsOfNow,
    	double lastMaturityAsOfNow,BusinessCalendar calendar
    	)
    		throws ForwardRatesDemoException
    	{
        payUp();
        return reference.forwardRateAgreement
        	(
	        	notional,
	        	contractRate,
	        	BusinessCalendarTimeConversions.yearsBetweenAsDouble(VDate, firstDate, calendar),
	        	BusinessCalendarTimeConversions.yearsBetweenAsDouble(VDate, secondDate, calendar),
	        	firstMaturityAsOfNow,
	        	lastMaturityAsOfNow
	        	);
    	}
    
    /**
    *
    * This computes the value of a forward rate agreement.
    *
    * @param notional Nominal value.
    * @param contractRate Contract rate, as a decimal.
    * @param firstDate Start of the agreement period (in years)
    * @param secondDate End of the agreement period (in years)
    * @param firstMaturityAsOfNow Rate the contract rate is compared with.
    * @param lastMaturityAsOfNow Continuously compounded rate used for discounting to the end of the period.
    * @return value of the agreement
    */
    public double forwardRateAgreement
			(
			double notional,
			double contractRate,
			double firstDate,
			double secondDate,
			double firstMaturityAsOfNow,
			double lastMaturityAsOfNow
			)
				throws ForwardRatesDemoException
			{
        payUp();
        return reference.forwardRateAgreement
        	(
	        	notional,
	        	contractRate,
	        	firstDate,
	        	secondDate,
	        	firstMaturityAsOfNow,
	        	lastMaturityAsOfNow
				);
			}

    /**
    * Settlement price
    * @param notional Nominal value.
    * @param contractRate Contract rate, as a decimal.
    * @param VDate Value Date
    * @param firstDate Start Date
    * @param secondDate End Date
    * @param marketRate Market rate, as a decimal.
    * @param cal Business calendar used to measure the periods.
    * @return fair value
    * @throws ForwardRatesDemoException
    */
    public double settlement
			(
			double notional,
			double contractRate,
			Date VDate,
			Date firstDate,
			Date secondDate,
			double marketRate, BusinessCalendar cal
			)
				throws ForwardRatesDemoException
			{
        payUp();
        return reference.settlement
        	(
		        notional,
		        contractRate,
        		BusinessCalendarTimeConversions.yearsBetweenAsDouble(VDate, firstDate, cal),
        		BusinessCalendarTimeConversions.yearsBetweenAsDouble(VDate, secondDate, cal),
		        marketRate
	        );
			}
			
    /**
    * Settlement price
    * @return fair value
    * @param notional Nominal value.
    * @param contractRate Contract rate, as a decimal.
    * @param firstDate Start in Years
    * @param secondDate End in Years
    * @param marketRate Market rate, as a decimal.
    */
    public double settlement(double notional, double contractRate, double firstDate, double secondDate, double marketRate)
    		throws ForwardRatesDemoException
    {
      payUp();
  		return reference.settlement(notional, contractRate, firstDate, secondDate, marketRate);
  	}
    
    private static class ForwardRatesImplementation implements Serializable
    {
        /**
        * Computes the forward rate between firstPeriod and lastPeriod.
        * @return forward rate
        */
        public double forwardRate(double firstRate, double secondRate, double firstPeriod, double lastPeriod)
        {
            // With 0.04 for 1 year and 0.05 for 2 years the forward rate is (0.10 - 0.04)/1 =
            // 0.06. Equal periods divide by zero.
            return ((secondRate * lastPeriod) -
                    (firstRate * firstPeriod)) / (lastPeriod - firstPeriod);
        }

        /**
            * Computes the value of a forward rate agreement, discounted
            * continuously to secondDate.
            * @return value of the agreement
						* @param notional Nominal value.
						* @param contractRate Contract rate, as a decimal.
						* @param firstDate Start of the period
						* @param secondDate End of the period
						* @param firstMaturityAsOfNow Rate the contract rate is compared with.
						* @param lastMaturityAsOfNow Discount rate.
            */
        public double forwardRateAgreement
        	(
					double notional,
					double contractRate,
        	double firstDate,
        	double secondDate,
        	double firstMaturityAsOfNow,
        	double lastMaturityAsOfNow
        	)
        {
            // The value is positive when the contract rate is above the compared rate. For
            // notional 1000000, rates 0.05 and 0.04, a period from 0.5 to 1.0 and a discount rate
            // r, it is 5000·e^(-r).
            return notional*(contractRate - firstMaturityAsOfNow)*(secondDate - firstDate)*Math.exp(-lastMaturityAsOfNow*secondDate);
        }

        /**
        * Computes the settlement amount between firstPeriod and lastPeriod.
        * @return fair value
				* @param notional Nominal value.
				* @param contractRate Contract rate, as a decimal.
				* @param firstPeriod Start of the period
				* @param lastPeriod End of the period
				* @param marketRate Market rate, as a decimal.
        */
        public double settlement(double notional, double contractRate, double firstPeriod, double lastPeriod, double marketRate)
        {
            // This is zero when the two rates are equal. Notional 100, contract 0.06, market 0.05
            // over 1 year give 100·1.06/1.05 - 100 = 0.952.
            return (notional * ((1 + (contractRate * (lastPeriod - firstPeriod)))/
                                       		(1 + (marketRate * (lastPeriod - firstPeriod)))
                                       		)
                                ) - notional;
        }
    }
    
    /**
     * This separate static count allows 150 calls to ForwardRates in the virtual machine,
     * independent of FixedInterestBonds.
     */
    private static int creditsLeft = 150;
    private void payUp()
        throws ForwardRatesDemoException
    {
        if(creditsLeft==0)throw new ForwardRatesDemoException("The demo version of the `ForwardRates' class became unavailable after 150 method invocations. If you wish to pick up where you left off please restart this Virtual Machine instance.");
        creditsLeft--;
    }
    
}
