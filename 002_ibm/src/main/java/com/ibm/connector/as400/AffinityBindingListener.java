package com.ibm.connector.as400;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * Ends the program call server session when this object is unbound from the HTTP session.
 */
public class AffinityBindingListener implements HttpSessionBindingListener {
	
	public AffinityBindingListener() {
		super();
		
		System.out.println("AffinityBindingListener is created.");
	}

	public void valueBound(HttpSessionBindingEvent p1) {
	}

	public void valueUnbound(HttpSessionBindingEvent p1) {
		System.out.println("AffinityBindingListener valueUnbound is called.");
		System.out.println("AffinityBindingListener calling sessionEnd.");
		// Runs whenever the value is removed, whether the session was invalidated or only this
		// attribute was replaced or removed.
		ProgramCallServer.getServer().sessionEnd(p1.getSession());
	}
	
}
