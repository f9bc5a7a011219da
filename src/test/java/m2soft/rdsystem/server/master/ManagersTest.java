/*
 * Exercises the document, job, EJB, session, cache, licence, update and backup calls of an admin
 * MasterProxy. Several tests first set up state on the host side, through host.documents,
 * host.sessions or files written under folder, and then read it back through the proxy, so each
 * check covers both the remote call and what the host finds on disk. doc and job build the request
 * objects the managers take.
 */
package m2soft.rdsystem.server.master;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;

import org.junit.Test;

import m2soft.rdsystem.server.master.manager.DocumentManager;
import m2soft.rdsystem.server.master.manager.EjbManager;
import m2soft.rdsystem.server.master.manager.JobManager;
import m2soft.rdsystem.server.master.manager.SessionManager;
import m2soft.rdsystem.server.master.properties.CacheTable;
import m2soft.rdsystem.server.master.properties.DocumentCommandInfo;
import m2soft.rdsystem.server.master.properties.DocumentFileInfo;
import m2soft.rdsystem.server.master.properties.LicenceProperties;
import m2soft.rdsystem.server.master.properties.MrdJobInfo;
import m2soft.rdsystem.server.master.properties.SessionItemInfo;

/** Documents, jobs, EJB look-ups, sessions, cache table, licence and update, backups. */
public class ManagersTest extends HostTestCase {

	/**
	 * Every request is made as user kim; a null dir or group is passed on as null.
	 */
	static DocumentCommandInfo doc(String dir, String group) {
		DocumentCommandInfo info = new DocumentCommandInfo("kim");
		info.setCurrentDir(dir);
		info.setGroup(group);
		return info;
	}

	@Test
	public void documents() throws Exception {
		DocumentManager dm = admin().getDocumentManager();
		assertTrue(dm.createDirectory(doc("sales", null)).isOK());
		// Creating the same directory twice fails the second time.
		assertFalse(dm.createDirectory(doc("sales", null)).isOK());
		assertTrue(dm.setAccessGroup(doc("sales", "g1")).isOK());
		// Setting a group on a directory that does not exist fails.
		assertFalse(dm.setAccessGroup(doc("none", "g1")).isOK());
		assertEquals(Arrays.asList("g1"), Arrays.asList(dm.getAccessGroups(doc("sales", null))));
		assertEquals(Arrays.asList("sales"), Arrays.asList(dm.getAccessDirectories(doc(null, "g1"))));
		// The write succeeds only because createDirectory made folder/document/sales on disk.
		Files.write(new File(folder, "document/sales/a.mrd").toPath(), new byte[10]);
		// The checkout is made by lee on the host, yet the listing still reports kim as the
		// creating user.
		host.documents.checkOut("sales", "a.mrd", "lee");
		DocumentFileInfo[] files = dm.getDocumentFileInfo(doc("sales", null));
		assertEquals("a.mrd", files[0].getName());
		assertEquals("kim", files[0].getCreationUser());
		assertTrue(files[0].isCheckout());
		DocumentCommandInfo undo = doc("sales", null);
		undo.setFileName("a.mrd");
		assertTrue(dm.setUndoCheckOut(new DocumentCommandInfo[] { undo }).isOK());
		assertFalse(dm.getDocumentFileInfo(doc("sales", null))[0].isCheckout());
		// The enabled groups replace g1 instead of being added to it, so the list is exactly g2
		// and g3.
		dm.setEnabledGroups(new DocumentCommandInfo[] { doc("sales", "g2"), doc("sales", "g3") });
		assertEquals(Arrays.asList("g2", "g3"), Arrays.asList(dm.getAccessGroups(doc("sales", null))));
		DocumentCommandInfo rename = doc("sales", null);
		rename.setRenameDir("archive");
		assertTrue(dm.renameDirectory(rename).isOK());
		assertEquals("archive", dm.getAccessTreeModel(doc(null, null)).getChildAt(0).toString());
		assertFalse(dm.deleteDirectory(doc("archive", null)).isOK());
	}

	static MrdJobInfo job(String name, String next) {
		MrdJobInfo job = new MrdJobInfo();
		job.setName(name);
		job.setNextJob(next);
		return job;
	}

	@Test
	public void jobs() throws Exception {
		JobManager jm = admin().getJobManager();
		assertTrue(jm.addJob(job("a", "b")).isOK());
		// A second job with the name a is refused.
		assertFalse(jm.addJob(job("a", null)).isOK());
		assertTrue(jm.addJob(job("b", "a")).isOK());
		MrdJobInfo changed = job("b", null);
		changed.setMrdPath("b.mrd");
		// updateJob replaces job b by name, which also clears its next job.
		assertTrue(jm.updateJob(changed).isOK());
		assertEquals("b.mrd", ((MrdJobInfo) jm.getJob("b")).getMrdPath());
		// a runs and then its next job b; b now has a null next job, so the chain stops after two
		// and the result reads ran [a][b].
		assertEquals("ran [a][b]", jm.invokeJob("a").getObject());
		assertFalse(jm.invokeJob("x").isOK());
		assertTrue(jm.deleteJob("a").isOK());
		// Of a and b only b is left.
		assertEquals(1, jm.getJobList().size());
		try {
			jm.getJob("a");
			fail();
		} catch (Exception e) {
			assertEquals("no such job: a", e.getMessage());
		}
	}

	@Test
	public void ejbLookUps() throws Exception {
		EjbManager em = admin().getEjbManager();
		assertEquals(Arrays.asList("OrderBean"), Arrays.asList(em.getEJBList()));
		assertEquals(Arrays.asList("findOrders", "countOrders"), Arrays.asList(em.getEJBMethod("OrderBean")));
		// The parameter types come back as type names, with int for a primitive.
		assertEquals(Arrays.asList("java.lang.String", "int"), Arrays.asList(em.getEJBMethodParamInfo("OrderBean", "findOrders", "x")));
		assertEquals(0, em.getEJBMethodParamInfo("OrderBean", "countOrders", "x").length);
		try {
			em.getEJBMethod("Nothing");
			fail();
		} catch (Exception e) {
			// The message names the setting key that was looked up for the bean,
			// ejb.Nothing.methods.
			assertEquals("not set: ejb.Nothing.methods", e.getMessage());
		}
	}

	@Test
	public void sessions() throws Exception {
		host.sessions.loggedIn(user("kim", "127.0.0.11"));
		host.sessions.loggedIn(user("lee", "127.0.0.12"));
		SessionManager sm = admin().getSessionManager();
		SessionItemInfo[] items = sm.getCurrentSessionItems();
		// Items come back in login order, kim first.
		assertEquals(2, items.length);
		assertEquals("127.0.0.11", items[0].getClientIp());
		assertTrue(sm.destroySessionInfo(items[0]).isOK());
		// Destroying the same session twice fails the second time.
		assertFalse(sm.destroySessionInfo(items[0]).isOK());
		assertEquals("127.0.0.12", sm.getCurrentSessionItems()[0].getClientIp());
	}

	@Test
	public void cacheTable() throws Exception {
		// The first line of the cache file is read as its query.
		Files.write(new File(folder, "cache/sales.cache").toPath(), "select * from sales\nrows".getBytes());
		// The modification time is set to 0, so after updateCacheFile the start date compares
		// above 1971, which shows it was refreshed.
		new File(folder, "cache/sales.cache").setLastModified(0);
		admin();
		Hashtable table = proxy.getCacheTable();
		CacheTable entry = (CacheTable) table.get("sales.cache");
		assertEquals("select * from sales", entry.getQuery());
		assertEquals(Arrays.asList("select * from sales"), proxy.getAllQuery());
		entry = (CacheTable) proxy.updateCacheFile("sales.cache").get("sales.cache");
		assertTrue(entry.getStartDate().compareTo("1971") > 0);
		Hashtable<String, String> options = new Hashtable<String, String>();
		// Options map cache file names to an update option; both the returned table and a fresh
		// getCacheTable show the new value, so the host keeps it.
		options.put("sales.cache", "daily");
		assertEquals("daily", ((CacheTable) proxy.updateCacheOption(options).get("sales.cache")).getUpdateOption());
		assertEquals("daily", ((CacheTable) proxy.getCacheTable().get("sales.cache")).getUpdateOption());
		try {
			proxy.updateCacheFile("none.cache");
			fail();
		} catch (Exception e) {
			assertEquals("no such cache file: none.cache", e.getMessage());
		}
	}

	@Test
	public void licenceAndUpdateInformation() throws Exception {
		admin();
		LicenceProperties licence = proxy.getLicenceManager().getLicenceProperties();
		assertFalse(licence.getIsLite() || licence.getIsUseSchedule() || licence.isDemo());
		assertEquals("5.0.1", proxy.getLocalVersion().getFullVersion());
		// There is no remote version until folder/update/version exists.
		assertNull(proxy.getRemoteVersion());
		File update = new File(folder, "update/files/lib");
		update.mkdirs();
		// The version file gives the remote version, changes gives one entry per line, and each
		// file under update/files is listed by its path relative to that folder, here lib/rd.jar.
		Files.write(new File(folder, "update/version").toPath(), "5.1.0\n".getBytes());
		Files.write(new File(folder, "update/changes").toPath(), "fix a\nfix b\n".getBytes());
		Files.write(new File(update, "rd.jar").toPath(), new byte[1]);
		assertEquals("5.1.0", proxy.getRemoteVersion().getFullVersion());
		assertEquals(Arrays.asList("fix a", "fix b"), proxy.getChangeList());
		assertEquals(Arrays.asList("lib/rd.jar"), proxy.getUpdateList());
		// makeUpdateFileList writes that list to update/filelist, one path per line.
		assertTrue(proxy.makeUpdateFileList().isOK());
		assertEquals("lib/rd.jar", Files.readAllLines(new File(folder, "update/filelist").toPath()).get(0));
	}

	@Test
	public void backupList() throws Exception {
		new File(folder, "backup/20261201120000").mkdirs();
		new File(folder, "backup/20261130120000").mkdirs();
		// The backup folders come back sorted by name in ascending order, though they were created
		// in the other order.
		assertEquals(Arrays.asList("20261130120000", "20261201120000"), admin().getBackupList());
	}
}
