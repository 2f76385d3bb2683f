package syvodex.lib.finance.bonds;

/**
* Thrown when the demonstration version of the
* <code>CalculatingZeroRates</code> class has used up its first 150
* invocations per running Virtual Machine instance.
*
* @see syvodex.lib.finance.bonds.CalculatingZeroRates
*/
public class CalculatingZeroRatesDemoException extends Exception {

  public CalculatingZeroRatesDemoException() {
    super();
  }

  public CalculatingZeroRatesDemoException(String s) {
    super(s);
  }

  /**
   * Only the text of e is kept as the message. The exception is not recorded as the cause, so
   * getCause() returns null.
   */
  public CalculatingZeroRatesDemoException(Exception e) {
    super( e.toString() );
  }

}
