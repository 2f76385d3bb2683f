package syvodex.lib.finance.bonds.jdbc;

/**
 * Exception thrown by TreasuryPriceJDBC class.
 */
public class TreasuryPriceJDBCException extends java.lang.RuntimeException {
  
  /**
   * Unchecked, so callers need not declare or catch it.
   */
  public TreasuryPriceJDBCException(final java.lang.String message) {
    super(message);
  }
}
