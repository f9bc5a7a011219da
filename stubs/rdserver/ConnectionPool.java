/*
 * Stand-in of the RD report server: its connection pool, the connections of
 * each DB service leased now, in memory. lease/release are the host's
 * report engine taking and giving back a connection.
 */
package rdserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import m2soft.rdsystem.server.master.event.ConnectionPoolEvent;
import m2soft.rdsystem.server.master.event.ConnectionPoolListener;
import m2soft.rdsystem.server.master.manager.ConnectionPoolManager;

public class ConnectionPool implements ConnectionPoolManager {
	List<String> leased = new ArrayList<String>();	// the DB service of each connection leased
	ConnectionPoolListener listener = null;

	void fire(String service, boolean lease) {
		if (listener == null) return;
		Properties p = new Properties();
		p.setProperty("service", service);
		p.setProperty("leased", String.valueOf(leased.size()));
		try {
			if (lease) listener.leased(new ConnectionPoolEvent(this, p, true));
			else listener.released(new ConnectionPoolEvent(this, p, false));
		} catch (Exception e) {
			if (RDServer.debug) e.printStackTrace();
		}
	}

	public synchronized void lease(String service) {
		leased.add(service);
		fire(service, true);
	}

	public synchronized void release(String service) {
		if (leased.remove(service)) fire(service, false);
	}

	/** on start, reports the connections leased now */
	public synchronized void startMonitoring(ConnectionPoolListener listener) {
		this.listener = listener;
		for (String service : leased) fire(service, true);
	}

	public synchronized void stopMonitoring(ConnectionPoolListener listener) {
		this.listener = null;
	}
}
