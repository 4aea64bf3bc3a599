/*
 * Stand-in for the remote systems UI helpers (com.ibm.etools.systems.core.ui): the same mnemonic helper as the
 * org.eclipse.rse.ui stand-in, under the older package name.
 */
package com.ibm.etools.systems.core.ui;

public class SystemWidgetHelpers extends org.eclipse.rse.ui.SystemWidgetHelpers {
}
