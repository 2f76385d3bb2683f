package syvodex.lib.finance.interest.jdbc;

/**
 * This RuntimeException is used in JDBC classes
 * Interest and so to INTERESTS SYVODEX table
 * to set out that error occured while executing
 * an SQL query, which involves calculation of
 * interest through InterestPx class.
 **/
public class InterestJDBCException extends RuntimeException
{
	/**
	 * This RuntimeException is used in JDBC classes
	 * Interest and so to INTERESTS SYVODEX table
	 * to set out that error occured while executing
	 * an SQL query, which involves calculation of
	 * interest through InterestPx class.
	 * 
	 * @param mess error message.
	 */
	public InterestJDBCException(String mess)
	{
		// Only the message is passed on, so an underlying SQL exception, if any, is not chained as
		// the cause.
		super(mess);
	}
}
