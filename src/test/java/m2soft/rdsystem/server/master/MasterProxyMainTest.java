/*
 * Covers the static entry points of MasterProxy: main, which connects with its built-in defaults
 * and starts memory monitoring, and config, which reads a debug file. The main test leaves the
 * master port of the settings file as it is, so it needs port 8089 and is skipped through Assume
 * when that port is already bound.
 */
package m2soft.rdsystem.server.master;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.util.Properties;

import org.junit.Assume;
import org.junit.Test;

import m2soft.rdsystem.server.master.proxy.HttpHandler;
import m2soft.rdsystem.server.master.proxy.MasterProxy;
import rdserver.RDServer;

/** MasterProxy.main against the stand-in on its default port, and debug.conf. */
public class MasterProxyMainTest {

	@Test
	public void mainConnectsAndStartsMemoryMonitoring() throws Exception {
		try {
			// Binding and closing a socket on 8089 is how the test checks that the port is free.
			new ServerSocket(8089).close();
		} catch (Exception e) {
			Assume.assumeNoException("port 8089 is taken", e);
		}
		Properties settings = RDServer.load(new File("stubs/rdserver.properties"));
		settings.setProperty("folder", "target/rdserver-main");
		settings.setProperty("web.port", String.valueOf(HostTestCase.freePort()));
		RDServer host = new RDServer(settings);
		host.start();
		try {
			MasterProxy.main(new String[0]);
			// Waits up to about 5 s for main's memory monitoring to register a listener on the
			// host.
			for (int i = 0; i < 50 && host.masterManager.getMemoryListenerCount() == 0; i++) Thread.sleep(100);
			assertEquals(1, host.masterManager.getMemoryListenerCount());
		} finally {
			host.stop();
		}
	}

	@Test
	public void debugConfTurnsClassesDebugOnAndOff() throws Exception {
		File conf = File.createTempFile("debug", ".conf");
		FileWriter w = new FileWriter(conf);
		// Lines starting with # are skipped; the empty undebug.class entry is expected to turn
		// nothing off, so HttpHandler stays in debug until the second file names it under
		// undebug.class.
		w.write("# comment\ndebug.class=m2soft.rdsystem.server.master.proxy.HttpHandler\nundebug.class=\n");
		w.close();
		MasterProxy.config(conf);
		assertTrue(HttpHandler.debug);
		w = new FileWriter(conf);
		w.write("undebug.class=m2soft.rdsystem.server.master.proxy.HttpHandler\n");
		w.close();
		MasterProxy.config(conf);
		assertFalse(HttpHandler.debug);
	}
}
