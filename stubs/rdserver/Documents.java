/*
 * Stand-in of the RD report server: its documents, directories under
 * <folder>/document; the access groups, creators and check-outs are kept in memory.
 */
package rdserver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;

import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.manager.DocumentManager;
import m2soft.rdsystem.server.master.properties.DocumentCommandInfo;
import m2soft.rdsystem.server.master.properties.DocumentFileInfo;

public class Documents implements DocumentManager {
	static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	File root = null;
	Map<String, Set<String>> groups = new HashMap<String, Set<String>>();	// directory: access groups
	Map<String, String> creators = new HashMap<String, String>();		// directory: user
	Map<String, String> checkouts = new HashMap<String, String>();		// directory/file: user

	public Documents(File folder) {
		root = new File(folder, "document");
		root.mkdirs();
	}

	File dir(DocumentCommandInfo info) {
		return new File(root, info.getCurrentDir());
	}

	synchronized Set<String> groupsOf(String dir) {
		Set<String> set = groups.get(dir);
		if (set == null) {
			set = new LinkedHashSet<String>();
			groups.put(dir, set);
		}
		return set;
	}

	/** the document directories, each node named by its path */
	public DefaultMutableTreeNode getAccessTreeModel(DocumentCommandInfo info) {
		return node(root, "");
	}

	DefaultMutableTreeNode node(File dir, String path) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(path);
		File[] children = dir.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			if (children[i].isDirectory()) node.add(node(children[i], path + (path.equals("") ? "" : "/") + children[i].getName()));
		}
		return node;
	}

	public synchronized SyncResult createDirectory(DocumentCommandInfo info) {
		boolean made = dir(info).mkdirs();
		if (made) creators.put(info.getCurrentDir(), info.getUserId());
		return new SyncResult(made, info.getCurrentDir());
	}

	public synchronized SyncResult deleteDirectory(DocumentCommandInfo info) {
		groups.remove(info.getCurrentDir());
		return new SyncResult(dir(info).delete(), info.getCurrentDir());
	}

	public synchronized SyncResult renameDirectory(DocumentCommandInfo info) {
		boolean renamed = dir(info).renameTo(new File(root, info.getRenameDir()));
		if (renamed && groups.containsKey(info.getCurrentDir())) groups.put(info.getRenameDir(), groups.remove(info.getCurrentDir()));
		return new SyncResult(renamed, info.getRenameDir());
	}

	/** the directories that the group of the command may use */
	public synchronized String[] getAccessDirectories(DocumentCommandInfo info) {
		List<String> dirs = new ArrayList<String>();
		for (Map.Entry<String, Set<String>> e : groups.entrySet()) {
			if (e.getValue().contains(info.getGroup())) dirs.add(e.getKey());
		}
		return dirs.toArray(new String[0]);
	}

	public synchronized SyncResult setAccessGroup(DocumentCommandInfo info) {
		if (!dir(info).isDirectory()) return new SyncResult(false, "no such directory: " + info.getCurrentDir());
		groupsOf(info.getCurrentDir()).add(info.getGroup());
		return new SyncResult(true, info.getCurrentDir());
	}

	public synchronized String[] getAccessGroups(DocumentCommandInfo info) {
		return groupsOf(info.getCurrentDir()).toArray(new String[0]);
	}

	public synchronized DocumentFileInfo[] getDocumentFileInfo(DocumentCommandInfo info) throws Exception {
		File[] files = dir(info).listFiles();
		if (files == null) throw new Exception("no such directory: " + info.getCurrentDir());
		List<DocumentFileInfo> list = new ArrayList<DocumentFileInfo>();
		String groupList = String.join(",", groupsOf(info.getCurrentDir()));
		for (int i = 0; i < files.length; i++) {
			if (!files[i].isFile()) continue;
			String checkout = checkouts.get(info.getCurrentDir() + "/" + files[i].getName());
			list.add(new DocumentFileInfo(info.getCurrentDir(), files[i].getName(), format.format(new Date(files[i].lastModified())),
					String.valueOf((files[i].length() + 1023) / 1024), groupList, creators.get(info.getCurrentDir()), checkout != null, checkout));
		}
		return list.toArray(new DocumentFileInfo[0]);
	}

	/** each directory gets exactly the groups given for it */
	public synchronized SyncResult setEnabledGroups(DocumentCommandInfo[] infos) {
		for (int i = 0; i < infos.length; i++) groupsOf(infos[i].getCurrentDir()).clear();
		for (int i = 0; i < infos.length; i++) groupsOf(infos[i].getCurrentDir()).add(infos[i].getGroup());
		return new SyncResult(true, infos.length + " groups enabled");
	}

	/** the host's document service checks a file out */
	public synchronized void checkOut(String dir, String fileName, String user) {
		checkouts.put(dir + "/" + fileName, user);
	}

	public synchronized SyncResult setUndoCheckOut(DocumentCommandInfo[] infos) {
		int undone = 0;
		for (int i = 0; i < infos.length; i++) {
			if (checkouts.remove(infos[i].getCurrentDir() + "/" + infos[i].getFileName()) != null) undone++;
		}
		return new SyncResult(undone == infos.length, undone + " check-outs undone");
	}
}
