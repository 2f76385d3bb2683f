package syvodex.lib.finance.interest;

/**
 * This exception class is thrown when an interest calculation cannot be
 * carried out for the given arguments.
 *
 */
public class InterestException extends Exception {


  // *** The trivial constructors. ***

  public InterestException () {}

  
  /**
   * Checked, so each method that throws it must declare it.
   */
  public InterestException (String message) {

    super (message);

  }// InterestException


  public InterestException(Exception e) {

    // Only the text of e is kept; e is not chained as the cause. A null e throws
    // NullPointerException.
    super(e.toString ());

  }// InterestException

}// class InterestException
