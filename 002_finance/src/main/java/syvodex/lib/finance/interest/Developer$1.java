/*
 * Declares an empty package-private class with no fields, methods or explicit constructors.
 */
package syvodex.lib.finance.interest;

class Developer$1
{
}
