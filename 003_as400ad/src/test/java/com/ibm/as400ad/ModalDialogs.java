package com.ibm.as400ad;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.Window;

/** Runs an action that opens a modal dialog, reads the dialog's text and closes it, as a user would. */
public class ModalDialogs {

    private static String text(Container container) {
        StringBuilder text = new StringBuilder();
        for (Component c : container.getComponents()) {
            if (c instanceof Label)
                text.append(((Label) c).getText()).append('\n');
            else if (c instanceof TextArea)
                text.append(((TextArea) c).getText());
            else if (c instanceof Container)
                text.append(text((Container) c));
        }
        return text.toString();
    }

    /** Answers the text of the dialog of the given type that the action shows. */
    public static String close(Class<? extends Dialog> type, Runnable action) throws InterruptedException {
        Thread thread = new Thread(action);
        thread.start();
        for (int wait = 0; wait < 200; wait++) {
            for (Window window : Window.getWindows())
                if (type.isInstance(window) && window.isShowing()) {
                    String text = text(window);
                    window.dispose();
                    thread.join(5000);
                    return text;
                }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
