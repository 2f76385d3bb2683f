/*
 * Unchecked exception with only a message constructor; throws need no declaration.
 */
package syvodex.lib.finance.bonds.jdbc;

/**
 * Exception thrown by FixedInterestBondsJDBC class.
 */
public class FixedInterestBondsJDBCException extends java.lang.RuntimeException {
  
  public FixedInterestBondsJDBCException(final java.lang.String message) {
    super(message);
  }
}
