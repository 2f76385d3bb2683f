/*
 * Holds price, coupon and periods and gives a function of the rate r together with getdf, its
 * exact term-by-term derivative.
 */
package syvodex.lib.finance.bonds;

public class F1 implements Function {
    private double      price;
    private double      coupon;
    private int         periods;
    
    
    public F1(double price, double coupon, int periods) {
        this.price = price;
        this.coupon = coupon;
        this.periods = periods;
    }
    
    /**
     * With price 100 the first term vanishes, so f(r) = coupon/100 - r and coupon 5 gives its zero
     * at r = 0.05; r = 0 yields 0/0, so NaN.
     */
    public double getf(double r) {
        return ((100 - price) / price) * (r / (Math.pow((r / 2) + 1.0, 2 * periods) - 1.0)) + coupon / price - r;
    }
    
    public double getdf(double r) {
        return ((100 - price) / price) * ((Math.pow((r / 2) + 1.0, 2 * periods) - 1.0 - r * periods * Math.pow((r / 2) + 1.0, 2 * periods - 1)) / sqr(Math.pow((r / 2) + 1.0, 2 * periods) - 1.0)) - 1.0;
    }
    
    private double sqr(double x) {
        return x * x;
    }
    
}
