package syvodex.lib.finance.interest.jdbc;

/**
 * This RuntimeException is used in JDBC classes
 * to set out that error occured while executing
 * an SQL query, which involves calculation of
 * Effective Interest Rate <br />
 * or conversion
 * from Effective Interest Rate to Nominal
 * Interest Rate and vice versa.
 **/
public class EffectiveAndNominalInterestJDBCException extends RuntimeException
{
	/**
	 * This RuntimeException is used in JDBC classes
	 * to set out that error occured while executing
	 * an SQL query, which involves calculation of
	 * Effective Interest Rate <br>
	 * or conversion
	 * from Effective Interest Rate to Nominal
	 * Interest Rate<br>
	 * and vice versa.
	 * 
	 * @param mess error message.
	 */
	public EffectiveAndNominalInterestJDBCException(String mess)
	{
		// This is unchecked, so methods that throw it need no throws clause and callers are not
		// forced to catch it.
		super(mess);
	}
}
