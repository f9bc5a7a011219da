/*
 * Checks the proxy's calls for report security (service groups, users and URL users), for reading
 * and deleting log files, and for querying the report log. reportSecurity and the missing-user
 * test log in as admin and build all their state through the proxy. logFiles writes its files
 * straight into the log folder before reading them back. reportLog writes records through the host
 * before the login, then queries them through the proxy.
 */
package m2soft.rdsystem.server.master;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Properties;

import org.junit.Test;

import m2soft.rdsystem.server.master.manager.ReportSet;
import m2soft.rdsystem.server.master.properties.ReportLogParam;

/** Report security, log files and the report log through MasterProxy. */
public class SecurityAndLogsTest extends HostTestCase {

	@Test
	public void reportSecurity() throws Exception {
		admin();
		// Service s2 is in both groups, yet getServiceNames lists it once: s1, s2, s3.
		proxy.addGroup("sales", new String[] { "s1", "s2" });
		proxy.addGroup("hr", new String[] { "s2", "s3" });
		// Groups added by addSapGroup are kept apart from the others: erp does not appear in
		// getGroupNames.
		proxy.addSapGroup("erp", new String[] { "sap1" });
		assertEquals(Arrays.asList("sales", "hr"), Arrays.asList(proxy.getGroupNames()));
		assertEquals(Arrays.asList("s1", "s2", "s3"), Arrays.asList(proxy.getServiceNames()));
		assertEquals(Arrays.asList("s2", "s3"), Arrays.asList(proxy.getServiceList("hr")));
		assertEquals(Arrays.asList("sap1"), Arrays.asList(proxy.getSapServiceNames()));
		assertEquals(Arrays.asList("sap1"), Arrays.asList(proxy.getSapServiceList("erp")));

		proxy.addUser("kim", "pw", "sales", "note");
		proxy.addUser("lee", "pw2", "hr", "");
		proxy.addUser("park", "pw3", "hr", "");
		assertEquals("sales", proxy.getUserGroup("kim"));
		assertEquals("pw", proxy.getUserPassword("kim"));
		assertEquals("note", proxy.getUserEtc("kim"));
		assertEquals(3, proxy.getUserIds().length);
		// Filtering by group returns the hr users in the order they were added.
		assertEquals(Arrays.asList("lee", "park"), Arrays.asList(proxy.getUserIds(new String[] { "hr" })));
		proxy.deleteUsers(new String[] { "lee", "park" });
		proxy.deleteUser("kim");
		assertEquals(0, proxy.getUserIds().length);

		proxy.addUserForUrl("http://intra/login", "sales");
		// After every user is deleted, renewUser counts zero users and the one URL user.
		assertEquals("0 users, 1 url users", proxy.renewUser());
		proxy.deleteUserForUrl("http://intra/login");
		proxy.deleteGroup("hr");
		assertEquals(Arrays.asList("sales"), Arrays.asList(proxy.getGroupNames()));
	}

	@Test
	public void missingUserOrGroupIsTheServersException() throws Exception {
		admin();
		// Failures on the server side arrive as exceptions whose message is the server's text; the
		// refused addUser leaves no user behind.
		try {
			proxy.getUserGroup("nobody");
			fail();
		} catch (Exception e) {
			assertEquals("no such user: nobody", e.getMessage());
		}
		try {
			proxy.addUser("kim", "pw", "nogroup", "");
			fail();
		} catch (Exception e) {
			assertEquals("no such group: nogroup", e.getMessage());
		}
		assertEquals(0, proxy.getUserIds().length);
	}

	void write(String name, String text) throws Exception {
		// The log folder under folder must already exist, since FileWriter does not create
		// directories.
		FileWriter w = new FileWriter(new File(folder, "log/" + name));
		w.write(text);
		w.close();
	}

	@Test
	public void logFiles() throws Exception {
		admin();
		write("error.log", "e now");
		// Dated files carry yyyyMMdd between the base name and .log, and the undated error.log is
		// the one the no-argument call reads. getErrorLogDate(202612) is expected to list only the
		// December days present, sorted and newline-ended, so the November file is left out.
		write("error.20261201.log", "e first");
		write("error.20261203.log", "e third");
		write("error.20261101.log", "e november");
		write("report.log", "r");
		write("schedule.20261202.log", "s second");
		write("dbpool.log", "d");
		assertEquals("e now", proxy.getErrorLogFile().getContents());
		assertEquals("e third", proxy.getErrorLogFile(20261203).getContents());
		assertEquals("20261201\n20261203\n", proxy.getErrorLogDate(202612).getContents());
		assertEquals("20261202\n", proxy.getScheduleLogDate(202612).getContents());
		assertEquals("s second", proxy.getScheduleLogFile(20261202).getContents());
		assertEquals("r", proxy.getReportLogFile().getContents());
		assertEquals("d", proxy.getDBPoolLogFile().getContents());
		// Only the undated error.log is deleted: the second delete fails, and reading it
		// afterwards throws.
		assertTrue(proxy.deleteErroLogFile().isOK());
		assertFalse(proxy.deleteErroLogFile().isOK());
		try {
			proxy.getErrorLogFile();
			fail();
		} catch (Exception e) {
			assertEquals("no log file: error.log", e.getMessage());
		}
	}

	Properties record(String date, String report, String user) {
		// One report log record: a yyyyMMdd date, the report file and the user.
		Properties p = new Properties();
		p.setProperty("date", date);
		p.setProperty("report", report);
		p.setProperty("user", user);
		return p;
	}

	@Test
	public void reportLog() throws Exception {
		host.reportLogs.log(record("20261201", "a.mrd", "kim"));
		host.reportLogs.log(record("20261202", "b.mrd", "kim"));
		host.reportLogs.log(record("20261202", "a.mrd", "lee"));
		host.reportLogs.log(record("20261205", "a.mrd", "kim"));
		admin();
		// Four records on three dates give each date once, sorted.
		assertEquals(Arrays.asList("20261201", "20261202", "20261205"), Arrays.asList(proxy.getLoggedDates()));
		// A key=value condition filters, an empty one matches all four, and an array of conditions
		// must all hold: kim's a.mrd on the 1st and the 5th.
		assertEquals(3, proxy.select("report=a.mrd").length);
		assertEquals(4, proxy.select("").length);
		assertEquals(2, proxy.select(new String[] { "report=a.mrd", "user=kim" }).length);
		assertEquals(2, proxy.selectByDate("20261202").length);

		// The range 20261201 to 20261202 holds two records of kim's, a.mrd and b.mrd. nextDate
		// gives the first logged date after the range, 20261205, which is also the last. For a
		// range that ends on the last date, nextDate is null.
		ReportSet set = proxy.select(new ReportLogParam("20261201", "20261202", "user=kim"));
		assertEquals(2, set.select().length);
		assertEquals("20261205", set.nextDate());
		assertEquals("20261205", set.finalDate());
		assertNull(proxy.select(new ReportLogParam("20261202", "20261205", "")).nextDate());
	}
}
