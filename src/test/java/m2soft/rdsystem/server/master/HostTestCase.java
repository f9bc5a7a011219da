/*
 * Each test gets a fresh RDServer built from stubs/rdserver.properties, with its folder replaced
 * by a new temporary directory and its master and web ports by free local ports. The host is
 * started before the test and stopped after it. Subclasses reach it through host and log in with
 * login or admin.
 */
package m2soft.rdsystem.server.master;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;

import m2soft.rdsystem.server.master.proxy.MasterProxy;
import rdserver.RDServer;

/** Starts the stand-in host, as its main does, on free local ports and a fresh folder. */
public abstract class HostTestCase {
	protected RDServer host;
	protected File folder;
	protected MasterProxy proxy;

	public static int freePort() throws Exception {
		// Binding port 0 lets the system pick an unused port; the socket is closed before
		// returning so the host can bind that port itself.
		ServerSocket s = new ServerSocket(0);
		int port = s.getLocalPort();
		s.close();
		return port;
	}

	@Before
	public void startHost() throws Exception {
		Properties settings = RDServer.load(new File("stubs/rdserver.properties"));
		folder = Files.createTempDirectory("rdserver").toFile();
		settings.setProperty("folder", folder.getPath());
		settings.setProperty("master.port", String.valueOf(freePort()));
		settings.setProperty("web.port", String.valueOf(freePort()));
		host = new RDServer(settings);
		host.start();
	}

	/** a user as the host reports its login */
	protected static Properties user(String id, String ip) {
		Properties p = new Properties();
		p.setProperty("id", id);
		p.setProperty("ip", ip);
		return p;
	}

	/**
	 * Only admin stores its proxy in the field, so stopHost closes only that one; a proxy from
	 * login must be closed by the test, as the guest logins do.
	 */
	protected MasterProxy login(String id, String password) throws Exception {
		return new MasterProxy("localhost", host.getMasterPort(), id, password);
	}

	protected MasterProxy admin() throws Exception {
		proxy = login("admin", "admin");
		return proxy;
	}

	@After
	public void stopHost() throws Exception {
		// proxy is still null when a test never called admin, and the proxy is closed before the
		// host goes down.
		if (proxy != null) proxy.close();
		host.stop();
	}
}
