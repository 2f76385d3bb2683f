package syvodex.lib.finance.bonds.pricing.jdbc;

/**
 * A class representing JDBC exceptions for the Bond Pricing interface.
 */
public class InterestDerivativesJDBCException extends RuntimeException {
	
	/**
	 * Unchecked, so callers that throw it need not declare it.
	 */
	public InterestDerivativesJDBCException (String message) {
		super (message);
	}
}// class InterestDerivativesJDBCException
