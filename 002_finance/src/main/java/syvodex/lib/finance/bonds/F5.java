/*
 * Returns the annuity factor for periods payments at rate x minus the target annuity, with getdf
 * its exact derivative.
 */
package syvodex.lib.finance.bonds;

public class F5 implements Function {
    private int periods;
    private double annuity;
    
    
    public F5(int periods, double annuity) {
        this.periods = periods;
        this.annuity = annuity;
    }
    
    /**
     * Periods 2 and x 0.05 give an annuity factor of 1.8594; x = 0 gives 0/0, so NaN.
     */
    public double getf(double x) {
        return((1.0 - Math.pow(1.0 + x, -(double) periods)) / x - annuity);
    }
    
    public double getdf(double x) {
        return((periods * x * Math.pow(1.0 + x, -(double) periods - 1.0) - (1.0 - Math.pow(1.0 + x, -(double) periods))) / (x * x));
    }
    
}
