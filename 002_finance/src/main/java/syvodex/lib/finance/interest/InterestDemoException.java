package syvodex.lib.finance.interest;

/**
 * This exception class is thrown when the limit of permitted method 
 * invocations on the corresponding methods is reached. Note that this 
 * limit is shared by all instances of the 
 * <code>Interest</code> class.
 *
 */
public class InterestDemoException extends Exception {


  // *** The trivial constructors. ***

  public InterestDemoException () {}

  
  /**
   * The message is passed to Exception unchanged.
   */
  public InterestDemoException (String message) {

    super (message);

  }// InterestDemoException


  public InterestDemoException(Exception e) {

    // Only the text of e is kept, not e as the cause. A null e throws NullPointerException.
    super(e.toString ());

  }// InterestDemoException

}// class InterestDemoException
