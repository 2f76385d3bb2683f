/*
 * A closed set of named constants, each a separate instance wrapping an int code that value()
 * returns. The private constructor stops outside code from making more, so constants are compared
 * by reference, since the codes repeat across groups.
 */
package syvodex.lib.finance.bonds.pricing;

/**
 * Pricing Constants.
 */
public class PricingConstants {

  public static final PricingConstants CALL=
   new PricingConstants(0);
  public static final PricingConstants PUT=
   new PricingConstants(1);
 
  public static final PricingConstants STRIKE=
   new PricingConstants(2);
  public static final PricingConstants RATE=
   new PricingConstants(3);

  public static final PricingConstants ARITHMETIC=
   new PricingConstants(4);
  public static final PricingConstants GEOMETRIC=
   new PricingConstants(5);
  /**
   * MIN shares code 4 with ARITHMETIC and MAX shares 5 with GEOMETRIC, so value() alone cannot
   * tell these pairs apart.
   */
  public static final PricingConstants MIN=
   new PricingConstants(4);
  public static final PricingConstants MAX=
   new PricingConstants(5);
 
  public static final PricingConstants EXPLICIT=
   new PricingConstants(6);
  public static final PricingConstants FULLY_IMPLICIT=
   new PricingConstants(7);
  public static final PricingConstants CRANCK_NICHOLSON=
   new PricingConstants(8);

  /**
   * BARRIER reuses PUT's code 1, PARISIAN reuses RATE's 3, and PARASIAN reuses 4.
   */
  public static final PricingConstants BARRIER=
   new PricingConstants(1);
  public static final PricingConstants PARISIAN=
   new PricingConstants(3);
  public static final PricingConstants PARASIAN=
   new PricingConstants(4);

  public static final PricingConstants UP=
   new PricingConstants(14);
  public static final PricingConstants DOWN=
   new PricingConstants(15);
  public static final PricingConstants IN=
   new PricingConstants(16);
  public static final PricingConstants OUT=
   new PricingConstants(17);

  /**
   * Codes 6 to 8 repeat those of EXPLICIT, FULLY_IMPLICIT and CRANCK_NICHOLSON.
   */
  public static final PricingConstants PRICE=
   new PricingConstants(6);
  public static final PricingConstants RISK_FREE_RATE=
   new PricingConstants(7);
  public static final PricingConstants PRICE_VOLATILITY=
   new PricingConstants(8);

  private PricingConstants(final int value) {
    this.value=value;
  }
  public int value() {
    return value;
  }  
  private final int value;
}
