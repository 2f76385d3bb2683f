/*
 * Unchecked exception holding just a message; callers are free not to catch it.
 */
package syvodex.lib.finance.bonds.jdbc;

/**
 * Exception thrown by DurationConvexityJDBC class.
 */
public class DurationConvexityJDBCException extends java.lang.RuntimeException {
  
  public DurationConvexityJDBCException(final java.lang.String message) {
    super(message);
  }
}
