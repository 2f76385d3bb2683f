/*
 * Treats r as a per-period growth factor rather than a rate: principal is discounted over 2*offset
 * periods, the coupons over the 2*periods after that and 100 at the very end, then price is
 * subtracted; getdf is the exact derivative of getf.
 */
package syvodex.lib.finance.bonds;

public class F4 implements Function {
    
    private double coupon;
    private double principal;
    private double price;
    private int    periods;
    private double offset;
    
    public F4(double price, double coupon, double principal, int periods, double offset) {
        this.price = price;
        this.coupon = coupon;
        this.principal = principal;
        this.periods = periods;
        this.offset = offset;
    }
    
    /**
     * Offset 0, periods 1, principal 0, coupon 10 and r 1.05 give 100 - 90.703 + 90.703 = 100, so
     * a price of 100 puts the zero at r = 1.05; r = 1 divides by zero.
     */
    public double getf(double r) {
        return(principal * Math.pow(r, -2.0 * offset) + (coupon / (2.0 * (r - 1.0) * Math.pow(r, 2.0 * offset))) - (((coupon / (2.0 * (r - 1.0))) * Math.pow(r, -2.0 * (offset + periods)))) + (100.0 * Math.pow(r, -2.0 * (offset + periods))) - price);
    }
    
    public double getdf(double r) {
        return(-(2.0 * offset * principal) * Math.pow(r, -2.0 * offset - 1.0) - (coupon * Math.pow(r, -2.0 * offset)) / (2.0 * (r - 1.0) * (r - 1.0)) - (((coupon * offset * Math.pow(r, -2.0 * offset - 1.0)) / (r - 1.0))) + (coupon / (2.0 * (r - 1.0) * (r - 1.0) * Math.pow(r, 2.0 * (offset + periods)))) + ((coupon * (offset + periods) * Math.pow(r, -2.0 * (periods + offset) - 1.0)) / (r - 1.0)) - ((200.0) * (offset + periods)) * Math.pow(r, -2.0 * (offset + periods) - 1.0));
    }
    
}
