package syvodex.lib.finance.bonds;

/**
* Thrown when the demonstration version of the
* <code>DurationConvexity</code> class has used up its first 600
* invocations per running Virtual Machine instance.
*
* @see syvodex.lib.finance.bonds.DurationConvexity
*/
public class DurationConvexityDemoException extends Exception {

  public DurationConvexityDemoException() {
    super();
  }

  public DurationConvexityDemoException(String s) {
    super(s);
  }

  /**
   * Only e.toString() is kept as the message. The cause is not set, so getCause() returns null.
   */
  public DurationConvexityDemoException(Exception e) {
    super( e.toString() );
  }

}
