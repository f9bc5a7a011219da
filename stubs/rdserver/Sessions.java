/*
 * Stand-in of the RD report server: the sessions of its users, in memory.
 * The host reports a login or logout with loggedIn/loggedOut (properties
 * "id" and "ip"); a destroyed session is a logout.
 */
package rdserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.event.UserStatusEvent;
import m2soft.rdsystem.server.master.event.UserStatusListener;
import m2soft.rdsystem.server.master.manager.SessionManager;
import m2soft.rdsystem.server.master.manager.UserStatusManager;
import m2soft.rdsystem.server.master.properties.SessionItemInfo;

public class Sessions implements SessionManager, UserStatusManager {
	Map<String, Object[]> sessions = new LinkedHashMap<String, Object[]>();	// session string: SessionItemInfo, Properties
	long serial = 0;
	UserStatusListener listener = null;

	void fire(Properties p, boolean connected) {
		if (listener == null) return;
		try {
			UserStatusEvent e = new UserStatusEvent(this, p, connected);
			if (connected) listener.connected(e);
			else listener.disconnected(e);
		} catch (Exception ex) {
			if (RDServer.debug) ex.printStackTrace();
		}
	}

	public synchronized void loggedIn(Properties p) {
		long now = System.currentTimeMillis();
		SessionItemInfo item = new SessionItemInfo(p.getProperty("ip"), now, ++serial, now);
		p.setProperty("session", item.getSessionString());
		sessions.put(item.getSessionString(), new Object[] { item, p });
		fire(p, true);
	}

	public synchronized void loggedOut(Properties p) {
		Object[] session = sessions.remove(p.getProperty("session"));
		if (session != null) fire((Properties) session[1], false);
	}

	public synchronized SessionItemInfo[] getCurrentSessionItems() {
		List<SessionItemInfo> items = new ArrayList<SessionItemInfo>();
		for (Object[] s : sessions.values()) items.add((SessionItemInfo) s[0]);
		return items.toArray(new SessionItemInfo[0]);
	}

	public synchronized SyncResult destroySessionInfo(SessionItemInfo item) {
		Object[] session = sessions.get(item.getSessionString());
		if (session == null) return new SyncResult(false, "no such session: " + item.getSessionString());
		loggedOut((Properties) session[1]);
		return new SyncResult(true, item.getSessionString());
	}

	/** on start, reports the users connected now */
	public synchronized void startMonitoring(UserStatusListener listener) {
		this.listener = listener;
		for (Object[] s : sessions.values()) fire((Properties) s[1], true);
	}

	public synchronized void stopMonitoring(UserStatusListener listener) {
		this.listener = null;
	}
}
