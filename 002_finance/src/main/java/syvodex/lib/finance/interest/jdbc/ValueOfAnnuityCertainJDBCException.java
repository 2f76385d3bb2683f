package syvodex.lib.finance.interest.jdbc;

/**
 * This RuntimeException is used in JDBC classes
 * ValueAnnuityCertain and so to
 * ValueAnnuityCertain<br>
 * and FutureValueAnnuityCertain SYVODEX tables
 * to set out that error occured while executing
 * an SQL query, which involves calculation of
 * annuity's value or future value.
 **/
public class ValueOfAnnuityCertainJDBCException extends RuntimeException
{
	/**
	 * This RuntimeException is used in JDBC classes
	 * ValueAnnuityCertain and so to
	 * ValueAnnuityCertain<br>
	 * and FutureValueAnnuityCertain SYVODEX tables
	 * to set out that error occured while executing
	 * an SQL query, which involves calculation of
	 * annuity's value or future value.
	 * 
	 * @param mess error message.
	 */
	public ValueOfAnnuityCertainJDBCException(String mess)
	{
		// The text given here becomes the detail message shown by getMessage() and in stack
		// traces. Being unchecked, it can pass through methods without throws clauses.
		super(mess);
	}
}
