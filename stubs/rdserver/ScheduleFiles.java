/*
 * Stand-in of the RD report server: its schedule files, kept under
 * <folder>/schedule; the users of each directory are kept in memory, and the
 * users known are those of the user table.
 */
package rdserver;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.manager.ScheduleFileManager;
import m2soft.rdsystem.server.master.properties.ScheduleFileInfo;
import m2soft.rdsystem.server.master.properties.ScheduleFileParams;
import m2soft.rdsystem.server.master.properties.UserTableRecord;

public class ScheduleFiles implements ScheduleFileManager {
	static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	File root = null;
	Tables tables = null;
	Map<String, Vector<String>> dirUsers = new HashMap<String, Vector<String>>();
	Map<String, String> descriptions = new HashMap<String, String>();

	public ScheduleFiles(File folder, Tables tables) {
		this.root = new File(folder, "schedule");
		root.mkdirs();
		this.tables = tables;
	}

	/** every file and directory below a directory */
	static List<File> walk(File dir) {
		List<File> all = new ArrayList<File>();
		File[] children = dir.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			all.add(children[i]);
			if (children[i].isDirectory()) all.addAll(walk(children[i]));
		}
		return all;
	}

	/** deletes a file or a directory with all below it */
	static boolean delete(File f) {
		List<File> all = walk(f);
		for (int i = all.size() - 1; i >= 0; i--) all.get(i).delete();
		return f.delete();
	}

	String relative(File f) {
		return root.toURI().relativize(f.toURI()).getPath();
	}

	File file(String dir, String name) {
		return new File(new File(root, dir == null ? "" : dir), name == null ? "" : name);
	}

	ScheduleFileInfo info(File f) {
		ScheduleFileInfo info = new ScheduleFileInfo(relative(f.getParentFile()), f.getName(), format.format(new Date(f.lastModified())),
				String.valueOf((f.length() + 1023) / 1024));
		String desc = descriptions.get(relative(f));
		if (desc != null) info.setDesc(desc);
		return info;
	}

	ScheduleFileInfo[] infos(List<File> files) {
		List<ScheduleFileInfo> list = new ArrayList<ScheduleFileInfo>();
		for (File f : files) {
			if (f.isFile()) list.add(info(f));
		}
		return list.toArray(new ScheduleFileInfo[0]);
	}

	/** the files of the directories that have the user among their users */
	public synchronized ScheduleFileInfo[] getScheduleFiles(String loginUser) {
		List<File> files = new ArrayList<File>();
		for (Map.Entry<String, Vector<String>> e : dirUsers.entrySet()) {
			File[] children = file(e.getKey(), null).listFiles();
			if (e.getValue().contains(loginUser) && children != null) files.addAll(Arrays.asList(children));
		}
		return infos(files);
	}

	public ScheduleFileInfo[] getScheduleFile(String dirpath) throws Exception {
		File[] children = file(dirpath, null).listFiles();
		if (children == null) throw new Exception("no such directory: " + dirpath);
		return infos(Arrays.asList(children));
	}

	public synchronized SyncResult uploadFile(ScheduleFileParams p) throws Exception {
		File f = file(p.getFilePath(), p.getFileName());
		Files.write(f.toPath(), p.getFileData());
		descriptions.put(relative(f), p.getFileDescription());
		return new SyncResult(true, relative(f));
	}

	public byte[] downloadFile(ScheduleFileParams p) throws Exception {
		File f = file(p.getFilePath(), p.getFileName());
		if (!f.isFile()) throw new Exception("no such file: " + p.getFilePath() + "/" + p.getFileName());
		return Files.readAllBytes(f.toPath());
	}

	public SyncResult deleteFile(ScheduleFileParams p) {
		return new SyncResult(file(p.getFilePath(), p.getFileName()).delete());
	}

	public SyncResult deleteFiles(ScheduleFileParams p) {
		int deleted = 0;
		for (Object path : p.getFileList()) {
			if (file((String) path, null).delete()) deleted++;
		}
		return new SyncResult(deleted == p.getFileListSize(), deleted + " of " + p.getFileListSize() + " deleted");
	}

	public DefaultMutableTreeNode getMrdFileNodes(String dir) throws Exception {
		File d = file(dir, null);
		if (!d.isDirectory()) throw new Exception("no such directory: " + dir);
		return node(d);
	}

	DefaultMutableTreeNode node(File f) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(f.getName());
		File[] children = f.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			if (children[i].isDirectory() || children[i].getName().endsWith(".mrd")) node.add(node(children[i]));
		}
		return node;
	}

	public SyncResult makeDirectory(ScheduleFileParams p) {
		return new SyncResult(file(p.getDirPath(), null).mkdirs());
	}

	public synchronized SyncResult deleteDirectory(ScheduleFileParams p) {
		dirUsers.remove(p.getDirPath());
		return new SyncResult(delete(file(p.getDirPath(), null)));
	}

	public synchronized SyncResult renameDirectory(ScheduleFileParams p) {
		Vector<String> users = dirUsers.remove(p.getDirPath());
		if (users != null) dirUsers.put(p.getFilePathNew(), users);
		String from = p.getDirPath() + "/";
		for (String path : new ArrayList<String>(descriptions.keySet())) {
			if (path.startsWith(from)) descriptions.put(p.getFilePathNew() + "/" + path.substring(from.length()), descriptions.remove(path));
		}
		return new SyncResult(file(p.getDirPath(), null).renameTo(file(p.getFilePathNew(), null)));
	}

	synchronized Vector<String> users(String dir) {
		Vector<String> users = dirUsers.get(dir);
		if (users == null) {
			users = new Vector<String>();
			dirUsers.put(dir, users);
		}
		return users;
	}

	public synchronized Vector getDirectoryUser(String dir) {
		return new Vector<String>(users(dir));
	}

	public synchronized Vector getNoDirectoryUser(String dir) {
		Vector<String> others = new Vector<String>();
		for (UserTableRecord r : tables.getUserTableRecords()) {
			if (!users(dir).contains(r.getUserId())) others.add(r.getUserId());
		}
		return others;
	}

	/** dirUsers: the user ids, separated by commas */
	public synchronized SyncResult insertUsers(ScheduleFileParams p) {
		String[] ids = p.getDirUsers().split(",");
		for (int i = 0; i < ids.length; i++) {
			if (!users(p.getDirPath()).contains(ids[i].trim())) users(p.getDirPath()).add(ids[i].trim());
		}
		return new SyncResult(true);
	}

	public synchronized SyncResult deleteUsers(ScheduleFileParams p) {
		String[] ids = p.getDirUsers().split(",");
		for (int i = 0; i < ids.length; i++) users(p.getDirPath()).remove(ids[i].trim());
		return new SyncResult(true);
	}
}
