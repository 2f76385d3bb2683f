package syvodex.lib.finance.interest;

/**
 * This exception class is thrown when the limit of permitted method 
 * invocations on the corresponding methods is reached. Note that this 
 * limit is shared by all instances of the 
 * <code>ValueReturnYield</code> class.
 *
 */
public class ValueReturnYieldDemoException extends Exception {


  // *** The trivial constructors. ***

  public ValueReturnYieldDemoException () {}

  
  /**
   * A checked exception, so each public method of ValueReturnYield declares it.
   */
  public ValueReturnYieldDemoException (String message) {

    super (message);

  }// ValueReturnYieldDemoException


  public ValueReturnYieldDemoException (Exception e) {

    // Only the text of e is kept, not e as the cause. A null e throws NullPointerException.
    super (e.toString ());

  }// ValueReturnYieldDemoException

}// class ValueReturnYieldDemoException
