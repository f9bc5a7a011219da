/*
 * Client-side proxy for a master server, reachable over either a socket or an HTTP transport, that
 * turns the server's administration functions into plain method calls. Each request method builds
 * a named command object and passes it to the ProtocolHandler made in the constructor. The typed
 * methods then check the reply's runtime type before returning it. Events go the other way: the
 * handler is given this object when it is built, and fireRDEvent routes each incoming event by
 * type to one of nine listener lists, while shutdown listeners are notified separately by
 * fireServerShutdown. stopProxy, close and fireServerShutdown tear the handler down, and the
 * static config, debugClass and undebugClass methods switch per-class debug flags by reflection.
 */
package m2soft.rdsystem.server.master.proxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import m2soft.rdsystem.server.master.event.BackupEvent;
import m2soft.rdsystem.server.master.event.BackupListener;
import m2soft.rdsystem.server.master.event.BackupServerCommand;
import m2soft.rdsystem.server.master.event.Command;
import m2soft.rdsystem.server.master.event.ConnectionPoolEvent;
import m2soft.rdsystem.server.master.event.ConnectionPoolListener;
import m2soft.rdsystem.server.master.event.ConnectionPoolMonitorCommand;
import m2soft.rdsystem.server.master.event.ErrorEvent;
import m2soft.rdsystem.server.master.event.ErrorListener;
import m2soft.rdsystem.server.master.event.ExitCommand;
import m2soft.rdsystem.server.master.event.LicenceSyncCommand;
import m2soft.rdsystem.server.master.event.LogSyncCommand;
import m2soft.rdsystem.server.master.event.MailerStatusCommand;
import m2soft.rdsystem.server.master.event.MailerStatusEvent;
import m2soft.rdsystem.server.master.event.MailerStatusListener;
import m2soft.rdsystem.server.master.event.MemoryCommand;
import m2soft.rdsystem.server.master.event.MemoryEvent;
import m2soft.rdsystem.server.master.event.MemoryListener;
import m2soft.rdsystem.server.master.event.RDEvent;
import m2soft.rdsystem.server.master.event.RDListener;
import m2soft.rdsystem.server.master.event.ReportSecuritySyncCommand;
import m2soft.rdsystem.server.master.event.RollbackServerCommand;
import m2soft.rdsystem.server.master.event.ScheduleStatusCommand;
import m2soft.rdsystem.server.master.event.ScheduleStatusEvent;
import m2soft.rdsystem.server.master.event.ScheduleStatusListener;
import m2soft.rdsystem.server.master.event.ServerShutdownEvent;
import m2soft.rdsystem.server.master.event.ServerShutdownListener;
import m2soft.rdsystem.server.master.event.StreamIdEvent;
import m2soft.rdsystem.server.master.event.SyncCommand;
import m2soft.rdsystem.server.master.event.SyncObjectCommand;
import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.event.UpdateCacheFileCommand;
import m2soft.rdsystem.server.master.event.UpdateCacheOptionCommand;
import m2soft.rdsystem.server.master.event.UpdateEvent;
import m2soft.rdsystem.server.master.event.UpdateListener;
import m2soft.rdsystem.server.master.event.UpdateServerCommand;
import m2soft.rdsystem.server.master.event.UserStatusCommand;
import m2soft.rdsystem.server.master.event.UserStatusEvent;
import m2soft.rdsystem.server.master.event.UserStatusListener;
import m2soft.rdsystem.server.master.manager.DocumentManager;
import m2soft.rdsystem.server.master.manager.EjbManager;
import m2soft.rdsystem.server.master.manager.JobManager;
import m2soft.rdsystem.server.master.manager.LicenceManager;
import m2soft.rdsystem.server.master.manager.LogManager;
import m2soft.rdsystem.server.master.manager.ReportLogWriter;
import m2soft.rdsystem.server.master.manager.ReportSecurityManager;
import m2soft.rdsystem.server.master.manager.ReportSet;
import m2soft.rdsystem.server.master.manager.ScheduleFileManager;
import m2soft.rdsystem.server.master.manager.ScheduleManager;
import m2soft.rdsystem.server.master.manager.SessionManager;
import m2soft.rdsystem.server.master.properties.CacheProperties;
import m2soft.rdsystem.server.master.properties.ClusterProperties;
import m2soft.rdsystem.server.master.properties.CommandResult;
import m2soft.rdsystem.server.master.properties.DBProperties;
import m2soft.rdsystem.server.master.properties.DocumentProperties;
import m2soft.rdsystem.server.master.properties.InnorulesProperties;
import m2soft.rdsystem.server.master.properties.LicenceProperties;
import m2soft.rdsystem.server.master.properties.LogFileProperties;
import m2soft.rdsystem.server.master.properties.LogProperties;
import m2soft.rdsystem.server.master.properties.MobileProperties;
import m2soft.rdsystem.server.master.properties.RDProperties;
import m2soft.rdsystem.server.master.properties.ReportLogParam;
import m2soft.rdsystem.server.master.properties.SapProperties;
import m2soft.rdsystem.server.master.properties.ScheduleTableInfo;
import m2soft.rdsystem.server.master.properties.ServerInformation;
import m2soft.rdsystem.server.master.properties.UpgradeProperties;
import m2soft.rdsystem.server.master.properties.UserTableRecord;
import m2soft.rdsystem.server.master.properties.UsescheduleInformation;
import m2soft.rdsystem.server.master.properties.Version;

/**
 * Serves as its own report-security, log, licence and report-log manager, so
 * getReportSecurityManager, getLogManager and getLicenceManager hand back this instance rather
 * than a separate wrapper. The schedule, job, EJB, schedule-file, session and document managers
 * are separate proxy objects built around this instance, and they share its single protocol
 * handler.
 */
public class MasterProxy implements ReportSecurityManager, UpdateListener,
		MemoryListener, LogManager, LicenceManager, ReportLogWriter {
	/**
	 * Static, so one switch governs the diagnostic output of every MasterProxy in the JVM. It is
	 * public so that debugClass and undebugClass can flip it through reflection on the field named
	 * debug.
	 */
	public static boolean debug = false;
	/**
	 * Set back to false by both full constructors and set to true by stopProxy. isProxyStop reads
	 * it; close does not change it.
	 */
	boolean proxyStop = false;

	// TCP/IP
	String ip = null;
	/**
	 * The 8089 default is overwritten by every constructor, so it only matters before construction
	 * finishes.
	 */
	int port = 8089;

	// HTTP
	String jsp = null;
	/**
	 * jsp is assigned only by the HTTP constructors and stays null for a socket connection; id is
	 * kept for toString and the debug traces.
	 */
	String id = null;
	// TCP/IP, HTTP
	String password = null;
	/**
	 * Starts false and is reported by isAdminMaster.
	 */
	boolean admin = false;

	/**
	 * Receives the events in fireRDEvent that match none of the specific event types checked
	 * before it.
	 */
	Vector listeners = new Vector();

	/**
	 * Each list below is a Vector, so single add, remove and elementAt calls are synchronized, but
	 * a dispatch loop over a list is not locked as a whole.
	 */
	Vector memoryListeners = new Vector();

	Vector updateListeners = new Vector();

	Vector backupListeners = new Vector();

	Vector errorListeners = new Vector();

	Vector userStatusListeners = new Vector();

	Vector connectionPoolListeners = new Vector();

	Vector scheduleStatusListeners = new Vector();

	/**
	 * Notified from fireServerShutdown, not from fireRDEvent.
	 */
	Vector serverShutdownListeners = new Vector();

	Vector mailerStatusListeners = new Vector();

	/**
	 * Null until the handler constructor returns. Events the handler fires during its own
	 * construction therefore see null here, which is why the StreamIdEvent branch of fireRDEvent
	 * waits and retries.
	 */
	ProtocolHandler protocolHandler = null;

	/**
	 * Used in debug traces and toString and passed to the handler at construction. setName
	 * reassigns only this field, so the handler keeps the name it was given.
	 */
	String name = null;

	/**
	 * protocolHandler instance.
	 * 
	 * @param ip
	 *            ip
	 * @param port
	 *            tcp/ip port
	 * @param id
	 *            user id
	 * @param password
	 *            user password
	 * @throws LoginException
	 * @throws UnknownHostException
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public MasterProxy(String ip, int port, String id, String password)
			throws LoginException, UnknownHostException, IOException,
			ClassNotFoundException {
		// Delegates with a null name, so toString and the traces show name=null until setName is
		// called.
		this(null, ip, port, id, password);
	}

	/**
	 * protocolHandler instance.
	 * 
	 * @param name
	 *            masterProxy name
	 * @param ip
	 *            ip
	 * @param port
	 *            tcp/ip port
	 * @param id
	 *            user id
	 * @param password
	 *            user password
	 * @throws LoginException
	 * @throws UnknownHostException
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public MasterProxy(String name, String ip, int port, String id,
			String password) throws LoginException, UnknownHostException,
			IOException, ClassNotFoundException {
		// Reset here so a freshly built proxy reports isProxyStop() as false.
		proxyStop = false;
		if (debug) {
			System.out.println("MasterProxy: <init>: name=" + name
					+ ", start stream creation: " + "ip=" + ip + ",port="
					+ port + ",id=" + id);
		}

		this.name = name;
		this.ip = ip;
		this.port = port;
		this.id = id;

		// The socket transport is chosen here. If the SocketHandler constructor throws, for
		// example with the declared LoginException, the exception propagates and no proxy is
		// returned.
		protocolHandler = new SocketHandler(name, this, ip, port, id, password);
		if (debug) {
			System.out.println("MasterProxy: <init>: name=" + name
					+ " socket init: complete");
		}
	}

	/**
	 * protocolHandler instance.
	 * 
	 * @param ip
	 *            ip
	 * @param port
	 *            http port
	 * @param jsp
	 *            jsp path
	 * @param id
	 *            user id
	 * @param password
	 *            user password
	 * @throws UnknownHostException
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public MasterProxy(String ip, int port, String jsp, String id,
			String password) throws UnknownHostException, IOException,
			ClassNotFoundException {
		// Delegates with a null name. This HTTP path declares no LoginException; a login failure
		// is instead queried later through hasLoginException and getLoginException.
		this(null, ip, port, jsp, id, password);
	}

	/**
	 * protocolHandler instance.
	 * 
	 * @param name
	 *            masterProxy name
	 * @param ip
	 *            ip
	 * @param port
	 *            http port
	 * @param jsp
	 *            jsp path
	 * @param id
	 *            user id
	 * @param password
	 *            user password
	 * @throws UnknownHostException
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public MasterProxy(String name, String ip, int port, String jsp, String id,
			String password) throws UnknownHostException, IOException,
			ClassNotFoundException {
		proxyStop = false;
		if (debug) {
			System.out.println("MasterProxy: <init>: name=" + name
					+ ", start http creation: " + "ip=" + ip + ",port=" + port
					+ ",jsp=" + jsp + ",id=" + id);
		}

		this.name = name;
		this.ip = ip;
		this.port = port;
		this.id = id;
		this.jsp = jsp;

		// The handler receives this before the protocolHandler field is assigned. Any
		// StreamIdEvent it raises before returning goes through the wait loop in fireRDEvent.
		protocolHandler = new HttpHandler(name, this, ip, port, jsp, id,
				password);
		if (debug) {
			System.out.println("MasterProxy: <init>: name=" + name
					+ ", complete");
		}
	}

	/**
	 * toString message
	 *
	 */
	public String toString() {
		// Leaves out the password and the jsp path, so printing a proxy shows only name, host,
		// port and user id.
		String s = "MasterProxy instance,name=" + name + ",ip=" + ip + ",port="
				+ port + ",id=" + id;
		return s;
	}

	/**
	 * getLicenceManager
	 *
	 */
	public LicenceManager getLicenceManager() {
		// Returns this because the class implements LicenceManager itself.
		return this;
	}

	/**
	 * isMasterDemon.
	 */
	public boolean isMasterDemon() {
		// Distinguishes the two transports by handler type: true for the socket constructors and
		// false for the HTTP ones.
		if (protocolHandler instanceof SocketHandler) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * proxyStop true / false.
	 * 
	 */
	public boolean isProxyStop() {
		return proxyStop;
	}

	/**
	 * hasLoginException true / false.
	 * 
	 */
	public boolean hasLoginException() {
		// Asks the handler; both full constructors assign it before returning normally, so it is
		// set on any proxy a caller holds.
		return protocolHandler.hasLoginException();
	}

	/**
	 * getLoginException.
	 * 
	 * @return LoginException
	 */
	public LoginException getLoginException() {
		return protocolHandler.getLoginException();
	}

	/**
	 * setName.
	 * 
	 * @param name
	 *            name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * getName.
	 * 
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * getProtocolHandler.
	 * 
	 * @return protocolHandler
	 */
	public ProtocolHandler getProtocolHandler() {
		return protocolHandler;
	}

	/**
	 * getScheduleManager
	 */
	public ScheduleManager getScheduleManager() {
		// Builds a new wrapper on each call; the wrappers hold no handler of their own and send
		// through this proxy.
		return new ScheduleManagerProxy(this);
	}

	/**
	 * getJobManager
	 */
	public JobManager getJobManager() {
		return new JobManagerProxy(this);
	}

	/**
	 * getEjbManager
	 */
	public EjbManager getEjbManager() {
		return new EjbManagerProxy(this);
	}

	/**
	 * sendSyncCommand.
	 * 
	 * @param cmd
	 *            SyncCommand
	 * @return Object
	 * @throws Exception
	 */
	Object sendSyncCommand(SyncCommand cmd) throws IOException,
			ClassNotFoundException, Exception {
		// Package-private so the manager proxies in this package can reuse it. It returns the
		// handler's reply object untouched, and the typed methods below check or cast it.
		return protocolHandler.sendSyncCommand(cmd);
	}

	/**
	 * sendSyncCommand.
	 * 
	 * @param cmd
	 *            SyncCommand
	 * @param serial
	 *            serial
	 * @return Object
	 * @throws Exception
	 */
	Object sendSyncCommand(SyncCommand cmd, int serial) throws IOException,
			ClassNotFoundException, Exception {
		// Same as the one-argument form but passes the caller's serial through; the one-argument
		// form lets the handler choose.
		return protocolHandler.sendSyncCommand(cmd, serial);
	}

	/**
	 * sendCommand.
	 * 
	 * @param cmd
	 *            Command
	 * @param serial
	 *            serial
	 * 
	 */
	void sendCommand(Command cmd, int serial) throws IOException {
		// One-way send: nothing is returned, and only an IOException can reach the caller.
		protocolHandler.sendCommand(cmd, serial);
	}

	/**
	 * sendCommand.
	 * 
	 * @param cmd
	 *            Command
	 * 
	 */
	void sendCommand(Command cmd) throws IOException {
		// Uses serial 0 for callers that have no serial of their own.
		protocolHandler.sendCommand(cmd, 0);
	}

	/**
	 * getScheduleFileManager
	 */
	public ScheduleFileManager getScheduleFileManager() {
		return new ScheduleFileManagerProxy(this);
	}

	/**
	 * getSessionManager
	 */
	public SessionManager getSessionManager() {
		return new SessionManagerProxy(this);
	}

	/**
	 * getDocumentManager
	 */
	public DocumentManager getDocumentManager() {
		return new DocumentManagerProxy(this);
	}

	/**
	 * addServerShutdownListener.
	 * 
	 * @param listener
	 *            ServerShutdownListener
	 */
	public void addServerShutdownListener(ServerShutdownListener listener) {
		// No duplicate check: a listener added twice is notified twice, and each
		// removeServerShutdownListener call removes one occurrence.
		serverShutdownListeners.addElement(listener);
	}

	/**
	 * removeServerShutdownListener.
	 * 
	 * @param listener
	 *            ServerShutdownListener
	 */
	public void removeServerShutdownListener(ServerShutdownListener listener) {
		serverShutdownListeners.removeElement(listener);
	}

	/**
	 * Shuts the connection without sending ExitCommand, unlike close. The flag is set before the
	 * handler is closed, so anything polling isProxyStop during the close already sees true.
	 */
	void stopProxy() {
		if (debug) {
			System.out.println("MasterProxy: stopProxy()");
		}
		proxyStop = true;
		if (protocolHandler != null) {
			protocolHandler.close();
		}
	}

	void fireServerShutdown() {

		// The proxy is stopped before the listeners run, so every listener sees isProxyStop() as
		// true and a closed handler.
		stopProxy();

		ServerShutdownEvent event = new ServerShutdownEvent(this);
		// The size is read once before the loop; a listener added while the loop runs is not
		// notified in this pass.
		int size = serverShutdownListeners.size();
		if (debug) {
			System.out.println("MasterProxy: fireServerShutdown: listener size="
							+ size);
		}
		for (int i = 0; i < size; i++) {
			ServerShutdownListener listener = (ServerShutdownListener) serverShutdownListeners
					.elementAt(i);
			// Unlike fireRDEvent, this loop does not catch exceptions, so a throwing listener ends
			// the loop and the listeners after it are skipped.
			listener.serverShutdown(event);
		}
	}

	/**
	 * getGroupNames.
	 * 
	 * @return String[]
	 * @throws Exception
	 */
	public String[] getGroupNames() throws Exception {

		String result[] = null;
		// Report-security calls name their operation with a string in a ReportSecuritySyncCommand.
		// The reply must be a String[]; any other type is printed by class name and the method
		// returns null.
		SyncCommand cmd = new ReportSecuritySyncCommand("get_group_names");
		Object obj = sendSyncCommand(cmd);

		if (obj instanceof String[]) {
			result = (String[]) obj;
		} else {
			System.out.println("MasterProxy: getGroupNames: unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * getServiceNames.
	 * 
	 * @return String[]
	 * @throws Exception
	 */
	public String[] getServiceNames() throws Exception {

		String result[] = null;
		// Same request and reply handling as getGroupNames, with a different operation name.
		SyncCommand cmd = new ReportSecuritySyncCommand("get_service_names");
		Object obj = sendSyncCommand(cmd);

		if (obj instanceof String[]) {
			result = (String[]) obj;
		} else {
			System.out.println("MasterProxy: getServiceNames: unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * getSapServiceNames.
	 * 
	 * @return String[]
	 * @throws Exception
	 */
	public String[] getSapServiceNames() throws Exception {

		String result[] = null;
		// SAP variant of getServiceNames with the same String[] reply check.
		SyncCommand cmd = new ReportSecuritySyncCommand("get_sap_service_names");
		Object obj = sendSyncCommand(cmd);

		if (obj instanceof String[]) {
			result = (String[]) obj;
		} else {
			System.out
					.println("MasterProxy: getSapServiceNames: unknown class : "
							+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * getServiceList.
	 * 
	 * @param groupname
	 *            group name
	 * @return String[]
	 * @throws Exception
	 */
	public String[] getServiceList(String groupname) throws Exception {

		String result[] = null;
		// The group name travels as the command's argument; a reply that is not a String[] gives
		// null.
		SyncCommand cmd = new ReportSecuritySyncCommand("get_service_list",
				groupname);
		Object obj = sendSyncCommand(cmd);

		if (obj instanceof String[]) {
			result = (String[]) obj;
		} else {
			System.out.println("MasterProxy: getServiceList: unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * getSapServiceList.
	 * 
	 * @param groupname
	 *            group name
	 * @return String[]
	 * @throws Exception
	 */
	public String[] getSapServiceList(String groupname) throws Exception {

		String result[] = null;
		// SAP counterpart of getServiceList; only the operation name differs.
		SyncCommand cmd = new ReportSecuritySyncCommand("get_sap_service_list",
				groupname);
		Object obj = sendSyncCommand(cmd);

		if (obj instanceof String[]) {
			result = (String[]) obj;
		} else {
			System.out
					.println("MasterProxy: getSapServiceList: unknown class : "
							+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * getUserIds.
	 * 
	 * @return String[]
	 * @throws Exception
	 */
	public String[] getUserIds() throws Exception {
		String result[] = null;
		// No argument: the server returns user ids in a String[], and any other reply type leaves
		// the result null.
		SyncCommand cmd = new ReportSecuritySyncCommand("get_user_ids");
		Object obj = sendSyncCommand(cmd);

		if (obj instanceof String[]) {
			result = (String[]) obj;
		} else {
			System.out.println("MasterProxy: getUserIds: unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * getUserIds.
	 * 
	 * @param groups
	 *            group names
	 * @return String[]
	 * @throws Exception
	 */
	public String[] getUserIds(String groups[]) throws Exception {
		String result[] = null;
		// Overload that sends the whole groups array as a single argument, so one round trip
		// covers several groups.
		SyncCommand cmd = new ReportSecuritySyncCommand("get_group_user_ids", groups);
		Object obj = sendSyncCommand(cmd);

		if (obj instanceof String[]) {
			result = (String[]) obj;
		} else {
			System.out.println("MasterProxy: getUserIds: unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * getUserGroup.
	 * 
	 * @param id
	 *            user id
	 * @return String
	 * @throws Exception
	 */
	public String getUserGroup(String id) throws Exception {
		String result = null;
		// A single String reply is expected here, unlike the array-returning lookups above.
		SyncCommand cmd = new ReportSecuritySyncCommand("get_user_group", id);
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof String) {
			result = (String) obj;
		} else {
			System.out.println("MasterProxy: getUserGroup: unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * getUserPassword.
	 * 
	 * @param id
	 *            user id
	 * @return String
	 * @throws Exception
	 */
	public String getUserPassword(String id) throws Exception {
		String result = null;
		// Returns the String the server sends for this id; a reply of another type is printed by
		// class name and gives null.
		SyncCommand cmd = new ReportSecuritySyncCommand("get_user_password", id);
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof String) {
			result = (String) obj;
		} else {
			System.out
					.println("MasterProxy: getUserPassword: unknown class : "
							+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * getUserEtc.
	 * 
	 * @param id
	 *            user id
	 * @return String
	 * @throws Exception
	 */
	public String getUserEtc(String id) throws Exception {
		String result = null;
		SyncCommand cmd = new ReportSecuritySyncCommand("get_user_etc", id);
		// Same single-String pattern as getUserGroup.
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof String) {
			result = (String) obj;
		} else {
			System.out.println("MasterProxy: getUserEtc: unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * addGroup.
	 * 
	 * @param groupname
	 *            group name
	 * @throws Exception
	 */
	public void addGroup(String groupname, String serviceList[])
			throws Exception {
		// Packs the group name in front of its services in one array. Example: group "g" with
		// services {"a","b"} becomes {"g","a","b"}, length 3. serviceList must not be null, since
		// its length is read first.
		String list[] = new String[serviceList.length + 1];
		list[0] = groupname;
		for (int i = 0; i < serviceList.length; i++) {
			list[i + 1] = serviceList[i];
		}
		SyncCommand cmd = new ReportSecuritySyncCommand("add_group", list);
		// The reply is discarded, so only an exception from the handler tells the caller the add
		// failed.
		sendSyncCommand(cmd);
	}

	/**
	 * addSapGroup.
	 * 
	 * @param groupname
	 *            group name
	 * @throws Exception
	 */
	public void addSapGroup(String groupname, String serviceList[])
			throws Exception {
		// Same layout as addGroup, with the name in slot 0, under the SAP operation name.
		String list[] = new String[serviceList.length + 1];
		list[0] = groupname;
		for (int i = 0; i < serviceList.length; i++) {
			list[i + 1] = serviceList[i];
		}
		SyncCommand cmd = new ReportSecuritySyncCommand("add_sap_group", list);
		sendSyncCommand(cmd);
	}

	/**
	 * deleteGroup.
	 * 
	 * @param groupname
	 *            group name
	 * @throws Exception
	 */
	public void deleteGroup(String groupname) throws Exception {
		SyncCommand cmd = new ReportSecuritySyncCommand("delete_group",
				groupname);
		// Reply discarded; failures show only as exceptions from sendSyncCommand.
		sendSyncCommand(cmd);
	}

	/**
	 * addUser.
	 * 
	 * @param id
	 *            user id
	 * @param password
	 *            user password
	 * @param group
	 *            group
	 * @param etc
	 *            user etc
	 * @throws Exception
	 */
	public void addUser(String id, String password, String group, String etc)
			throws Exception {
		// Fixed positional layout: id, password, group, etc in slots 0 to 3. The receiver reads by
		// position, so this order must not change.
		Object[] list = new Object[4];
		list[0] = id;
		list[1] = password;
		list[2] = group;
		list[3] = etc;
		SyncCommand cmd = new ReportSecuritySyncCommand("add_user", list);
		sendSyncCommand(cmd);
	}

	/**
	 * addUserForUrl.
	 * 
	 * @param url
	 *            login url
	 * @param defalut_group
	 *            default group
	 * @throws Exception
	 */
	public void addUserForUrl(String url, String defalut_group)
			throws Exception {
		// Positional pair: login url in slot 0 and default group in slot 1.
		Object s[] = new Object[2];
		s[0] = url;
		s[1] = defalut_group;
		SyncCommand cmd = new ReportSecuritySyncCommand("add_user_url", s);
		sendSyncCommand(cmd);
	}

	/**
	 * deleteUser.
	 * 
	 * @param id
	 *            user id
	 * @throws Exception
	 */
	public void deleteUser(String id) throws Exception {
		SyncCommand cmd = new ReportSecuritySyncCommand("delete_user", id);
		sendSyncCommand(cmd);
	}

	/**
	 * deleteUsers.
	 * 
	 * @param id
	 *            user ids
	 * @throws Exception
	 */
	public void deleteUsers(String id[]) throws Exception {
		// Sends the full id array in one command rather than one delete_user per id.
		SyncCommand cmd = new ReportSecuritySyncCommand("delete_users", id);
		sendSyncCommand(cmd);
	}

	/**
	 * deleteUserForUrl.
	 * 
	 * @param url
	 *            login url
	 * @throws Exception
	 */
	public void deleteUserForUrl(String url) throws Exception {
		SyncCommand cmd = new ReportSecuritySyncCommand("delete_user_url", url);
		sendSyncCommand(cmd);
	}

	/**
	 * renewUser.
	 * 
	 * @return result
	 * @throws Exception
	 */
	public String renewUser() throws Exception {
		String result = null;
		// The reply is a String; what it holds is decided by the server, and any other type yields
		// null.
		SyncCommand cmd = new ReportSecuritySyncCommand("renew_user");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof String) {
			result = (String) obj;
		} else {
			System.out.println("MasterProxy: renewUser: unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * getReportSecurityManager.
	 * 
	 * @return MasterProxy
	 */
	public ReportSecurityManager getReportSecurityManager() {
		// Returns this, since the class implements ReportSecurityManager directly.
		return this;
	}

	/**
	 * getLogManager.
	 * 
	 * @return MasterProxy
	 */
	public LogManager getLogManager() {
		// Returns this, since the class implements LogManager directly.
		return this;
	}

	/**
	 * getErrorLogFile.
	 * 
	 * @return LogFileProperties
	 * @throws Exception
	 */
	public LogFileProperties getErrorLogFile() throws Exception {
		LogFileProperties result = null;
		// Log-file queries use LogSyncCommand with an operation name and expect a
		// LogFileProperties reply; any other type is printed and gives null.
		SyncCommand cmd = new LogSyncCommand("get_error_logfile");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof LogFileProperties) {
			result = (LogFileProperties) obj;
		} else {
			System.out.println("MasterProxy: getErrorLogFile(): unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * getLicenceProperties.
	 * 
	 * @return LicenceProperties
	 * @throws Exception
	 */
	public LicenceProperties getLicenceProperties() throws Exception {
		LicenceProperties result = null;
		SyncCommand cmd = new LicenceSyncCommand("get_licence_properties");
		Object obj = sendSyncCommand(cmd);
		// Unlike the log-file getters, a reply of the wrong type here is reported only when debug
		// is on; otherwise null is returned without any output.
		if (obj instanceof LicenceProperties) {
			result = (LicenceProperties) obj;
		} else {
			if (debug) {
				System.out
						.println("MasterProxy: getLicenceProperties(): unknown class : "
								+ obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * getReportLogFile.
	 * 
	 * @return LogFileProperties
	 * @throws Exception
	 */
	public LogFileProperties getReportLogFile() throws Exception {
		LogFileProperties result = null;
		SyncCommand cmd = new LogSyncCommand("get_report_logfile");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof LogFileProperties) {
			result = (LogFileProperties) obj;
		} else {
			System.out.println("MasterProxy: getReportLogFile(): unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * getScheduleLogFile.
	 * 
	 * @return LogFileProperties
	 * @throws Exception
	 */
	public LogFileProperties getScheduleLogFile() throws Exception {
		LogFileProperties result = null;
		SyncCommand cmd = new LogSyncCommand("get_schedule_logfile");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof LogFileProperties) {
			result = (LogFileProperties) obj;
		} else {
			System.out.println("MasterProxy: getScheduleLogFile(): unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * getDBPoolLogFile.
	 * 
	 * @return LogFileProperties
	 * @throws Exception
	 */
	public LogFileProperties getDBPoolLogFile() throws Exception {
		LogFileProperties result = null;
		SyncCommand cmd = new LogSyncCommand("get_dbpool_logfile");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof LogFileProperties) {
			result = (LogFileProperties) obj;
		} else {
			System.out.println("MasterProxy: getDBPoolLogFile(): unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * deleteErroLogFile.
	 * 
	 * @return SyncResult
	 * @throws Exception
	 */
	public SyncResult deleteErroLogFile() throws Exception {
		// Starts from SyncResult(false), so a reply of the wrong type still returns a non-null
		// result that reads as not succeeded, instead of null.
		SyncResult result = new SyncResult(false);
		SyncCommand cmd = new LogSyncCommand("del_error_logfile");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof SyncResult) {
			result = (SyncResult) obj;
		} else {
			System.out.println("MasterProxy: deleteErroLogFile(): unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * deleteReportLogFile.
	 * 
	 * @return SyncResult
	 * @throws Exception
	 */
	public SyncResult deleteReportLogFile() throws Exception {
		SyncResult result = new SyncResult(false);
		// Same default-to-false pattern as deleteErroLogFile for the report log.
		SyncCommand cmd = new LogSyncCommand("del_report_logfile");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof SyncResult) {
			result = (SyncResult) obj;
		} else {
			System.out.println("MasterProxy: deleteReportLogFile(): unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * deleteScheduleLogFile.
	 * 
	 * @return SyncResult
	 * @throws Exception
	 */
	public SyncResult deleteScheduleLogFile() throws Exception {
		SyncResult result = new SyncResult(false);
		// Same default-to-false pattern for the schedule log.
		SyncCommand cmd = new LogSyncCommand("del_schedule_logfile");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof SyncResult) {
			result = (SyncResult) obj;
		} else {
			System.out.println("MasterProxy: deleteScheduleLogFile(): unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * deleteDBPoolLogFile.
	 * 
	 * @return SyncResult
	 * @throws Exception
	 */
	public SyncResult deleteDBPoolLogFile() throws Exception {
		SyncResult result = new SyncResult(false);
		// Same default-to-false pattern for the connection-pool log.
		SyncCommand cmd = new LogSyncCommand("del_dbpool_logfile");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof SyncResult) {
			result = (SyncResult) obj;
		} else {
			System.out.println("MasterProxy: deleteDBPoolLogFile(): unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	/**
	 * send UserStatusEvent
	 * 
	 * @param event
	 *            UserStatusEvent
	 */
	public void connected(UserStatusEvent event) {
		// Prints the event to standard output; no listener list is involved.
		System.out.println("user connected : " + event);
	}

	/**
	 * send UserStatusEvent
	 * 
	 * @param event
	 *            UserStatusEvent
	 */
	public void disconnected(UserStatusEvent event) {
		System.out.println("user disconnected : " + event);
	}

	/**
	 * addUserTableRecord.
	 * 
	 * @param record
	 *            UserTableRecord
	 * @return CommandResult
	 * @throws Exception
	 */
	public CommandResult addUserTableRecord(UserTableRecord record)
			throws IOException, ClassNotFoundException, Exception {
		CommandResult result = null;
		// SyncObjectCommand carries the record as its payload. A reply that is not a CommandResult
		// gives null, and the mismatch is printed only in debug mode.
		SyncCommand cmd = new SyncObjectCommand("add_usertable_record", record);
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof CommandResult) {
			result = (CommandResult) obj;
		} else {
			if (debug) {
				System.out
						.println("MasterProxy - addUserTableRecord()"
								+ " unknown class: "
								+ obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * deleteUserTableRecord.
	 * 
	 * @param userId
	 *            user id
	 * @return CommandResult
	 * @throws Exception
	 */
	public CommandResult deleteUserTableRecord(String userId)
			throws IOException, ClassNotFoundException, Exception {
		CommandResult result = null;
		// Only the user id is sent, not a whole record.
		SyncCommand cmd = new SyncObjectCommand("delete_usertable_record",
				userId);
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof CommandResult) {
			result = (CommandResult) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - deleteUserTableRecord()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * updateUserTableRecord.
	 * 
	 * @param record
	 *            UserTableRecord
	 * @return CommandResult
	 * @throws Exception
	 */
	public CommandResult updateUserTableRecord(UserTableRecord record)
			throws IOException, ClassNotFoundException, Exception {
		CommandResult result = null;
		// Sends the full record as in addUserTableRecord, under the update operation name.
		SyncCommand cmd = new SyncObjectCommand("update_usertable_record",
				record);
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof CommandResult) {
			result = (CommandResult) obj;
		} else {
			if (debug) {
				System.out
						.println("MasterProxy - updateUserTableRecord()"
								+ " unknown class: "
								+ obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * getUserTableRecords.
	 * 
	 * @return UserTableRecord[]
	 * @throws Exception
	 */
	public UserTableRecord[] getUserTableRecords() throws IOException,
			ClassNotFoundException, Exception {
		UserTableRecord[] result = null;
		// A plain SyncCommand carries no payload, just the operation name.
		SyncCommand cmd = new SyncCommand("get_usertable_records");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof UserTableRecord[]) {
			result = (UserTableRecord[]) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getUserTableRecords()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * clearUserTableRecords.
	 * 
	 * @return CommandResult
	 * @throws Exception
	 */
	public CommandResult clearUserTableRecords() throws IOException,
			ClassNotFoundException, Exception {
		CommandResult result = null;
		// Payload-free command; the CommandResult reply reports the outcome, and null means the
		// reply had another type.
		SyncCommand cmd = new SyncCommand("clear_usertable_records");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof CommandResult) {
			result = (CommandResult) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - clearUserTableRecords()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * deleteScheduleTable.
	 * 
	 * @param scheduleTableNameIndex
	 *            schedule table name index
	 * @return CommandResult
	 * @throws Exception
	 */
	public CommandResult deleteScheduleTable(int scheduleTableNameIndex)
			throws IOException, ClassNotFoundException, Exception {
		CommandResult result = null;
		// The int index is boxed into an Integer because the command payload is an object.
		SyncCommand cmd = new SyncObjectCommand("delete_schedule_table",
				new Integer(scheduleTableNameIndex));
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof CommandResult) {
			result = (CommandResult) obj;
		} else {
			if (debug) {
				System.out
						.println("MasterProxy - deleteScheduleTable()"
								+ " unknown class: "
								+ obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * clearScheduleTable(int sheduleTableNameIndex).
	 * 
	 * @param scheduleTableNameIndex
	 *            schedule table name index
	 * @return CommandResult
	 * @throws Exception
	 */
	public CommandResult clearScheduleTable(int scheduleTableNameIndex)
			throws IOException, ClassNotFoundException, Exception {
		CommandResult result = null;
		// Same boxed-index payload as deleteScheduleTable, under the clear operation.
		SyncCommand cmd = new SyncObjectCommand("clear_schedule_table",
				new Integer(scheduleTableNameIndex));
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof CommandResult) {
			result = (CommandResult) obj;
		} else {
			if (debug) {
				System.out
						.println("MasterProxy - clearScheduleTable()"
								+ " unknown class: "
								+ obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * getScheduleTableInfos.
	 * 
	 * @return ScheduleTableInfo
	 * @throws Exception
	 */
	public ScheduleTableInfo[] getScheduleTableInfos() throws IOException,
			ClassNotFoundException, Exception {
		ScheduleTableInfo[] result = null;
		// Expects a ScheduleTableInfo[]; a reply of another type leaves null.
		SyncCommand cmd = new SyncCommand("get_schedule_table_infos");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof ScheduleTableInfo[]) {
			result = (ScheduleTableInfo[]) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getScheduleTableInfos()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * getSapProperties.
	 * 
	 * @return SapProperties
	 * @throws Exception
	 */
	public SapProperties getSapProperties() throws IOException,
			ClassNotFoundException, Exception {
		SapProperties prop = null;
		// Properties getters send a payload-free SyncCommand and return the reply only if it has
		// the expected class, otherwise null.
		SyncCommand cmd = new SyncCommand("get_sap_prop");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof SapProperties) {
			prop = (SapProperties) obj;
		} else {
			if (debug) {
				System.out
						.println("MasterProxy - getSapProperties()"
								+ " unknown class: "
								+ obj.getClass().getName());
			}
		}
		return prop;
	}

	/**
	 * getInnorulesProperties.
	 * 
	 * @return InnorulesProperties
	 * @throws Exception
	 */
	public InnorulesProperties getInnorulesProperties() throws IOException,
			ClassNotFoundException, Exception {
		InnorulesProperties prop = null;
		SyncCommand cmd = new SyncCommand("get_innorules_prop");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof InnorulesProperties) {
			prop = (InnorulesProperties) obj;
		} else {
			if (debug) {
				System.out
						.println("MasterProxy - getInnorulesProperties()"
								+ " unknown class: "
								+ obj.getClass().getName());
			}
		}
		return prop;
	}

	/**
	 * getLocalVersion.
	 * 
	 * @return Version
	 * @throws Exception
	 */
	public Version getLocalVersion() throws IOException,
			ClassNotFoundException, Exception {
		Version version = null;
		// The local and remote version queries differ only in operation name; both expect a
		// Version object.
		SyncCommand cmd = new SyncCommand("get_local_version");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof Version) {
			version = (Version) obj;
		} else {
			if (debug) {
				System.out
						.println("MasterProxy - getLocalVersion()"
								+ " unknown class: "
								+ obj.getClass().getName());
			}
		}
		return version;
	}

	/**
	 * getRemoteVersion.
	 * 
	 * @return Version
	 * @throws Exception
	 */
	public Version getRemoteVersion() throws IOException,
			ClassNotFoundException, Exception {
		Version version = null;
		SyncCommand cmd = new SyncCommand("get_remote_version");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof Version) {
			version = (Version) obj;
		} else {
			if (debug) {
				System.out
						.println("MasterProxy - getRemoteVersion()"
								+ " unknown class: "
								+ obj.getClass().getName());
			}
		}
		return version;
	}

	/**
	 * getChangeList.
	 * 
	 * @return ArrayList
	 * @throws Exception
	 */
	public ArrayList getChangeList() throws IOException,
			ClassNotFoundException, Exception {
		ArrayList list = null;
		// Returns the raw ArrayList from the server; element types are not checked here.
		SyncCommand cmd = new SyncCommand("get_change_list");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof ArrayList) {
			list = (ArrayList) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getChangeList()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return list;
	}

	/**
	 * getUpdateList.
	 * 
	 * @return ArrayList
	 * @throws Exception
	 */
	public ArrayList getUpdateList() throws IOException, ClassNotFoundException,
			Exception {
		ArrayList list = null;
		SyncCommand cmd = new SyncCommand("get_update_list");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof ArrayList) {
			list = (ArrayList) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getUpdateList()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return list;
	}

	/**
	 * makeUpdateFileList.
	 * 
	 * @return SyncResult
	 * @throws Exception
	 */
	public SyncResult makeUpdateFileList() throws IOException,
			ClassNotFoundException, Exception {
		SyncResult ret = null;
		// Returns null rather than a failed SyncResult when the reply has another type, unlike the
		// delete log-file methods.
		SyncCommand cmd = new SyncCommand("make_update_filelist");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof SyncResult) {
			ret = (SyncResult) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - makeUpdateFileList()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return ret;
	}

	/**
	 * checkLicense.
	 * 
	 * @return boolean
	 * @throws Exception
	 */
	public boolean checkLicense() throws IOException, ClassNotFoundException,
			Exception {
		// Defaults to false. Example: a Boolean.TRUE reply returns true, while a reply of any
		// other non-null type keeps the default and returns false.
		Boolean ret = new Boolean(false);
		SyncCommand cmd = new SyncCommand("check_license");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof Boolean) {
			ret = (Boolean) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - makeUpdateFileList()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return ret.booleanValue();
	}

	/**
	 * Returns the server's Vector as is; its elements are not inspected, and any other reply type
	 * yields null.
	 */
	public Vector getBackupList() throws IOException, ClassNotFoundException,
			Exception {

		Vector ret = null;
		SyncCommand cmd = new SyncCommand("get_backup_list");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof Vector) {
			ret = (Vector) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getBackupList()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return ret;

	}

	// ------------------------------------------------------------------------------
	// Observer Pattern
	// ------------------------------------------------------------------------------

	/**
	 * addUserStatusListener.
	 * 
	 * @param listener
	 *            UserStatusListener
	 */
	public void addUserStatusListener(UserStatusListener listener) {
		// Listener registration appends to a Vector with no duplicate check; removal takes out one
		// occurrence.
		userStatusListeners.addElement(listener);
	}

	/**
	 * removeUserStatusListener.
	 * 
	 * @param listener
	 *            UserStatusListener
	 */
	public void removeUserStatusListener(UserStatusListener listener) {
		userStatusListeners.removeElement(listener);
	}

	/**
	 * addMailerStatusListener.
	 * 
	 * @param listener
	 *            MailerStatusListener
	 */
	public void addMailerStatusListener(MailerStatusListener listener) {
		// add and addElement have the same effect on a Vector. Example: after two registrations
		// the debug line shows size(2).
		mailerStatusListeners.add(listener);
		if (debug) {
			System.out.println("MasterProxy: addMailerStatusListener: "
					+ listener + ", size(" + mailerStatusListeners.size() + ")");
		}
	}

	/**
	 * removeMailerStatusListener.
	 * 
	 * @param listener
	 *            MailerStatusListener
	 */
	public void removeMailerStatusListener(MailerStatusListener listener) {
		mailerStatusListeners.removeElement(listener);
	}

	/**
	 * addScheduleStatusListener.
	 * 
	 * @param listener
	 *            ScheduleStatusListener
	 */
	public void addScheduleStatusListener(ScheduleStatusListener listener) {
		scheduleStatusListeners.addElement(listener);
	}

	/**
	 * removeScheduleStatusListener.
	 * 
	 * @param listener
	 *            ScheduleStatusListener
	 */
	public void removeScheduleStatusListener(ScheduleStatusListener listener) {
		scheduleStatusListeners.removeElement(listener);
	}

	/**
	 * addConnectionPoolListener.
	 * 
	 * @param listener
	 *            ConnectionPoolListener
	 */
	public void addConnectionPoolListener(ConnectionPoolListener listener) {
		connectionPoolListeners.addElement(listener);
	}

	/**
	 * removeConnectionPoolListener.
	 * 
	 * @param listener
	 *            ConnectionPoolListener
	 */
	public void removeConnectionPoolListener(ConnectionPoolListener listener) {
		connectionPoolListeners.removeElement(listener);
	}

	/**
	 * addUpdateListener.
	 * 
	 * @param listener
	 *            UpdateListener
	 */
	public void addUpdateListener(UpdateListener listener) {
		updateListeners.addElement(listener);
	}

	/**
	 * addBackupListener.
	 * 
	 * @param listener
	 *            BackupListener
	 */
	public void addBackupListener(BackupListener listener) {
		backupListeners.addElement(listener);
	}

	/**
	 * addErrorListener.
	 * 
	 * @param listener
	 *            ErrorListener
	 */
	public void addErrorListener(ErrorListener listener) {
		// Error listeners are notified from fireRDEvent whenever an ErrorEvent arrives.
		errorListeners.addElement(listener);
	}

	/**
	 * removeErrorListener.
	 * 
	 * @param listener
	 *            ErrorListener
	 */
	public void removeErrorListener(ErrorListener listener) {
		errorListeners.removeElement(listener);
	}

	/**
	 * removeUpdateListener.
	 * 
	 * @param listener
	 *            UpdateListener
	 */
	public void removeUpdateListener(UpdateListener listener) {
		updateListeners.removeElement(listener);
	}

	/**
	 * removeBackupListener.
	 * 
	 * @param listener
	 *            BackupListener
	 */
	public void removeBackupListener(BackupListener listener) {
		backupListeners.removeElement(listener);
	}

	/**
	 * main updated
	 */
	public void updated(UpdateEvent event) throws Exception {

	}

	// -------------------------------------------------------------------
	// misc
	// -------------------------------------------------------------------

	/**
	 * main isAdminMaster
	 * 
	 * @return admin true or false
	 */
	public boolean isAdminMaster() {
		// Reports the admin flag, which starts false.
		return admin;
	}

	/**
	 * Acts as a memory listener itself, but only prints the event when debug is on.
	 */
	public void memory(MemoryEvent event) {
		if (debug) {
			System.out.println("m: " + event);
		}
	}

	/**
	 * close.
	 */
	public void close() {
		// Sends ExitCommand before closing so the other side is told the session ends. A failed
		// send is ignored, so the handler is closed in every case. Unlike stopProxy, proxyStop is
		// left unchanged.
		if (debug) {
			System.out.println("MasterProxy: close: " + protocolHandler);
		}
		if (protocolHandler != null) {
			try {
				// Calls the handler's single-argument sendCommand directly, not this class's
				// sendCommand wrappers.
				protocolHandler.sendCommand(new ExitCommand());
			} catch (Exception e) {
			}
			protocolHandler.close();
		}
	}

	/**
	 * updateServer.
	 */
	public void updateServer() throws IOException {
		// One-way commands like this return before any result is known; progress arrives later, if
		// at all, as events through fireRDEvent.
		Command cmd = new UpdateServerCommand();
		sendCommand(cmd);
	}

	/**
	 * backupServer
	 */
	public void backupServer() throws IOException {
		Command cmd = new BackupServerCommand();
		sendCommand(cmd);
	}

	/**
	 * rollbackServer.
	 * 
	 * @param dirName
	 *            dir name
	 * @throws IOException
	 */
	public void rollbackServer(String dirName) throws IOException {
		// The directory name travels inside the command; nothing here checks that it exists.
		Command cmd = new RollbackServerCommand(dirName);
		sendCommand(cmd);
	}

	/**
	 * startMailerStatusMonitoring.
	 */
	public void startMailerStatusMonitoring() throws IOException {
		// Monitoring commands are paired: true starts the server-side feed and false stops it, and
		// the matching listener list receives the resulting events.
		Command cmd = new MailerStatusCommand(true);
		sendCommand(cmd);
	}

	/**
	 * stopMailerStatusMonitoring.
	 */
	public void stopMailerStatusMonitoring() throws IOException {
		Command cmd = new MailerStatusCommand(false);
		sendCommand(cmd);
	}

	/**
	 * startUserStatusMonitoring.
	 */
	public void startUserStatusMonitoring() throws IOException {
		Command cmd = new UserStatusCommand(true);
		sendCommand(cmd);
	}

	/**
	 * startMemoryMonitoring.
	 */
	public void startMemoryMonitoring() throws IOException {
		// The only start command that sets an interval, with the value 1000, before sending.
		MemoryCommand cmd = new MemoryCommand(true);
		cmd.setInterval(1000L);
		sendCommand(cmd);
	}

	/**
	 * stopMemoryMonitoring.
	 */
	public void stopMemoryMonitoring() throws IOException {
		// Stops the feed; no interval is set because the command carries false.
		Command cmd = new MemoryCommand(false);
		sendCommand(cmd);
	}

	/**
	 * stopUserStatusMonitoring.
	 */
	public void stopUserStatusMonitoring() throws IOException {
		Command cmd = new UserStatusCommand(false);
		sendCommand(cmd);
	}

	/**
	 * startScheduleStatusMonitoring().
	 */
	public void startScheduleStatusMonitoring() throws IOException {
		Command cmd = new ScheduleStatusCommand(true);
		sendCommand(cmd);
	}

	/**
	 * stopScheduleStatusMonitoring().
	 */
	public void stopScheduleStatusMonitoring() throws IOException {
		Command cmd = new ScheduleStatusCommand(false);
		sendCommand(cmd);
	}

	/**
	 * startConnectionPoolMonitoring
	 */
	public void startConnectionPoolMonitoring() throws IOException {
		Command cmd = new ConnectionPoolMonitorCommand(true);
		sendCommand(cmd);
	}

	/**
	 * stopConnectionPoolMonitoring
	 */
	public void stopConnectionPoolMonitoring() throws IOException {
		Command cmd = new ConnectionPoolMonitorCommand(false);
		sendCommand(cmd);
	}

	/**
	 * addRDListener.
	 * 
	 * @param listener
	 *            RDListener
	 */
	public void addRDListener(RDListener listener) {
		// RDListeners receive only the events that fail every specific type check in fireRDEvent.
		listeners.addElement(listener);
	}

	/**
	 * removeRDListener.
	 * 
	 * @param listener
	 *            RDListener
	 */
	public void removeRDListener(RDListener listener) {
		listeners.removeElement(listener);
	}

	/**
	 * addMemoryListener.
	 * 
	 * @param listener
	 *            MemoryListener
	 */
	public void addMemoryListener(MemoryListener listener) {
		memoryListeners.addElement(listener);
	}

	/**
	 * removeMemoryListener.
	 * 
	 * @param listener
	 *            MemoryListener
	 */
	public void removeMemoryListener(MemoryListener listener) {
		memoryListeners.removeElement(listener);
	}

	/**
	 * getRDListenerCount.
	 * 
	 * @return int
	 */
	public int getRDListenerCount() {
		// Counts registrations, so a listener added twice counts twice.
		return listeners.size();
	}

	/**
	 * getMemoryListenerCount.
	 * 
	 * @return int
	 */
	public int getMemoryListenerCount() {
		return memoryListeners.size();
	}

	/**
	 * fireRDEvent.
	 * 
	 * @param event
	 *            RDEvent
	 */
	protected void fireRDEvent(RDEvent event) {
		// Dispatches on the runtime type of the event. The instanceof checks run in this order and
		// only the first matching branch runs. Each branch reads the list size once and catches
		// listener exceptions, so one failing listener does not stop the rest. Stack traces are
		// printed only in debug mode.
		if (event instanceof MemoryEvent) {
			MemoryEvent mevent = (MemoryEvent) event;

			int size = memoryListeners.size();
			for (int i = 0; i < size; i++) {
				MemoryListener listener = (MemoryListener) memoryListeners
						.elementAt(i);
				try {
					listener.memory(mevent);
				} catch (Exception e) {
					if (debug) {
						e.printStackTrace();
					}
				}
			}
		} else if (event instanceof UpdateEvent) {
			UpdateEvent evt = (UpdateEvent) event;
			int size = updateListeners.size();
			for (int i = 0; i < size; i++) {
				if (debug) {
					System.out.println("MasterProxy : fire UpdateEvent");
				}
				UpdateListener listener = (UpdateListener) updateListeners
						.elementAt(i);
				try {
					listener.updated(evt);
				} catch (Exception e) {
					if (debug) {
						e.printStackTrace();
					}
				}
			}
		} else if (event instanceof BackupEvent) {
			BackupEvent evt = (BackupEvent) event;
			int size = backupListeners.size();
			for (int i = 0; i < size; i++) {
				BackupListener listener = (BackupListener) backupListeners
						.elementAt(i);
				try {
					listener.backedUp(evt);
				} catch (Exception e) {
					if (debug) {
						e.printStackTrace();
					}
				}
			}
		} else if (event instanceof ErrorEvent) {
			ErrorEvent evt = (ErrorEvent) event;
			int size = errorListeners.size();
			for (int i = 0; i < size; i++) {
				ErrorListener listener = (ErrorListener) errorListeners
						.elementAt(i);
				try {
					listener.errorOccurred(evt);
				} catch (Exception e) {
					if (debug) {
						e.printStackTrace();
					}
				}
			}
		} else if (event instanceof UserStatusEvent) {
			UserStatusEvent evt = (UserStatusEvent) event;
			int size = userStatusListeners.size();
			for (int i = 0; i < size; i++) {
				UserStatusListener listener = (UserStatusListener) userStatusListeners
						.elementAt(i);
				try {
					// One event type serves both callbacks; isConnected picks connected or
					// disconnected.
					if (evt.isConnected()) {
						listener.connected(evt);
					} else {
						listener.disconnected(evt);
					}
				} catch (Exception e) {
					if (debug) {
						e.printStackTrace();
					}
				}
			}
		} else if (event instanceof MailerStatusEvent) {
			MailerStatusEvent evt = (MailerStatusEvent) event;
			int size = mailerStatusListeners.size();
			for (int i = 0; i < size; i++) {
				MailerStatusListener listener = (MailerStatusListener) mailerStatusListeners
						.elementAt(i);
				try {
					// isException sends the event to fail; otherwise it goes to sent.
					if (evt.isException()) {
						listener.fail(evt);
					} else {
						listener.sent(evt);
					}
				} catch (Exception e) {
					if (debug) {
						e.printStackTrace();
					}
				}
			}
		} else if (event instanceof ScheduleStatusEvent) {
			ScheduleStatusEvent evt = (ScheduleStatusEvent) event;
			int size = scheduleStatusListeners.size();
			for (int i = 0; i < size; i++) {
				ScheduleStatusListener listener = (ScheduleStatusListener) scheduleStatusListeners
						.elementAt(i);
				try {
					// isStarted selects scheduleStarted or scheduleStopped.
					if (evt.isStarted()) {
						listener.scheduleStarted(evt);
					} else {
						listener.scheduleStopped(evt);
					}
				} catch (Exception e) {
					if (debug) {
						e.printStackTrace();
					}
				}
			}
		} else if (event instanceof ConnectionPoolEvent) {
			ConnectionPoolEvent evt = (ConnectionPoolEvent) event;
			int size = connectionPoolListeners.size();
			for (int i = 0; i < size; i++) {
				ConnectionPoolListener listener = (ConnectionPoolListener) connectionPoolListeners
						.elementAt(i);
				try {
					// isLeased selects leased or released for the pool event.
					if (evt.isLeased()) {
						listener.leased(evt);
					} else {
						listener.released(evt);
					}
				} catch (Exception e) {
					if (debug) {
						e.printStackTrace();
					}
				}
			}
		} else if (event instanceof StreamIdEvent) {
			// A stream id event is not passed to listeners; it is handed to the protocol handler,
			// which may not be assigned yet if the event arrives while the handler's constructor
			// is still running.
			StreamIdEvent sid_event = (StreamIdEvent) event;
			String streamId = sid_event.getStreamId();
			// Up to five tries, sleeping 100 between them. Example: if the field becomes set
			// during the third sleep, the fourth try sets the id and breaks, after about 300 ms of
			// waiting. An interrupt only cuts the current sleep short.
			for (int i = 0; i < 5; i++) {
				if (protocolHandler != null) {
					protocolHandler.setStreamId(streamId);
					break;
				} else {
					if (debug) {
						System.out
								.println("MasterProxy: fireRDEvent: warning. StreamIdEvent. protoclHandler is null. before HttpHandler <init>. wait count is "
										+ (i + 1));
					}
					try {
						Thread.sleep(100); // the HttpHandler <init> is not yet returned
					} catch (InterruptedException e) {
					}
				}
			}
			// After five failed tries the stream id is dropped, and only a debug message records
			// it.
			if (protocolHandler == null) {
				if (debug) {
					System.out
							.println("MasterProxy: fireRDEvent: error. protocolHandler is null.");
				}
			}
		} else {
			// Fallback for any other RDEvent. Exceptions from these listeners are swallowed
			// without any output, even in debug mode.
			int size = listeners.size();
			for (int i = 0; i < size; i++) {
				RDListener listener = (RDListener) listeners.elementAt(i);
				try {
					listener.eventOccurred(event);
				} catch (Exception e) {
				}
			}
		}
	}

	// -------------------------------------------------------------------
	// get/update properties
	// -------------------------------------------------------------------

	/**
	 * getDBProperties.
	 * 
	 * @return DBProperties
	 */
	public DBProperties getDBProperties() throws IOException,
			ClassNotFoundException, Exception {
		DBProperties prop = null;
		// Same payload-free request and typed-reply pattern as the other properties getters: a
		// mismatched reply gives null.
		SyncCommand cmd = new SyncCommand("get_db_prop");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof DBProperties) {
			prop = (DBProperties) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getDBProperties()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return prop;
	}

	/**
	 * getMobileProperties.
	 * 
	 * @return MobileProperties
	 */
	public MobileProperties getMobileProperties() throws IOException,
			ClassNotFoundException, Exception {
		MobileProperties prop = null;
		SyncCommand cmd = new SyncCommand("get_mobile_prop");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof MobileProperties) {
			prop = (MobileProperties) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getMobileProperties()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return prop;
	}

	/**
	 * getUpgradeProperties.
	 * 
	 * @return UpgradeProperties
	 */
	public UpgradeProperties getUpgradeProperties() throws IOException,
			ClassNotFoundException, Exception {
		UpgradeProperties prop = null;
		SyncCommand cmd = new SyncCommand("get_upgrade_prop");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof UpgradeProperties) {
			prop = (UpgradeProperties) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getUpgradeProperties()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return prop;
	}

	/**
	 * updateDBProperties.
	 * 
	 * @param dbProperties
	 *            DBProperties
	 * @return SyncResult
	 */
	public SyncResult updateDBProperties(DBProperties dbProperties)
			throws IOException, ClassNotFoundException, Exception {
		// Uses serial 0 when the caller has none.
		return updateDBProperties(dbProperties, 0);
	}

	/**
	 * updateDBProperties.
	 * 
	 * @param dbProperties
	 *            DBProperties
	 * @param serial
	 *            serial
	 * @return SyncResult
	 */
	public SyncResult updateDBProperties(DBProperties dbProperties, int serial)
			throws IOException, ClassNotFoundException, Exception {
		if (debug) {
			System.out.println("MasterProxy: updateDBProperties: "
					+ dbProperties);
		}
		// The properties object is the payload, and the caller's serial goes to the handler with
		// it.
		SyncCommand cmd = new SyncObjectCommand("update_db_prop", dbProperties);
		Object obj = sendSyncCommand(cmd, serial);
		// Unlike the getters, the reply is cast directly: a null reply returns null, and a reply
		// of another type throws ClassCastException to the caller.
		return (SyncResult) obj;
	}

	/**
	 * updateRDProperties.
	 * 
	 * @param rdProperties
	 *            RDProperties
	 * @return SyncResult
	 */
	public SyncResult updateRDProperties(RDProperties rdProperties)
			throws IOException, ClassNotFoundException, Exception {
		// Same direct cast as updateDBProperties, so a reply of the wrong type surfaces as an
		// exception rather than null.
		SyncCommand cmd = new SyncObjectCommand("update_rd_prop", rdProperties);
		Object obj = sendSyncCommand(cmd);
		return (SyncResult) obj;
	}

	/**
	 * updateSapProperties.
	 * 
	 * @param prop
	 *            SapProperties
	 * @return SyncResult
	 */
	public SyncResult updateSapProperties(SapProperties prop)
			throws IOException, ClassNotFoundException, Exception {
		SyncCommand cmd = new SyncObjectCommand("update_sap_prop", prop);
		Object obj = sendSyncCommand(cmd);
		return (SyncResult) obj;
	}

	/**
	 * updateLogProperties().
	 * 
	 * @param prop
	 *            LogProperties
	 * @return SyncResult
	 */
	public SyncResult updateLogProperties(LogProperties prop)
			throws IOException, ClassNotFoundException, Exception {
		SyncCommand cmd = new SyncObjectCommand("update_log_prop", prop);
		Object obj = sendSyncCommand(cmd);
		return (SyncResult) obj;
	}

	/**
	 * updateInnorulesProperties.
	 * 
	 * @param prop
	 *            InnorulesProperties
	 * @return SyncResult
	 */
	public SyncResult updateInnorulesProperties(InnorulesProperties prop)
			throws IOException, ClassNotFoundException, Exception {
		SyncCommand cmd = new SyncObjectCommand("update_innorules_prop", prop);
		Object obj = sendSyncCommand(cmd);
		return (SyncResult) obj;
	}

	/**
	 * updateCacheProperties().
	 * 
	 * @param prop
	 *            CacheProperties
	 * @return SyncResult
	 */
	public SyncResult updateCacheProperties(CacheProperties prop)
			throws IOException, ClassNotFoundException, Exception {
		SyncCommand cmd = new SyncObjectCommand("update_cache_prop", prop);
		Object obj = sendSyncCommand(cmd);
		return (SyncResult) obj;
	}

	/**
	 * updateClusterProperties().
	 * 
	 * @param prop
	 *            ClusterProperties
	 * @return SyncResult
	 */
	public SyncResult updateClusterProperties(ClusterProperties prop)
			throws IOException, ClassNotFoundException, Exception {
		SyncCommand cmd = new SyncObjectCommand("update_cluster_prop", prop);
		Object obj = sendSyncCommand(cmd);
		return (SyncResult) obj;
	}

	/**
	 * updateDocumentProperties().
	 * 
	 * @param prop
	 *            DocumentProperties
	 * @return SyncResult
	 */
	public SyncResult updateDocumentProperties(DocumentProperties prop)
			throws IOException, ClassNotFoundException, Exception {
		SyncCommand cmd = new SyncObjectCommand("update_document_prop", prop);
		Object obj = sendSyncCommand(cmd);
		return (SyncResult) obj;
	}

	/**
	 * getRDProperties.
	 * 
	 * @return RDProperties
	 */
	public RDProperties getRDProperties() throws IOException,
			ClassNotFoundException, Exception {
		RDProperties prop = null;
		// Reply types are checked here as in the other getters; a mismatch gives null and prints
		// only in debug mode.
		SyncCommand cmd = new SyncCommand("get_rd_prop");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof RDProperties) {
			prop = (RDProperties) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getRDProperties()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return prop;
	}

	/**
	 * getLogProperties
	 */
	public LogProperties getLogProperties() throws IOException,
			ClassNotFoundException, Exception {
		LogProperties prop = null;
		SyncCommand cmd = new SyncCommand("get_log_prop");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof LogProperties) {
			prop = (LogProperties) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getLogProperties()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return prop;
	}

	/**
	 * getCacheProperties()
	 */
	public CacheProperties getCacheProperties() throws IOException,
			ClassNotFoundException, Exception {
		CacheProperties prop = null;
		SyncCommand cmd = new SyncCommand("get_cache_prop");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof CacheProperties) {
			prop = (CacheProperties) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getCacheProperties()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return prop;
	}

	/**
	 * getClusterProperties
	 */
	public ClusterProperties getClusterProperties() throws IOException,
			ClassNotFoundException, Exception {
		ClusterProperties prop = null;
		SyncCommand cmd = new SyncCommand("get_cluster_prop");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof ClusterProperties) {
			prop = (ClusterProperties) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getClusterProperties()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return prop;
	}

	/**
	 * getDocumentProperties
	 */
	public DocumentProperties getDocumentProperties() throws IOException,
			ClassNotFoundException, Exception {
		DocumentProperties prop = null;
		SyncCommand cmd = new SyncCommand("get_document_prop");
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof DocumentProperties) {
			prop = (DocumentProperties) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getDocumentProperties()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return prop;
	}

	// get server information.
	// -------------------------------------------------------------------
	public ServerInformation getServerInformation() throws IOException,
			ClassNotFoundException, Exception {
		// Sends the request before declaring the result holder; any reply that is not a
		// ServerInformation gives null.
		SyncCommand cmd = new SyncCommand("get_server_info");
		Object obj = sendSyncCommand(cmd);
		ServerInformation info = null;
		if (obj instanceof ServerInformation) {
			info = (ServerInformation) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getServerInformation()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return info;
	}

	// get useschedule information.
	// ----------------------------------------------------------------
	public UsescheduleInformation getUsescheduleInformation() throws Exception {
		// Reply must be an UsescheduleInformation; anything else yields null.
		SyncCommand cmd = new SyncCommand("get_useschedule_info");
		Object obj = sendSyncCommand(cmd);
		UsescheduleInformation info = null;
		if (obj instanceof UsescheduleInformation) {
			info = (UsescheduleInformation) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getServerInformation()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return info;
	}

	// get AllQuery information.
	// ----------------------------------------------------------------
	public Vector getAllQuery() throws Exception {
		// Returns the server's Vector unchanged; a reply of any other type gives null.
		SyncCommand cmd = new SyncCommand("get_allQuery_info");
		Object obj = sendSyncCommand(cmd);
		Vector info = null;
		if (obj instanceof Vector) {
			info = (Vector) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getCacheTable()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return info;
	}

	// get CacheTable information.
	// -------------------------------------------------------------------
	public Hashtable getCacheTable() throws IOException, ClassNotFoundException,
			Exception {
		// Returns the server's Hashtable as is; keys and values are not checked here.
		SyncCommand cmd = new SyncCommand("get_cachetable_info");
		Object obj = sendSyncCommand(cmd);
		Hashtable info = null;
		if (obj instanceof Hashtable) {
			info = (Hashtable) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getCacheTable()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return info;
	}

	/**
	 * updateCacheFile().
	 * 
	 * @return Hashtable
	 * @throws Exception
	 */
	public Hashtable updateCacheFile(String query) throws Exception {
		// The query string travels in a dedicated UpdateCacheFileCommand, and a Hashtable reply is
		// expected.
		SyncCommand cmd = new UpdateCacheFileCommand("update_cache_file", query);
		Object obj = sendSyncCommand(cmd);
		Hashtable info = null;
		if (obj instanceof Hashtable) {
			info = (Hashtable) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - updateCacheFile()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return info;
	}

	/**
	 * updateCacheOption().
	 * 
	 * @return Hashtable
	 * @throws Exception
	 */
	public Hashtable updateCacheOption(Hashtable cacheTable) throws Exception {
		// Sends the caller's whole table and returns the Hashtable the server replies with, or
		// null for another reply type.
		SyncCommand cmd = new UpdateCacheOptionCommand("update_cache_option",
				cacheTable);
		Object obj = sendSyncCommand(cmd);
		Hashtable info = null;
		if (obj instanceof Hashtable) {
			info = (Hashtable) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - updateCacheOption()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return info;
	}

	/**
	 * Returns the host string given to the constructor, unchanged.
	 */
	public String gerServerIP() {
		return ip;
	}

	// PERSISTENCE
	// ----------------------------------------
	/**
	 * ReportLogWriter interface method
	 */
	public boolean log(Properties info) {
		// Returns false without contacting the server.
		return false;
	}

	// PERSISTENCE
	// ----------------------------------------
	/**
	 * ReportLogWriter interface method
	 */
	public Properties[] getCurrentSearchResult() {
		// Returns null without contacting the server.
		return null;
	}

	/**
	 * ReportLogWriter interface method
	 */
	public ReportSet select(ReportLogParam reportLogParam) throws IOException,
			ClassNotFoundException, Exception {
		// Sends the parameter object as payload and expects a ReportSet; any other reply type
		// yields null.
		SyncCommand cmd = new SyncObjectCommand("select_logmanager_info",
				reportLogParam);
		Object obj = sendSyncCommand(cmd);
		ReportSet rs = null;
		if (obj instanceof ReportSet) {
			rs = (ReportSet) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - select()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return rs;
	}

	public Properties[] select(String input) throws IOException,
			ClassNotFoundException, Exception {
		// Single-string overload; a Properties[] reply is returned, anything else gives null.
		SyncCommand cmd = new SyncObjectCommand("select_logmanager", input);
		Object obj = sendSyncCommand(cmd);
		Properties[] rs = null;
		if (obj instanceof Properties[]) {
			rs = (Properties[]) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - select()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return rs;
	}

	public Properties[] select(String[] input) throws IOException,
			ClassNotFoundException, Exception {
		// Array overload with its own operation name, so several inputs go in one request.
		SyncCommand cmd = new SyncObjectCommand("select_multi_logmanager",
				input);
		Object obj = sendSyncCommand(cmd);
		Properties[] rs = null;
		if (obj instanceof Properties[]) {
			rs = (Properties[]) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - select()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return rs;
	}

	public String[] getLoggedDates() throws IOException,
			ClassNotFoundException, Exception {
		// Sends a null payload; the operation name alone selects the query.
		SyncCommand cmd = new SyncObjectCommand("get_log_list", null);
		Object obj = sendSyncCommand(cmd);
		String[] rs = null;
		if (obj instanceof String[]) {
			rs = (String[]) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - getLogList()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return rs;
	}

	public Properties[] selectByDate(String date) throws IOException,
			ClassNotFoundException, Exception {
		// The date string is sent exactly as given; no format is checked here.
		SyncCommand cmd = new SyncObjectCommand("select_by_date", date);
		Object obj = sendSyncCommand(cmd);
		Properties[] rs = null;
		if (obj instanceof Properties[]) {
			rs = (Properties[]) obj;
		} else {
			if (debug) {
				System.out.println("MasterProxy - selectByDate()"
						+ " unknown class: " + obj.getClass().getName());
			}
		}
		return rs;
	}

	/**
	 * set debugging from conf file. <code>
	 * debug.class=m2soft.rdsystem.server.master.proxy.SocketHandler
	 * undebug.class=m2soft.rdsystem.server.master.proxy.HttpHandler
	 * </code>
	 * 
	 * @param f
	 *            conf file
	 */
	public static void config(File f) throws FileNotFoundException {
		// A missing file is not an error: the method just returns and no flags change.
		if (!f.exists()) {
			return;
		}
		BufferedReader in = new BufferedReader(new FileReader(f));
		String s = null;
		try {
			while ((s = in.readLine()) != null) {
				s = s.trim();

				// Blank lines and lines starting with // or # are skipped; trimming first lets
				// indented comments be skipped too.
				if (s.equals("") || s.startsWith("//") || s.startsWith("#")) {
					// skip comment
					continue;
				}

				int index = s.indexOf("=");
				if (index == -1) {
					continue;
				}

				// Skips lines whose value is empty. Example: "debug.class =" trims to text ending
				// in "=", so it is skipped, while "debug.class = a.B" passes.
				if (s.endsWith("=")) {
					continue;
				}

				// The key is trimmed and lowercased, so "Debug.Class" matches. The value keeps its
				// case because it is a class name. Keys other than debug.class and undebug.class
				// are ignored.
				String key = s.substring(0, index).trim();
				key = key.toLowerCase();

				String value = s.substring(index + 1).trim();

				if (key.equals("debug.class")) {
					debugClass(value);
				} else if (key.equals("undebug.class")) {
					undebugClass(value);
				}
			}

		} catch (Exception e) {
			// On any exception the offending line is printed and reading stops; lines after it are
			// not processed.
			System.out.println(s);
		} finally {
			try {
				// Closing is in finally so the reader is released on the normal and the error path
				// alike.
				in.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * undebugClass().
	 * 
	 * @param className
	 *            class name
	 */
	public static void undebugClass(String className) {
		try {
			// Needs a public static boolean field named debug on the named class; setBoolean with
			// a null target works only for a static field. Any failure is printed, not thrown.
			Class c = Class.forName(className);
			Field f = c.getField("debug");
			f.setBoolean(null, false);
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	/**
	 * debugClass.
	 * 
	 * @param className
	 *            class name
	 */
	public static void debugClass(String className) {
		try {
			Class c = Class.forName(className);
			Field f = c.getField("debug");
			// Sets the same kind of static field to true, then prints the class name on success.
			f.setBoolean(null, true);
			System.out.println("debug class : " + className);
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	/**
	 * Small manual driver: applies debug.conf from the working directory if present, opens a
	 * socket proxy to the local host and starts memory monitoring.
	 */
	public static void main(String[] arg) throws Exception {
		System.out.println("user.dir=" + System.getProperty("user.dir"));
		File conf = new File("debug.conf");
		MasterProxy.config(conf);

		MasterProxy proxy = null;
		proxy = new MasterProxy("localhost", 8089, "t", "passwd");
		proxy.startMemoryMonitoring();

	}

	/**
	 * Day-specific log query: the int is passed as the LogSyncCommand argument, and a reply that
	 * is not a LogFileProperties is printed and gives null.
	 */
	public LogFileProperties getDBPoolLogDate(int oneday) throws Exception {
		LogFileProperties result = null;
		SyncCommand cmd = new LogSyncCommand("get_dbpool_logdate_oneday", oneday);
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof LogFileProperties) {
			result = (LogFileProperties) obj;
		} else {
			System.out.println("MasterProxy: getDBPoolLogDate(int oneday): unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	public LogFileProperties getErrorLogDate(int oneday) throws Exception {
		LogFileProperties result = null;
		// Same day-specific pattern as getDBPoolLogDate for the error log.
		SyncCommand cmd = new LogSyncCommand("get_error_logdate_oneday", oneday);
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof LogFileProperties) {
			result = (LogFileProperties) obj;
		} else {
			System.out.println("MasterProxy: getErrorLogDate(int oneday): unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	public LogFileProperties getReportLogDate(int oneday) throws Exception {
		LogFileProperties result = null;
		// Same day-specific pattern for the report log.
		SyncCommand cmd = new LogSyncCommand("get_report_logdate_oneday", oneday);
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof LogFileProperties) {
			result = (LogFileProperties) obj;
		} else {
			System.out.println("MasterProxy: getReportLogDate(int oneday): unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}	
	
	public LogFileProperties getScheduleLogDate(int oneday) throws Exception {
		LogFileProperties result = null;
		// Same day-specific pattern for the schedule log.
		SyncCommand cmd = new LogSyncCommand("get_schedule_logdate_oneday", oneday);
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof LogFileProperties) {
			result = (LogFileProperties) obj;
		} else {
			System.out.println("MasterProxy: getScheduleLogDate(int oneday): unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}

	public LogFileProperties getDBPoolLogFile(int oneday) throws Exception {
		LogFileProperties result = null;
		// Overload of getDBPoolLogFile that adds the day argument under its own operation name.
		SyncCommand cmd = new LogSyncCommand("get_dbpool_logfile_oneday", oneday);
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof LogFileProperties) {
			result = (LogFileProperties) obj;
		} else {
			System.out.println("MasterProxy: getDBPoolLogFile(int oneday): unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}	
	
	public LogFileProperties getErrorLogFile(int oneday) throws Exception {
		LogFileProperties result = null;
		// Day-specific overload of getErrorLogFile.
		SyncCommand cmd = new LogSyncCommand("get_error_logfile_oneday", oneday);
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof LogFileProperties) {
			result = (LogFileProperties) obj;
		} else {
			System.out.println("MasterProxy: getErrorLogFile(int oneday): unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}				
	
	public LogFileProperties getReportLogFile(int oneday) throws Exception {
		LogFileProperties result = null;
		// Day-specific overload of getReportLogFile.
		SyncCommand cmd = new LogSyncCommand("get_report_logfile_oneday", oneday);
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof LogFileProperties) {
			result = (LogFileProperties) obj;
		} else {
			System.out.println("MasterProxy: getReportLogFile(int oneday): unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}
	
	public LogFileProperties getScheduleLogFile(int oneday) throws Exception {
		LogFileProperties result = null;
		// Day-specific overload of getScheduleLogFile; a mismatched reply is printed and gives
		// null.
		SyncCommand cmd = new LogSyncCommand("get_schedule_logfile_oneday", oneday);
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof LogFileProperties) {
			result = (LogFileProperties) obj;
		} else {
			System.out.println("MasterProxy: getScheduleLogFile(int oneday): unknown class : "
					+ obj.getClass().getName());
		}
		return result;
	}	
}
