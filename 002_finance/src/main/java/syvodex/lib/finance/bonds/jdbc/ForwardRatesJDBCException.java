package syvodex.lib.finance.bonds.jdbc;

/**
 * Exception thrown by ForwardRatesJDBC class.
 */
public class ForwardRatesJDBCException extends java.lang.RuntimeException {
  
  /**
   * Unchecked, so callers need not declare or catch it.
   */
  public ForwardRatesJDBCException(final java.lang.String message) {
    super(message);
  }
}
