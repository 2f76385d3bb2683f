package syvodex.lib.finance.pricing;

/**
 * Thrown when a pricing calculation cannot be carried out for the given arguments.
 */
public class BondsException extends Exception {

  public BondsException() {
    super();
  }

  public BondsException(String s) {
    super(s);
  }

}
