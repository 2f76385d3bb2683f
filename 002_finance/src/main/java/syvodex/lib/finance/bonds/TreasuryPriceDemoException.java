package syvodex.lib.finance.bonds;

/** 
 * Thrown when the demo version of TreasuryPrice has run out of method invocations.
 */
public class TreasuryPriceDemoException extends Exception {
  
  /**
   * Used by payUp with the message about the exhausted demo.
   */
  public TreasuryPriceDemoException(final java.lang.String message) {
    super(message);
  }
  public TreasuryPriceDemoException() {
    super();
  }
  /**
   * Keeps only the text of exception, which is not set as the cause. A null argument throws
   * NullPointerException.
   */
  public TreasuryPriceDemoException(final Exception exception) {
    super(exception.toString());
  }
}
