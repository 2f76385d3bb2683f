/*
 * Declares an empty package-private class with no fields or methods.
 */
package syvodex.lib.finance.bonds;

class DurationConvexity$1 {
}
