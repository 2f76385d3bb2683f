/*
 * Like a semiannual bond price at per-period rate r minus price, but each coupon is reduced by (1
 * - taxRate) and the redemption is fixed at 100; getdf is the exact derivative of getf.
 */
package syvodex.lib.finance.bonds;

public class F3 implements Function {
    private double      price;
    private double      coupon;
    private double      taxRate;
    private int         periods;
    
    public F3(double price, double coupon, double taxRate, int periods) {
        this.price = price;
        this.coupon = coupon;
        this.taxRate = taxRate;
        this.periods = periods;
    }
    
    public double getf(double r) {
        return (((1 - taxRate) * (coupon / 2.0) * (1.0 - (1.0 / Math.pow(r + 1.0, 2 * periods)))) / r + (100.0 / Math.pow(r + 1.0, 2 * periods)) - price);
    }
    
    public double getdf(double r) {
        // The 200 * periods term is the derivative of 100 * (1+r)^(-2*periods); with taxRate 0
        // both methods match F2 with redemption 100.
        return  ((((1 - taxRate) * (coupon / 2.0)) * ((((2 * periods) / (r * Math.pow(r + 1.0, 2 * periods + 1)) - (1.0 / (r * r)) * (1.0 - (1.0 / Math.pow(r + 1.0, 2 * periods)))))) - (200 * periods) / Math.pow(r + 1.0, 2 * periods + 1)));
    }
    
}
