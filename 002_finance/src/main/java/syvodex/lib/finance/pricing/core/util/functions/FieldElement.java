package syvodex.lib.finance.pricing.core.util.functions;

import syvodex.lib.finance.pricing.BondsException;

/** A ring element that also supports a multiplicative inverse and division. */
interface FieldElement extends RingElement
{
	/**
	 * Returns the multiplicative inverse of this element and may throw BondsException.
	 */
	FieldElement mul_inv() throws BondsException;

	/** Returns q such that q=this/divisor */
	FieldElement div(FieldElement divisor) throws BondsException;

	boolean isSubfield();
}
