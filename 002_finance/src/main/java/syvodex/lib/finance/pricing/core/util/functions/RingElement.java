package syvodex.lib.finance.pricing.core.util.functions;

/** An element of a ring; FieldElement adds the inverse and division. */
interface RingElement
{
}
