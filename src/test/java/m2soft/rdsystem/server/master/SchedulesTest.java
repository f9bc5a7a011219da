/*
 * Exercises the schedule manager and the schedule file manager taken from the proxy after an admin
 * login, and checks each call's result against the host's state. schedules() adds, changes and
 * deletes schedules, checks that the host's scheduler refuses to run one, then works on finished
 * result files and the batch mailer. scheduleFiles() builds a directory holding one uploaded
 * report file and assigns directory users. It then renames the directory and deletes everything,
 * checking the lookups at each step.
 */
package m2soft.rdsystem.server.master;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import m2soft.rdsystem.server.master.manager.ScheduleFileManager;
import m2soft.rdsystem.server.master.manager.ScheduleManager;
import m2soft.rdsystem.server.master.properties.ScheduleFileInfo;
import m2soft.rdsystem.server.master.properties.ScheduleFileParams;
import m2soft.rdsystem.server.master.properties.ScheduleInfo;
import m2soft.rdsystem.server.master.properties.UserTableRecord;

/** Schedules and schedule files through the proxies. */
public class SchedulesTest extends HostTestCase {

	/**
	 * Builds a ScheduleInfo through its 49-argument constructor. Every field is empty except id,
	 * name, file, "once" as the 11th argument, "Y" as the 28th and "kim" as the last. The 52-slot
	 * array only serves empty strings by index: a[3] through a[47] are all "".
	 */
	static ScheduleInfo schedule(String id, String name, String file) {
		String[] a = new String[52];
		Arrays.fill(a, "");
		return new ScheduleInfo(id, name, file, a[3], a[4], a[5], a[6], a[7], a[8], a[9], "once", a[11], a[12], a[13], a[14], a[15], a[16],
				a[17], a[18], a[19], a[20], a[21], a[22], a[23], a[24], a[25], a[26], "Y", a[28], a[29], a[30], a[31], a[32], a[33], a[34],
				a[35], a[36], a[37], a[38], a[39], a[40], a[41], a[42], a[43], a[44], a[45], a[46], a[47], "kim");
	}

	@Test
	public void schedules() throws Exception {
		ScheduleManager sm = admin().getScheduleManager();
		// The id passed is empty; every later call uses the id that addScheduleInfo returns.
		String id = sm.addScheduleInfo(schedule("", "daily", "sales.mrd"));
		String other = sm.addScheduleInfo(schedule("", "weekly", "hr.mrd"));
		assertEquals(2, sm.getScheduleSimpleInfos().length);
		assertEquals("daily", sm.getScheduleInfo(id).getScheduleName());
		// modifyScheduleInfo finds the schedule by the id carried inside the info.
		sm.modifyScheduleInfo(schedule(id, "hourly", "sales.mrd"));
		assertEquals("hourly", sm.getScheduleInfo(id).getScheduleName());
		sm.deleteScheduleInfo(other);
		assertEquals(id, sm.getScheduleSimpleInfos()[0].getScheduleId());
		assertEquals(1, sm.getScheduleSimpleInfos().length);

		try {
			// Running a schedule is refused because the licence lacks the schedule option. So
			// status lists stay empty and both stop calls report zero tasks stopped.
			host.schedules.run(id);	// the host's scheduler
			fail();
		} catch (Exception e) {
			assertEquals("schedules are not in use: the licence has no schedule option", e.getMessage());
		}
		assertEquals(0, sm.getScheduleStatuses(id).length);
		assertEquals("0 task stopped", sm.scheduleTaskStop(id, "1"));
		assertEquals("0 task stopped", sm.scheduleStop(id));
		// Pause and restart answer with the new status text, and getServerStatus shows the pause
		// until the restart.
		assertEquals("paused", sm.exeServerPause());
		assertEquals("paused", sm.getServerStatus());
		assertEquals("running", sm.exeServerRestart());

		assertNotNull(sm.getPrinterDriverList());
		// The one-byte out.pdf under complete/kim is the only finished result. It shows in
		// getScheduleResults and as the single child of kim's tree, and the batch mailer sends
		// none of one.
		File done = new File(folder, "complete/kim");
		done.mkdirs();
		Files.write(new File(done, "out.pdf").toPath(), new byte[] { 1 });
		assertEquals("out.pdf", sm.getScheduleResults()[0].getName());
		DefaultMutableTreeNode tree = sm.getCompleteFileNodes("kim");
		assertEquals(1, tree.getChildCount());
		assertEquals("out.pdf", tree.getChildAt(0).toString());
		assertEquals("0 of 1 mails sent", sm.batchSendMailStart("kim", "monthly"));
		assertTrue(sm.batchSendMailStop().startsWith("batch mail stopped"));
		// The same path is deleted twice: the first succeeds, and the second reports failure
		// through isOK instead of throwing.
		assertTrue(sm.deleteFile(new String[] { "kim/out.pdf" }).isOK());
		assertFalse(sm.deleteFile(new String[] { "kim/out.pdf" }).isOK());
		assertEquals(0, sm.getScheduleResults().length);
	}

	/**
	 * Sets both the dir path and the file path to dir; name is left null for directory-level
	 * calls.
	 */
	static ScheduleFileParams params(String dir, String name) {
		ScheduleFileParams p = new ScheduleFileParams();
		p.setDirPath(dir);
		p.setFilePath(dir);
		p.setFileName(name);
		return p;
	}

	@Test
	public void scheduleFiles() throws Exception {
		ScheduleFileManager fm = admin().getScheduleFileManager();
		assertTrue(fm.makeDirectory(params("reports", null)).isOK());
		ScheduleFileParams up = params("reports", "sales.mrd");
		up.setFileData(new byte[] { 7, 8, 9 });
		up.setDescription("sales report");
		assertTrue(fm.uploadFile(up).isOK());
		assertArrayEquals(new byte[] { 7, 8, 9 }, fm.downloadFile(params("reports", "sales.mrd")));
		ScheduleFileInfo[] infos = fm.getScheduleFile("reports");
		assertEquals("sales.mrd", infos[0].getName());
		assertEquals("sales report", infos[0].getDesc());
		// The uploaded file is also listed among the schedule manager's report files, with its
		// path under the schedule files as its id.
		assertEquals("reports/sales.mrd", proxy.getScheduleManager().getMrdList()[0].getMrdId());
		assertEquals("sales.mrd", fm.getMrdFileNodes("reports").getChildAt(0).toString());

		// Two users exist and only kim becomes a directory user, so lee is the one without the
		// directory and only kim gets the file.
		proxy.addUserTableRecord(new UserTableRecord("kim", "1"));
		proxy.addUserTableRecord(new UserTableRecord("lee", "1"));
		ScheduleFileParams users = params("reports", null);
		users.setDirUsers("kim");
		fm.insertUsers(users);
		assertEquals(Arrays.asList("kim"), fm.getDirectoryUser("reports"));
		assertEquals(Arrays.asList("lee"), fm.getNoDirectoryUser("reports"));
		assertEquals(1, fm.getScheduleFiles("kim").length);
		assertEquals(0, fm.getScheduleFiles("lee").length);

		ScheduleFileParams rename = params("reports", null);
		// The rename carries the file, its description and the directory's users over to archive.
		rename.setFilePathNew("archive");
		assertTrue(fm.renameDirectory(rename).isOK());
		assertEquals("sales.mrd", fm.getScheduleFile("archive")[0].getName());
		assertEquals("sales report", fm.getScheduleFile("archive")[0].getDesc());
		assertEquals(Arrays.asList("kim"), fm.getDirectoryUser("archive"));
		// The same users params, now pointing at archive, removes kim again.
		users.setDirPath("archive");
		fm.deleteUsers(users);
		assertEquals(0, fm.getDirectoryUser("archive").size());
		ScheduleFileParams many = params("archive", null);
		// deleteFiles takes a list of paths. Afterwards deleting the same file singly fails and
		// the now empty directory can be removed. A download then throws with the path in its
		// message.
		many.insertFileList("archive/sales.mrd");
		assertTrue(fm.deleteFiles(many).isOK());
		assertFalse(fm.deleteFile(params("archive", "sales.mrd")).isOK());
		assertTrue(fm.deleteDirectory(params("archive", null)).isOK());
		try {
			fm.downloadFile(params("archive", "sales.mrd"));
			fail();
		} catch (Exception e) {
			assertEquals("no such file: archive/sales.mrd", e.getMessage());
		}
	}
}
