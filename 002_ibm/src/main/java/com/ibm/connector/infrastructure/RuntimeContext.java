package com.ibm.connector.infrastructure;

import com.ibm.connector.internal.ConnectionManager;
import com.ibm.connector.internal.DefaultConnectionManager;

import java.util.Hashtable;

/**
 * The RuntimeContext class maintains the variables necessary for use by the runtime infrastructure.
 * These are kept per thread of execution (keyed by the thread's name) and are maintained by the
 * RuntimeContext. These variables are retrievable using the RuntimeContext.getCurrent() method.
 * <P>
 * For each thread, the instances within the RuntimeContext are initialized to default values if they
 * have not already been set, so that left out parameters (such as LogonInfo) are defaulted.
 */
public class RuntimeContext {
	static final String copyright =
	"(c) Copyright Sample Vendor 1998.";
	/**
	 * Maps a thread name to its RuntimeContext, so two threads with the same name share one entry.
	 */
	private static Hashtable values = new Hashtable();
	private com.ibm.connector.infrastructure.LogonInfo fieldLogonInfo = null;
	private RASService fieldRASService = null;
	private Coordinator fieldCoordinator = null;
	private com.ibm.connector.internal.ConnectionManager fieldConnectionManager = null;
	private Identifier fieldSessionID = null;


/**
 * Initialize this RuntimeContext's attributes to the defaults
 * if they haven't been set.
 */
public RuntimeContext() {
	// Fields start as null, so this test always passes here and a new manager is always set.
	if (fieldConnectionManager == null)
		setConnectionManager(new DefaultConnectionManager());
	// The coordinator and logon info are always reset to defaults, with no null check.
	setCoordinator(new NullCoordinator());
	setLogonInfo(new DefaultLogonInfo());
	if (fieldRASService == null)
		setRASService(new DefaultRASService());
	// Starts with a NullID until setSessionID gives the real session.
	fieldSessionID = new NullID();
}
/**
 * Call this when the connector on this thread is finished. This clears the coordinator's
 * registrations and the connection manager's data for this session, and removes the
 * current RuntimeContext for this thread.
 */
public void close() {
	// Tracing happens only at level 2 or higher.
	if (fieldRASService.getTraceLevel() >= 2)
		fieldRASService.logTraceInfo("<->[" + toString() + ".close()]");
		
	// Clears the coordinator's registrations before the manager's session data, then drops this
	// thread's entry, so a later getCurrent builds a fresh context.
	fieldCoordinator.clearAllRegistered();
	fieldConnectionManager.clearForSessionID(fieldSessionID);

	removeCurrent();
}


/**
 * Get this RuntimeContext's connection manager.
 */
public ConnectionManager getConnectionManager()	{
	return fieldConnectionManager;
}
/**
 * Get this RuntimeContext's coordinator.
 */
public Coordinator getCoordinator()	{
	return fieldCoordinator;
}
/**
 * Retrieve the most recently set current RuntimeContext (retrieved based on
 * the current thread of execution). If one is not currently set (null), create one.
 */
public static RuntimeContext getCurrent() {
	// The lookup uses the thread name; renaming a thread after setCurrent loses its context.
	RuntimeContext current = (RuntimeContext)values.get(Thread.currentThread().getName());
	if (current == null) {
		// Creates and registers a context on first use, so this method never returns null.
		current = new RuntimeContext();
		setCurrent(current);
	}
	return current;
}
/**
 * Get this RuntimeContext's logon information.
 */
public LogonInfo getLogonInfo()	{
	return fieldLogonInfo;
}
/**
 * Get the RAS service info.
 */
public RASService getRASService() {
	return fieldRASService;
}
/**
 * Get this RuntimeContext's sessionID.
 */
public Identifier getSessionID() {
	return fieldSessionID;
}
/**
 * Retrieve the current state of the RuntimeContext. Similar to getCurrent() API,
 * but a different value is returned (boolean).
 * @return true (current exists for this thread), or false (current does not exist for this thread).
 */
public static boolean isCurrentSet() {
	// Unlike getCurrent, this never creates a context.
	RuntimeContext current = (RuntimeContext)values.get(Thread.currentThread().getName());
	if (current == null)
		return false;
	return true;
}
/**
 * Remove the current RuntimeContext for this thread from the runtime infrastructure.
 */
public static void removeCurrent() {
	if (values.containsKey(Thread.currentThread().getName()))
		values.remove(Thread.currentThread().getName());
}
/**
 * Add this connector's connection manager to this RuntimeContext.
 */
public void setConnectionManager(ConnectionManager connectionManager) {
	fieldConnectionManager = connectionManager;
}
/**
 * Add this connector's coordinator to this RuntimeContext.
 */
public void setCoordinator(Coordinator coordinator)	{
	fieldCoordinator = coordinator;
}
/**
 * Make this RuntimeContext the current one for this thread of execution.
 */
public static void setCurrent(RuntimeContext value)	{
	// Replaces any context already stored under this thread's name.
	values.put(Thread.currentThread().getName(), value);
}
/**
 * Add this connector's logon information to this RuntimeContext.
 */
public void setLogonInfo(LogonInfo value) {
	fieldLogonInfo = value;
}
/**
 * Set the RASService info.
 */
public void setRASService(RASService rASService) {
	fieldRASService = rASService;
}
/**
 * Set this RuntimeContext's sessionID.
 */
public void setSessionID(Identifier value) {
	fieldSessionID = value;
}
}
