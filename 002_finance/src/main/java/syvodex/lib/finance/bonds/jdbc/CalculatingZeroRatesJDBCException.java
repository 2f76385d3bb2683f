/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package syvodex.lib.finance.bonds.jdbc;

/**
 * Exception thrown by CalculatingZeroRatesJDBC class.
 */
public class CalculatingZeroRatesJDBCException extends java.lang.RuntimeException {
  
  public CalculatingZeroRatesJDBCException(final java.lang.String message) {
    super(message);
  }
}
