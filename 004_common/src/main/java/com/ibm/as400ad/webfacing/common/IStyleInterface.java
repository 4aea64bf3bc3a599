package com.ibm.as400ad.webfacing.common;

/**
 * Marks the property sets that describe a style of the generated pages.
 */
public interface IStyleInterface
{
}
