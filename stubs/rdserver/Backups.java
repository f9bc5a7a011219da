/*
 * Stand-in of the RD report server: its backups. A backup copies the
 * schedule files and documents into <folder>/backup/<yyyyMMddHHmmss>; a
 * rollback puts a backup's copy back in their place.
 */
package rdserver;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import m2soft.rdsystem.server.master.event.BackupEvent;
import m2soft.rdsystem.server.master.event.BackupListener;
import m2soft.rdsystem.server.master.event.ErrorEvent;
import m2soft.rdsystem.server.master.event.ErrorListener;
import m2soft.rdsystem.server.master.manager.BackupManager;

public class Backups implements BackupManager {
	static final String[] PARTS = { "schedule", "document" };
	File folder = null;
	File dir = null;

	public Backups(File folder) {
		this.folder = folder;
		this.dir = new File(folder, "backup");
		dir.mkdirs();
	}

	/** copies the parts from one folder to another; the count of files copied */
	static int copy(File from, File to) throws Exception {
		int count = 0;
		for (int i = 0; i < PARTS.length; i++) {
			File part = new File(from, PARTS[i]);
			List<File> files = ScheduleFiles.walk(part);
			new File(to, PARTS[i]).mkdirs();
			for (File f : files) {
				File target = new File(to, from.toURI().relativize(f.toURI()).getPath());
				if (f.isDirectory()) {
					target.mkdirs();
				} else {
					Files.copy(f.toPath(), target.toPath());
					count++;
				}
			}
		}
		return count;
	}

	public synchronized void BackupServer(BackupListener listener, ErrorListener errorListener) {
		String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		String name = stamp;
		for (int i = 1; new File(dir, name).exists(); i++) name = stamp + "-" + i;
		try {
			int count = copy(folder, new File(dir, name));
			listener.backedUp(new BackupEvent(this, "backup " + name + ": " + count + " files"));
		} catch (Exception e) {
			error(errorListener, "backup " + name + " failed: " + e);
		}
	}

	static void error(ErrorListener errorListener, String msg) {
		try {
			errorListener.errorOccurred(new ErrorEvent(errorListener, msg));
		} catch (Exception e) {
			if (RDServer.debug) e.printStackTrace();
		}
	}

	public synchronized void RollbackServer(BackupListener listener, ErrorListener errorListener, String name) {
		File backup = new File(dir, name);
		if (!backup.isDirectory()) {
			error(errorListener, "no such backup: " + name);
			return;
		}
		try {
			for (int i = 0; i < PARTS.length; i++) ScheduleFiles.delete(new File(folder, PARTS[i]));
			int count = copy(backup, folder);
			listener.backedUp(new BackupEvent(this, "rollback to " + name + ": " + count + " files"));
		} catch (Exception e) {
			error(errorListener, "rollback to " + name + " failed: " + e);
		}
	}

	public Vector getBackupList() {
		String[] names = dir.list();
		Arrays.sort(names);
		return new Vector<String>(Arrays.asList(names));
	}
}
