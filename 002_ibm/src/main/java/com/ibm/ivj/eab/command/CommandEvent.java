package com.ibm.ivj.eab.command;

import java.util.EventObject;
import java.util.Hashtable;

/**
 * The event a command passes to its execution steps: its source and named properties.
 */
public class CommandEvent extends EventObject {

	private final Hashtable properties = new Hashtable();

	public CommandEvent(Object source) {
		super(source);
	}

	public boolean existsPropertyNamed(String name) {
		return properties.containsKey(name);
	}

	public Object getPropertyNamed(String name) {
		return properties.get(name);
	}
}
