/*
 * Stand-in for the remote systems UI helpers (org.eclipse.rse.ui): gives the buttons and labels of a composite
 * mnemonics, each the first letter of its text not yet taken.
 */
package org.eclipse.rse.ui;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class SystemWidgetHelpers {

    public static void setMnemonics(Composite composite) {
        Set<Character> taken = new HashSet<Character>();
        for (Control control : composite.getChildren()) {
            String text = control instanceof Button ? ((Button) control).getText() : control instanceof Label ? ((Label) control).getText() : null;
            if (text == null || text.indexOf('&') >= 0)
                continue;
            for (int i = 0; i < text.length(); i++) {
                char c = Character.toLowerCase(text.charAt(i));
                if (Character.isLetter(c) && taken.add(c)) {
                    text = text.substring(0, i) + "&" + text.substring(i);
                    if (control instanceof Button)
                        ((Button) control).setText(text);
                    else
                        ((Label) control).setText(text);
                    break;
                }
            }
        }
    }
}
