package syvodex.lib.finance.interest;

/**
 * This exception class is thrown when the limit of permitted method 
 * invocations on the corresponding methods is reached. Note that this 
 * limit is shared by all instances of the 
 * <code>ValueOfAnnuityCertain</code> class.
 *
 */
public class ValueOfAnnuityCertainDemoException extends Exception {


  // *** The trivial constructors. ***

  public ValueOfAnnuityCertainDemoException () {}

  
  /**
   * A checked exception, so each public method of ValueOfAnnuityCertain declares it.
   */
  public ValueOfAnnuityCertainDemoException (String message) {

    super (message);

  }// ValueOfAnnuityCertainDemoException


  public ValueOfAnnuityCertainDemoException (Exception e) {

    // Only the text of e is kept, not e as the cause. A null e throws NullPointerException.
    super (e.toString ());

  }// ValueOfAnnuityCertainDemoException

}// class ValueOfAnnuityCertainDemoException
