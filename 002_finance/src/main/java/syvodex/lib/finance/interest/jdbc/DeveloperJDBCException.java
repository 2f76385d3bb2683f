package syvodex.lib.finance.interest.jdbc;

/**
 * This RuntimeException is used in JDBC classes
 * to set out that the program execution <br />
 * reached a code fragment, which (probably) never
 * should be executed<br />
 * (if code is correct) <br />
 * and so there is a strong necessity to check code correctness.
 */
public class DeveloperJDBCException extends RuntimeException
{
	/**
	 * This RuntimeException is used in JDBC classes
	 * to set out that the program execution <br />
	 * reached a code fragment, which (probably) never
	 * should be executed<br />
	 * (if code is correct) <br />
	 * and so there is a strong necessity to check code correctness.
	 * 
	 * @param mess error message.
	 */
	public DeveloperJDBCException(String mess)
	{
		// The message becomes the detail message returned by getMessage(). No cause is attached,
		// so any underlying exception is not carried along.
		super(mess);
	}
}
