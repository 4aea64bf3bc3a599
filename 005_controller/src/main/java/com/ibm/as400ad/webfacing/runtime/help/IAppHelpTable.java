package com.ibm.as400ad.webfacing.runtime.help;

/**
 * The help of an application's screens, which a client keeps for the screens it shows.
 */
public interface IAppHelpTable
{
}
