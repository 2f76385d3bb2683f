/*
 * Thrown by ForwardRates once its shared static 150-call counter runs out.
 */
package syvodex.lib.finance.bonds;

public class ForwardRatesDemoException extends Exception {
  public ForwardRatesDemoException(){}
  public ForwardRatesDemoException(String detail){ super(detail); }
  public ForwardRatesDemoException(Exception e){ super(e.toString()); }
}
