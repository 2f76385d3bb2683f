/*
 * Thrown by FixedInterestBonds once its shared static 850-call counter runs out.
 */
package syvodex.lib.finance.bonds;

public class FixedInterestBondsDemoException extends Exception {
  public FixedInterestBondsDemoException(){}
  public FixedInterestBondsDemoException(String detail){ super(detail); }
  /**
   * Keeps only the text of e, not e itself as the cause.
   */
  public FixedInterestBondsDemoException(Exception e){ super(e.toString()); }
}
