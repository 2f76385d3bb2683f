package syvodex.lib.finance.interest;

/**
 * This exception class is thrown when the limit of permitted method 
 * invocations on the corresponding methods is reached. Note that this 
 * limit is shared by all instances of the 
 * <code>Developer</code> class.
 *
 */
public class DeveloperDemoException extends Exception {


  // *** The trivial constructors. ***

  public DeveloperDemoException () {}

  
  public DeveloperDemoException (String message) {

    super (message);

  }// DeveloperDemoException


  /**
   * A checked exception, so each method that may throw it must declare it.
   */
  public DeveloperDemoException(Exception e) {

    // Only the text of e is kept; e is not set as the cause. A null e throws NullPointerException
    // here.
    super(e.toString ());

  }// DeveloperDemoException

}// class DeveloperDemoException
