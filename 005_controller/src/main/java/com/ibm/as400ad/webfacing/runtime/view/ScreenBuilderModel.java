package com.ibm.as400ad.webfacing.runtime.view;

import java.io.Serializable;

/**
 * The screen that a client shows, built from the records that the host application writes.
 */
public class ScreenBuilderModel implements Serializable
{
}
