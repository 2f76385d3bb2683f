package syvodex.lib.finance.bonds;

/**
 * getdf must return the derivative of getf. rezolva uses both for its Newton steps.
 */
public interface Function {
//function value
public double getf(double x);
//getdf derivative
public double getdf(double x);
}
