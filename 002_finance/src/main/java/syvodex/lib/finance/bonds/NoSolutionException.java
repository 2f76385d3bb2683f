/*
 * Thrown by rezolva when the interval ends bracket no root or 100 steps pass.
 */
package syvodex.lib.finance.bonds;

public class NoSolutionException extends Exception {
    public NoSolutionException()
    {
        super("This equation does not have any real solutions.");
    }
}
