/*
 * Runs MasterProxy against the host's web port through WebApp.MASTER_JSP instead of the master
 * socket, checking that login, synchronous calls, events and the keep-alive behave as they do
 * there. httpAdmin waits until the protocol handler has its stream id, which names the event
 * stream of the http channel. keepAliveKeepsAnIdleHttpClient changes HttpLifeManager's maximum
 * sleep time, a static setting shared by every test in the JVM, so it puts the old value back in
 * finally.
 */
package m2soft.rdsystem.server.master;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

import m2soft.rdsystem.server.master.properties.RDProperties;
import m2soft.rdsystem.server.master.proxy.HttpLifeNotifier;
import m2soft.rdsystem.server.master.proxy.MasterProxy;
import m2soft.rdsystem.server.master.service.HttpLifeManager;
import rdserver.WebApp;

/** MasterProxy over HTTP, through the master JSP of the stand-in's web application. */
public class HttpChannelTest extends HostTestCase {

	MasterProxy http(String id, String password) throws Exception {
		return new MasterProxy("localhost", host.getWebPort(), WebApp.MASTER_JSP, id, password);
	}

	MasterProxy httpAdmin() throws Exception {
		proxy = http("admin", "admin");
		// Polls at most 50 times at 100 ms, about 5 s in all; if the id never comes the loop just
		// ends and the test's own assertions report it.
		for (int i = 0; i < 50 && !proxy.getProtocolHandler().hasStreamId(); i++) Thread.sleep(100);
		return proxy;
	}

	@Test
	public void loginOverHttp() throws Exception {
		assertTrue(httpAdmin().isAdminMaster());
		assertFalse(proxy.hasLoginException());
		assertTrue(proxy.getProtocolHandler().hasStreamId());
		MasterProxy guest = http("guest", "guest");
		assertFalse(guest.isAdminMaster());
		guest.close();
	}

	@Test
	public void wrongPasswordIsRefusedOverHttp() throws Exception {
		MasterProxy refused = http("admin", "wrong");
		assertTrue(refused.hasLoginException());
		assertEquals("admin", refused.getLoginException().getID());
		assertFalse(refused.getLoginException().hasPropertiesException());
		// A wrong password is refused for the id t just as for admin.
		assertTrue(http("t", "wrong").hasLoginException());	// the test id too
	}

	@Test
	public void syncCallsOverHttp() throws Exception {
		httpAdmin();
		RDProperties rd = proxy.getRDProperties();
		rd.setMrdPath("/http");
		assertTrue(proxy.updateRDProperties(rd).isOK());
		assertEquals("/http", proxy.getRDProperties().getMrdPath());
		// Counts the process's open file descriptors through /proc/self/fd, which exists on Linux;
		// 20 calls that each left a connection open would add about 20 and pass the limit of open
		// + 10.
		int open = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 20; i++) proxy.getRDProperties();
		assertTrue(new File("/proc/self/fd").list().length < open + 10);	// each call closes its connection
		proxy.addGroup("sales", new String[] { "s1" });
		assertEquals(Arrays.asList("sales"), Arrays.asList(proxy.getGroupNames()));
		assertEquals("running", proxy.getScheduleManager().getServerStatus());
		// A fresh folder has no schedule files, so the answer is an empty array.
		assertEquals(0, proxy.getScheduleFileManager().getScheduleFile("").length);
		assertEquals(1, proxy.getEjbManager().getEJBList().length);
		try {
			proxy.getUserGroup("nobody");
			fail();
		} catch (Exception e) {
			assertEquals("no such user: nobody", e.getMessage());
		}
	}

	@Test
	public void eventsOverHttp() throws Exception {
		MonitoringTest.Heard heard = new MonitoringTest.Heard();
		httpAdmin().addUserStatusListener(heard);
		proxy.addMemoryListener(heard);
		// The login is put into the host's session list before monitoring starts, so the first
		// status event is expected to name kim.
		host.sessions.loggedIn(user("kim", "127.0.0.1"));
		proxy.startUserStatusMonitoring();
		assertEquals("connected: kim", heard.next());
		proxy.startMemoryMonitoring();
		assertTrue(heard.next().startsWith("memory: "));
	}

	@Test
	public void keepAliveKeepsAnIdleHttpClient() throws Exception {
		long max = HttpLifeManager.getMaxSleepTime();
		HttpLifeManager.setMaxSleepTime(1000);
		HttpLifeNotifier notifier = null;
		try {
			httpAdmin();
			notifier = new HttpLifeNotifier("test", proxy.getProtocolHandler(), 200);
			notifier.start();
			// With the maximum sleep time at 1000 and a sweep every 5 s, a 6000 ms wait spans at
			// least one sweep, so the proxy staying up shows the notifier kept the stream alive.
			Thread.sleep(6000); // the life manager sweeps every 5 s
			assertFalse(proxy.isProxyStop());
			MonitoringTest.Heard heard = new MonitoringTest.Heard();
			proxy.addMemoryListener(heard);
			// Starting monitoring after the wait checks that the stream still delivers events, not
			// only that the stop flag is unset.
			proxy.startMemoryMonitoring();
			assertTrue(heard.next().startsWith("memory: "));
		} finally {
			// The null check covers a failure in httpAdmin before the notifier was made; the sleep
			// time is restored in any case.
			if (notifier != null) notifier.stopNotification();
			HttpLifeManager.setMaxSleepTime(max);
		}
	}
}
