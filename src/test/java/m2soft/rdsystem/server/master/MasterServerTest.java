/*
 * Checks the master port of the host directly and through MasterProxy. A plain HTTP request gets a
 * text page, a raw socket login with a wrong password gets an answer and then a closed connection,
 * and admin and guest logins are told apart. The other tests use an admin proxy: each settings
 * object is fetched, changed, updated and fetched again, then the user table and schedule tables
 * are worked through in an order whose counts depend on each other.
 */
package m2soft.rdsystem.server.master;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Scanner;

import org.junit.Test;

import m2soft.rdsystem.server.master.properties.CommandResult;
import m2soft.rdsystem.server.master.properties.DBProperties;
import m2soft.rdsystem.server.master.properties.DBUnitProperties;
import m2soft.rdsystem.server.master.properties.DocumentProperties;
import m2soft.rdsystem.server.master.properties.InnorulesProperties;
import m2soft.rdsystem.server.master.properties.LogProperties;
import m2soft.rdsystem.server.master.properties.RDProperties;
import m2soft.rdsystem.server.master.properties.SapProperties;
import m2soft.rdsystem.server.master.properties.SapUnitProperties;
import m2soft.rdsystem.server.master.properties.CacheProperties;
import m2soft.rdsystem.server.master.properties.ClusterProperties;
import m2soft.rdsystem.server.master.properties.ScheduleTableInfo;
import m2soft.rdsystem.server.master.properties.ServerInformation;
import m2soft.rdsystem.server.master.properties.UserTableRecord;
import m2soft.rdsystem.server.master.proxy.LoginException;
import m2soft.rdsystem.server.master.proxy.MasterProxy;

/** The master server on the stand-in host, login, settings, user and schedule tables. */
public class MasterServerTest extends HostTestCase {

	@Test
	public void browserGetsTheManagerPage() throws Exception {
		Socket s = new Socket("localhost", host.getMasterPort());
		OutputStream out = s.getOutputStream();
		// An HTTP request on the master port is answered with a page telling the user to connect
		// with the manager, not with the binary protocol.
		out.write("GET / HTTP/1.0\r\n\r\n".getBytes());
		out.flush();
		InputStream in = s.getInputStream();
		// The delimiter \A matches only at the start of input, so next returns the whole stream up
		// to where the server closes it.
		String page = new Scanner(in).useDelimiter("\\A").next();
		s.close();
		assertTrue(page.startsWith("HTTP/1.1 200 OK"));
		assertTrue(page.contains("Please, try to connect by RDServer Manager"));
	}

	@Test
	public void loginTellsAdministratorsFromUsers() throws Exception {
		assertTrue(admin().isAdminMaster());
		MasterProxy guest = login("guest", "guest");
		assertFalse(guest.isAdminMaster());
		assertFalse(guest.hasLoginException());
		guest.close();
	}

	@Test(expected = LoginException.class)
	public void wrongPasswordIsRefused() throws Exception {
		login("admin", "wrong");
	}

	@Test(expected = LoginException.class)
	public void testIdNeedsItsPassword() throws Exception {
		login("t", "wrong");
	}

	@Test
	public void refusedClientIsNotServed() throws Exception {
		Socket s = new Socket("localhost", host.getMasterPort());
		// With a 5 s timeout, a server that waited for commands instead of closing would make the
		// read throw rather than hang the test.
		s.setSoTimeout(5000);
		DataOutputStream out = new DataOutputStream(s.getOutputStream());
		// The login frame is written by hand: the two bytes XX, the id and password as writeUTF
		// strings, then an int.
		out.write("XX".getBytes());
		out.writeUTF("admin");
		out.writeUTF("wrong");
		out.writeInt(1);
		DataInputStream in = new DataInputStream(s.getInputStream());
		// The server answers the refused login with the int 1 before closing.
		assertEquals(1, in.readInt());
		assertEquals(-1, in.read());	// the server closes the connection instead of waiting for commands
		s.close();
	}

	@Test
	public void settingsAreReadAndUpdated() throws Exception {
		admin();
		DBProperties db = proxy.getDBProperties();
		db.setDeletedServiceName("old");
		// Entries are separated by spaces and an arrow pairs a JNDI name with a service name:
		// jdbc/rd-pool->rd-service plain yields JNDI names jdbc/rd-pool plain and service names
		// rd-service plain, each with a trailing space, and plain, having no arrow, appears in
		// both lists.
		db.setWaspoolNames("jdbc/rd-pool->rd-service plain");
		db.addDBUnitProperties(new DBUnitProperties("rd", "oracle.jdbc.OracleDriver", "scott", "tiger", "jdbc:oracle:thin:@db:1521:rd", "euc-kr", null, 10, 0, false, null));
		assertTrue(proxy.updateDBProperties(db).isOK());
		db = proxy.getDBProperties();
		assertEquals("old", db.getDeletedServiceName());
		assertEquals("jdbc/rd-pool plain ", db.getWasPoolJNDINames());
		assertEquals("rd-service plain ", db.getWasPoolServiceNames());
		// The password tiger must not show in the text form of the settings.
		assertFalse(db.toString(), db.toString().contains("tiger"));

		RDProperties rd = proxy.getRDProperties();
		rd.setMrdPath("/mrd");
		proxy.updateRDProperties(rd);
		assertEquals("/mrd", proxy.getRDProperties().getMrdPath());

		SapProperties sap = proxy.getSapProperties();
		sap.addSapUnitProperties(new SapUnitProperties("erp"));
		proxy.updateSapProperties(sap);
		assertEquals("erp", proxy.getSapProperties().getSapUnitProperties(0).getSapServiceName());

		InnorulesProperties inno = proxy.getInnorulesProperties();
		inno.setCharset("EUC-KR");
		proxy.updateInnorulesProperties(inno);
		assertEquals("EUC-KR", proxy.getInnorulesProperties().getCharset());

		LogProperties log = proxy.getLogProperties();
		log.setIntervalOfSweeper(42);
		proxy.updateLogProperties(log);
		assertEquals(42, proxy.getLogProperties().getIntervalOfSweeper());

		CacheProperties cache = proxy.getCacheProperties();
		cache.setCachefiledir("cachedir");
		proxy.updateCacheProperties(cache);
		assertEquals("cachedir", proxy.getCacheProperties().getCachefiledir());

		ClusterProperties cluster = proxy.getClusterProperties();
		cluster.setPlainSaveMode(true);
		proxy.updateClusterProperties(cluster);
		assertTrue(proxy.getClusterProperties().isPlainSaveMode());

		DocumentProperties doc = proxy.getDocumentProperties();
		doc.setPlainSaveMode(true);
		proxy.updateDocumentProperties(doc);
		assertTrue(proxy.getDocumentProperties().isPlainSaveMode());

		assertNotNull(proxy.getMobileProperties());
		ServerInformation info = proxy.getServerInformation();
		// The server information reports the master port the test host was given.
		assertEquals(host.getMasterPort(), info.getServerServicePort());
		assertEquals(System.getProperty("java.vm.name"), info.getJavaVmName());
		assertEquals("5.0.1", info.getServerVersion());
		assertFalse(info.isUseScheddule());
		assertFalse(proxy.getUsescheduleInformation().getIsUseschedule());	// set, but the licence has no schedule option
	}

	@Test
	public void userTableRecordsAndScheduleTables() throws Exception {
		admin();
		assertTrue(proxy.addUserTableRecord(new UserTableRecord("kim", "1")).isOK());
		// A second record for the same id kim is refused.
		assertFalse(proxy.addUserTableRecord(new UserTableRecord("kim", "2")).isOK());
		assertTrue(proxy.addUserTableRecord(new UserTableRecord("lee", "1")).isOK());
		assertTrue(proxy.updateUserTableRecord(new UserTableRecord("kim", "3")).isOK());
		// Updating an id that has no record fails.
		assertFalse(proxy.updateUserTableRecord(new UserTableRecord("park", "3")).isOK());
		UserTableRecord[] records = proxy.getUserTableRecords();
		assertEquals(2, records.length);
		// The first record is kim, now with password 3.
		assertEquals("3", records[0].getPassword());
		CommandResult deleted = proxy.deleteUserTableRecord("lee");
		assertTrue(deleted.isOK());
		assertFalse(proxy.deleteUserTableRecord("lee").isOK());
		assertEquals(1, proxy.getUserTableRecords().length);

		ScheduleTableInfo[] infos = proxy.getScheduleTableInfos();
		// There are five schedule tables, SCUSER first; its record count 1 is kim, the only row
		// left after lee was deleted.
		assertEquals(5, infos.length);
		assertEquals("SCUSER", infos[0].getName());
		assertEquals(1, infos[0].getRecordCount());
		assertTrue(proxy.clearScheduleTable(ScheduleTableInfo.SCUSER).isOK());
		// Clearing SCUSER empties the user records, so the table shown as SCUSER holds them.
		assertEquals(0, proxy.getUserTableRecords().length);
		assertTrue(proxy.deleteScheduleTable(ScheduleTableInfo.SCFILEDESC).isOK());
		// Once SCFILEDESC is deleted it can no longer be cleared, and the table list drops from 5
		// to 4.
		assertFalse(proxy.clearScheduleTable(ScheduleTableInfo.SCFILEDESC).isOK());
		assertEquals(4, proxy.getScheduleTableInfos().length);
		assertTrue(proxy.clearUserTableRecords().isOK());
	}
}
