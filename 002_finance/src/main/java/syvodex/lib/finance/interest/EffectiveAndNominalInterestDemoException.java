package syvodex.lib.finance.interest;

/**
 * This exception class is thrown when the limit of permitted method 
 * invocations on the corresponding methods is reached. Note that this 
 * limit is shared by all instances of the 
 * <code>EffectiveAndNominalInterest</code> class.
 *
 */
public class EffectiveAndNominalInterestDemoException extends Exception {


  // *** The trivial constructors. ***

  public EffectiveAndNominalInterestDemoException () {}

  
  /**
   * A checked exception, so every public method of EffectiveAndNominalInterest declares it.
   */
  public EffectiveAndNominalInterestDemoException (String message) {

    super (message);

  }// EffectiveAndNominalInterestDemoException


  public EffectiveAndNominalInterestDemoException (Exception e) {

    // Only the text of e is kept, not e as the cause. A null e throws NullPointerException.
    super (e.toString ());

  }// EffectiveAndNominalInterestDemoException

}// class EffectiveAndNominalInterestDemoException
