/*
 * Prices a bond over 2*periods periods at per-period rate r, paying half the coupon each period
 * plus the redemption, and subtracts the given price; getdf is the exact derivative of getf.
 */
package syvodex.lib.finance.bonds;

public class F2 implements Function {
    private double      price;
    private double      coupon;
    private double      redemption;
    private int         periods;
    
    public F2(double price, double coupon, double redemption, int periods) {
        this.price = price;
        this.coupon = coupon;
        this.redemption = redemption;
        this.periods = periods;
    }
    
    /**
     * Coupon 10, redemption 100, periods 1 and r 0.05 give 9.297 + 90.703 = 100, so a price of 100
     * puts the zero at r = 0.05; r = 0 gives NaN.
     */
    public double getf(double r) {
        return (coupon / 2.0) * (1.0 - Math.pow(1.0 + r, -2 * periods)) / r + redemption * Math.pow((1.0 + r), -2 * periods) - price;
    }
    
    public double getdf(double r) {
        return(coupon / 2.0) * (((2 * periods) / (r * Math.pow(1.0 + r, 2 * periods + 1)) - (1.0 / (r * r)) * (1.0 - (1.0 / Math.pow(1.0 + r, 2 * periods))))) - ((2 * periods * redemption) / Math.pow(1.0 + r, 2 * periods + 1));
    }
    
}
