/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.AS400: a connection to the
 * simulated host of ibmi.host. Connecting checks the system name against the host's hosts file
 * and signs on against its users file (asking for the user and password in a dialog when none was
 * given); the services then share one job on that host.
 */
package com.ibm.as400.access;

import ibmi.host.Host;
import ibmi.host.HostJob;
import ibmi.host.HostMessage;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.UnknownHostException;

public class AS400 implements java.io.Serializable {

    public static final int FILE = 0;
    public static final int COMMAND = 2;

    private String systemName;
    private String userId;
    private String password;
    private transient HostJob job;

    public AS400() {
    }

    public AS400(String systemName) {
        this.systemName = systemName;
    }

    public AS400(String systemName, String userId) {
        this(systemName, userId, null);
    }

    public AS400(String systemName, String userId, String password) {
        this(systemName);
        this.userId = userId == null ? null : userId.toUpperCase();
        this.password = password;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getUserId() {
        return userId;
    }

    public void connectService(int service) throws AS400SecurityException, IOException {
        job();
    }

    public void disconnectService(int service) {
    }

    public void disconnectAllServices() {
        if (job != null)
            job.end();
        job = null;
    }

    /** Signs on, if not yet signed on, to check the system name, user and password. */
    public boolean validateSignon() throws AS400SecurityException, IOException {
        job();
        return true;
    }

    /** Changes the user's password on the host; a refusal carries the host's return code. */
    public void changePassword(String oldPassword, String newPassword) throws AS400SecurityException, IOException {
        if (systemName == null || !Host.answers(systemName))
            throw new UnknownHostException(systemName);
        HostMessage refused = Host.changePassword(userId, oldPassword, newPassword);
        if (refused != null)
            throw new AS400SecurityException(refused.getText(), Host.PASSWORD_RETURN_CODES.get(refused.getId()));
        password = newPassword;
    }

    /** The CCSID of the host job's text. */
    public int getCcsid() {
        return Host.ccsid();
    }

    /** The job of this connection on the host, signed on at the first use. */
    synchronized HostJob job() throws AS400SecurityException, IOException {
        if (job == null) {
            if (systemName == null || !Host.answers(systemName))
                throw new UnknownHostException(systemName);
            if (userId == null && !GraphicsEnvironment.isHeadless())
                promptSignOn();
            HostMessage refused = Host.signOn(userId, password);
            if (refused != null)
                throw new AS400SecurityException(refused.getText());
            job = new HostJob(userId);
        }
        return job;
    }

    /** Asks for the user and password in a sign-on dialog, as the host's client does. */
    private void promptSignOn() {
        Dialog dialog = new Dialog((Frame) null, "Sign on to " + systemName, true);
        TextField user = new TextField(10);
        TextField secret = new TextField(10);
        secret.setEchoChar('*');
        Button ok = new Button("OK");
        ok.addActionListener(e -> dialog.dispose());
        dialog.setLayout(new GridLayout(3, 2, 4, 4));
        dialog.add(new Label("User ID"));
        dialog.add(user);
        dialog.add(new Label("Password"));
        dialog.add(secret);
        dialog.add(new Label());
        dialog.add(ok);
        dialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dialog.dispose();
            }
        });
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        userId = user.getText().trim().toUpperCase();
        password = secret.getText();
    }
}
