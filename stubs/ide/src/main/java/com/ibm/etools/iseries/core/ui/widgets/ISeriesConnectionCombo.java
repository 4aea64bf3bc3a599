/*
 * Stand-in for the IDE's connection combo: a list of the hosts that have a connection (those of
 * the IBM i stand-in's hosts file) to choose one from.
 */
package com.ibm.etools.iseries.core.ui.widgets;

import com.ibm.etools.iseries.core.api.ISeriesConnection;

import ibmi.host.Host;

import java.nio.file.Files;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class ISeriesConnectionCombo extends Composite {

    private final Combo combo;

    public ISeriesConnectionCombo(Composite parent, int style) {
        super(parent, style);
        setLayout(new FillLayout());
        combo = new Combo(this, SWT.READ_ONLY);
        try {
            for (String host : Files.readAllLines(new java.io.File(Host.root(), "hosts").toPath()))
                if (!host.isBlank())
                    combo.add(host.trim());
        } catch (java.io.IOException e) {
            // no hosts: no connections
        }
        if (combo.getItemCount() > 0)
            combo.select(0);
    }

    public Combo getCombo() {
        return combo;
    }

    /** The connection of the chosen host, or null. */
    public ISeriesConnection getISeriesConnection() {
        return combo.getSelectionIndex() < 0 ? null : ISeriesConnection.getConnection(combo.getItem(combo.getSelectionIndex()));
    }
}
