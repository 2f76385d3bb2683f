package syvodex.lib.finance.bonds.pricing;

/** 
 * Signals that the demo version is no longer available.
 */
public class InterestDerivativesDemoException extends Exception {
  
  /**
   * A checked exception that carries the message about the demo.
   */
  public InterestDerivativesDemoException(final java.lang.String message) {
    super(message);
  }
  public InterestDerivativesDemoException() {
    super();
  }
  /**
   * Keeps only the text of exception, which is not set as the cause. A null argument throws
   * NullPointerException.
   */
  public InterestDerivativesDemoException(final Exception exception) {
    super(exception.toString());
  }
}
