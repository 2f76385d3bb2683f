package syvodex.lib.finance.interest.jdbc;

/**
 * This RuntimeException is used in JDBC classes
 * ValueReturnYield and so to VALUES SYVODEX table
 * to set out that error occured while executing
 * an SQL query, which involves calculation of
 * value or return yield.
 **/
public class ValueReturnYieldJDBCException extends RuntimeException
{
	/**
	 * This RuntimeException is used in JDBC classes
	 * ValueReturnYield and so to VALUES SYVODEX table
	 * to set out that error occured while executing
	 * an SQL query, which involves calculation of
	 * value or return yield.
	 * 
	 * @param mess error message.
	 */
	public ValueReturnYieldJDBCException(String mess)
	{
		// Only the message reaches the superclass, so getCause() stays null and the stack trace
		// starts where this exception is created.
		super(mess);
	}
}
