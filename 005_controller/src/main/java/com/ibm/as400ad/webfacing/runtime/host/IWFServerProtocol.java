package com.ibm.as400ad.webfacing.runtime.host;

/**
 * Marks the classes that take part in the exchange with the interactive host server.
 */
public interface IWFServerProtocol
{
}
