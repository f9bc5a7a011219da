/*
 * Drives the master proxy's monitoring and server commands against the host that HostTestCase
 * provides, and checks what comes back over the event channel. Each test registers one Heard
 * object as every kind of proxy listener through listening(). Each callback turns its event into a
 * "kind: detail" string on a blocking queue. The test then changes the host's state (sessions,
 * pool, files, stop) and reads the strings in arrival order with next(), which fails after five
 * seconds of silence. Some commands give no event of their own, so a memory event is awaited as a
 * marker that the earlier commands were taken.
 */
package m2soft.rdsystem.server.master;

import static org.junit.Assert.*;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import m2soft.rdsystem.server.master.event.BackupEvent;
import m2soft.rdsystem.server.master.event.BackupListener;
import m2soft.rdsystem.server.master.event.ConnectionPoolEvent;
import m2soft.rdsystem.server.master.event.ConnectionPoolListener;
import m2soft.rdsystem.server.master.event.ErrorEvent;
import m2soft.rdsystem.server.master.event.ErrorListener;
import m2soft.rdsystem.server.master.event.MailerStatusEvent;
import m2soft.rdsystem.server.master.event.MailerStatusListener;
import m2soft.rdsystem.server.master.event.MemoryEvent;
import m2soft.rdsystem.server.master.event.MemoryListener;
import m2soft.rdsystem.server.master.event.RDEvent;
import m2soft.rdsystem.server.master.event.RDListener;
import m2soft.rdsystem.server.master.event.ScheduleStatusEvent;
import m2soft.rdsystem.server.master.event.ScheduleStatusListener;
import m2soft.rdsystem.server.master.event.ServerShutdownEvent;
import m2soft.rdsystem.server.master.event.ServerShutdownListener;
import m2soft.rdsystem.server.master.event.UpdateEvent;
import m2soft.rdsystem.server.master.event.UpdateListener;
import m2soft.rdsystem.server.master.event.UserStatusEvent;
import m2soft.rdsystem.server.master.event.UserStatusListener;
import m2soft.rdsystem.server.master.proxy.DummyPacketSender;
import m2soft.rdsystem.server.master.proxy.MasterProxy;

/** Monitoring and server commands over the event channel, seen by the proxy's listeners. */
public class MonitoringTest extends HostTestCase {

	/** every listener of the proxy: what it hears, as "method: event" */
	static class Heard implements MemoryListener, UserStatusListener, ScheduleStatusListener, ConnectionPoolListener,
			MailerStatusListener, UpdateListener, BackupListener, ErrorListener, ServerShutdownListener, RDListener {
		/**
		 * Filled by whatever thread delivers the proxy's events and drained by the test thread, so
		 * a thread-safe blocking queue is used; entries keep their arrival order.
		 */
		LinkedBlockingQueue<String> queue = new LinkedBlockingQueue<String>();

		void add(String s) { queue.add(s); }
		/**
		 * The detail is the event's own toString; memoryAtTheInterval expects it to begin with
		 * "MemoryEvent: free=".
		 */
		public void memory(MemoryEvent e) { add("memory: " + e); }
		/**
		 * User status events carry the user id in their properties under "id", so a login by kim
		 * is heard as "connected: kim".
		 */
		public void connected(UserStatusEvent e) { add("connected: " + e.getProperties().getProperty("id")); }
		public void disconnected(UserStatusEvent e) { add("disconnected: " + e.getProperties().getProperty("id")); }
		public void scheduleStarted(ScheduleStatusEvent e) { add("started: " + e.getScheduleName()); }
		public void scheduleStopped(ScheduleStatusEvent e) { add("stopped: " + e.getScheduleName()); }
		/**
		 * Pool events name the service under "service", and the mailer callbacks below name the
		 * file under "file".
		 */
		public void leased(ConnectionPoolEvent e) { add("leased: " + e.getProperties().getProperty("service")); }
		public void released(ConnectionPoolEvent e) { add("released: " + e.getProperties().getProperty("service")); }
		public void sent(MailerStatusEvent e) { add("sent: " + e.getProperties().getProperty("file")); }
		public void fail(MailerStatusEvent e) { add("fail: " + e.getProperties().getProperty("file")); }
		public void updated(UpdateEvent e) { add("updated: " + e.getMsg()); }
		public void backedUp(BackupEvent e) { add("backedUp: " + e); }
		public void errorOccurred(ErrorEvent e) { add("error: " + e); }
		public void serverShutdown(ServerShutdownEvent e) { add("shutdown"); }
		/**
		 * Records only the class name, so a test can see that some other kind of event arrived
		 * without depending on its contents.
		 */
		public void eventOccurred(RDEvent e) { add("other: " + e.getClass().getName()); }

		String next() throws InterruptedException {
			// poll returns null once five seconds pass with no entry, and assertNotNull turns that
			// into a "no event" failure instead of a hang.
			String s = queue.poll(5, TimeUnit.SECONDS);
			assertNotNull("no event", s);
			return s;
		}

		/** the next event of a kind, passing over the others */
		String next(String kind) throws InterruptedException {
			// Every discarded entry starts a fresh five-second wait, so this fails only when
			// nothing at all arrives for five seconds. Example: with "memory: ..." then "fail:
			// out.pdf" queued and kind "fail: ", the first is dropped and the second returned.
			String s = next();
			while (!s.startsWith(kind)) s = next();
			return s;
		}
	}

	/**
	 * JUnit 4 makes a new test instance for each test method, so each test starts with an empty
	 * queue.
	 */
	Heard heard = new Heard();

	/**
	 * admin() runs first, before anything is added to proxy; the same object is added as all ten
	 * listener kinds, and proxy is returned so a start command can be chained.
	 */
	MasterProxy listening() throws Exception {
		admin();
		proxy.addMemoryListener(heard);
		proxy.addUserStatusListener(heard);
		proxy.addScheduleStatusListener(heard);
		proxy.addConnectionPoolListener(heard);
		proxy.addMailerStatusListener(heard);
		proxy.addUpdateListener(heard);
		proxy.addBackupListener(heard);
		proxy.addErrorListener(heard);
		proxy.addServerShutdownListener(heard);
		proxy.addRDListener(heard);
		return proxy;
	}

	@Test
	public void memoryAtTheInterval() throws Exception {
		listening().startMemoryMonitoring();
		// Two memory events in a row: the time from the first to the second must be at least 800
		// ms.
		assertTrue(heard.next().startsWith("memory: MemoryEvent: free="));
		long first = System.currentTimeMillis();
		heard.next();
		assertTrue(System.currentTimeMillis() - first >= 800);
		// After stopping, the 1.1 s sleep lets an event already on its way land, the queue is
		// emptied, and 1.2 s of silence then shows that no more memory events come.
		proxy.stopMemoryMonitoring();
		Thread.sleep(1100);
		heard.queue.clear();
		assertNull(heard.queue.poll(1200, TimeUnit.MILLISECONDS));
	}

	@Test
	public void userStatus() throws Exception {
		// kim logs in before monitoring starts and is still the first one heard, so starting user
		// status monitoring reports the sessions already open.
		host.sessions.loggedIn(user("kim", "127.0.0.1"));
		listening().startUserStatusMonitoring();
		assertEquals("connected: kim", heard.next());
		host.sessions.loggedIn(user("lee", "127.0.0.1"));
		assertEquals("connected: lee", heard.next());
		// Destroys the first current session item; the assertion expects it to be kim's, the
		// earlier login.
		proxy.getSessionManager().destroySessionInfo(proxy.getSessionManager().getCurrentSessionItems()[0]);
		assertEquals("disconnected: kim", heard.next());
	}

	@Test
	public void scheduleStatusReachesTheHostsScheduler() throws Exception {
		listening().startScheduleStatusMonitoring();
		// Started only to get an event to wait on.
		proxy.startMemoryMonitoring();
		heard.next("memory: "); // the event channel has taken the commands before it, in order
		assertSame(host.masterManager, host.schedules.listener);	// no schedule runs without the licence's option: none is heard
	}

	@Test
	public void connectionPool() throws Exception {
		// The lease is made before monitoring starts and is still heard first, so starting pool
		// monitoring reports current leases.
		host.pool.lease("orcl");
		listening().startConnectionPoolMonitoring();
		assertEquals("leased: orcl", heard.next());
		host.pool.release("orcl");
		assertEquals("released: orcl", heard.next());
	}

	@Test
	public void mailerStatus() throws Exception {
		// A finished file under complete/kim gives the batch mailer something to send; its sending
		// is expected to fail and be heard as "fail: out.pdf".
		File done = new File(folder, "complete/kim");
		done.mkdirs();
		new File(done, "out.pdf").createNewFile();
		listening().startMailerStatusMonitoring();
		proxy.startMemoryMonitoring();
		heard.next("memory: "); // the event channel has taken the commands before it, in order
		proxy.getScheduleManager().batchSendMailStart("kim", "monthly");
		// Waiting for "fail: " skips any memory events still arriving from the marker.
		assertEquals("fail: out.pdf", heard.next("fail: "));
	}

	@Test
	public void updateIsRefusedWithoutLicence() throws Exception {
		// The update/version file holds 5.1.0. updateServer is expected to report its progress as
		// an update event and then the refusal as an error event, in that order.
		new File(folder, "update").mkdirs();
		java.nio.file.Files.write(new File(folder, "update/version").toPath(), "5.1.0".getBytes());
		listening().updateServer();
		assertEquals("updated: update to 5.1.0: checking the licence", heard.next());
		assertEquals("error: update refused: no licence", heard.next());
	}

	@Test
	public void backupAndRollback() throws Exception {
		// One file under schedule/reports makes the backup count 1; the backup name is matched
		// only as fourteen digits.
		new File(folder, "schedule/reports").mkdirs();
		new File(folder, "schedule/reports/a.mrd").createNewFile();
		listening().backupServer();
		assertTrue(heard.next().matches("backedUp: backup \\d{14}: 1 files"));
		// The file is deleted after the backup, so its return after the rollback shows the
		// restore; the rollback uses the first name in the backup list.
		new File(folder, "schedule/reports/a.mrd").delete();
		proxy.rollbackServer((String) proxy.getBackupList().get(0));
		assertTrue(heard.next().matches("backedUp: rollback to \\d{14}: 1 files"));
		assertTrue(new File(folder, "schedule/reports/a.mrd").exists());
		// An unknown backup name is heard as an error event rather than thrown.
		proxy.rollbackServer("nothing");
		assertEquals("error: no such backup: nothing", heard.next());
	}

	@Test
	public void exitEndsTheServiceSide() throws Exception {
		listening().startMemoryMonitoring();
		heard.next();
		// The single memory listener on the host's master manager stands for this proxy's
		// subscription.
		assertEquals(1, host.masterManager.getMemoryListenerCount());
		proxy.close();
		proxy = null;
		// The host drops the listener some time after close, so the count is checked every 100 ms
		// for at most 50 rounds, about five seconds, before the final assertion.
		for (int i = 0; i < 50 && host.masterManager.getMemoryListenerCount() > 0; i++) Thread.sleep(100);
		assertEquals(0, host.masterManager.getMemoryListenerCount());
	}

	@Test
	public void serverShutdownIsHeard() throws Exception {
		listening();
		// Stopping the host must reach the proxy as a shutdown event and leave it marked stopped;
		// the host is started again afterwards.
		host.stop();
		assertEquals("shutdown", heard.next());
		assertTrue(proxy.isProxyStop());
		host.start();
	}

	@Test
	public void keepAliveKeepsTheConnection() throws Exception {
		admin();
		// The dummy sender works on the proxy's own protocol handler for about 600 ms; after it
		// stops, a plain request must still get its proper answer.
		DummyPacketSender keepAlive = new DummyPacketSender(proxy.getProtocolHandler(), 100);
		keepAlive.start();
		Thread.sleep(600);
		keepAlive.stopSender();
		assertEquals(0, proxy.getUserIds().length);	// the sync channel answers in step after the dummies
	}
}
