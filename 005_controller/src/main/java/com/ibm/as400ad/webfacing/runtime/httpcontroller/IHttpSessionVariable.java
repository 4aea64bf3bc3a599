package com.ibm.as400ad.webfacing.runtime.httpcontroller;

/**
 * Marks the classes that keep the runtime's values in the HTTP session.
 */
public interface IHttpSessionVariable
{
}
