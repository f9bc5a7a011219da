/*
 * Stand-in of the RD report server: its scheduler. Schedules are kept in the
 * SCHEDULE table and their runs (tasks) in the SCHEDULELIST table; completed
 * files lie under <folder>/complete, MRD files under the schedule files'
 * folder. run() is the host's scheduler starting a schedule; it refuses
 * while schedules are not in use (see ServerInfo), which is always here.
 */
package rdserver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.tree.DefaultMutableTreeNode;

import m2soft.rdsystem.server.master.event.ScheduleStatusEvent;
import m2soft.rdsystem.server.master.event.ScheduleStatusListener;
import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.manager.ScheduleManager;
import m2soft.rdsystem.server.master.manager.ScheduleStatusManager;
import m2soft.rdsystem.server.master.properties.MrdInfo;
import m2soft.rdsystem.server.master.properties.ScheduleCompleteFile;
import m2soft.rdsystem.server.master.properties.ScheduleInfo;
import m2soft.rdsystem.server.master.properties.ScheduleResult;
import m2soft.rdsystem.server.master.properties.ScheduleSimpleInfo;
import m2soft.rdsystem.server.master.properties.ScheduleStatus;
import m2soft.rdsystem.server.master.properties.ScheduleTableInfo;

public class Schedules implements ScheduleManager, ScheduleStatusManager {
	static final int RUNNING = 1, COMPLETE = 2, STOPPED = 3;
	static SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

	Tables tables = null;
	File complete = null;
	ScheduleFiles files = null;
	Mailer mailer = null;
	ServerInfo serverInfo = null;
	int lastId = 0;
	boolean paused = false;
	public ScheduleStatusListener listener = null;

	public Schedules(Tables tables, File folder, ScheduleFiles files, Mailer mailer, ServerInfo serverInfo) {
		this.tables = tables;
		this.complete = new File(folder, "complete");
		complete.mkdirs();
		this.files = files;
		this.mailer = mailer;
		this.serverInfo = serverInfo;
	}

	/** the schedule records: id, ScheduleInfo */
	List<Object> schedules() {
		return tables.table(ScheduleTableInfo.SCHEDULE);
	}

	synchronized Object[] find(String scid) throws Exception {
		for (Object o : schedules()) {
			if (((Object[]) o)[0].equals(scid)) return (Object[]) o;
		}
		throw new Exception("no such schedule: " + scid);
	}

	public synchronized ScheduleSimpleInfo[] getScheduleSimpleInfos() {
		List<ScheduleSimpleInfo> list = new ArrayList<ScheduleSimpleInfo>();
		for (Object o : schedules()) {
			String id = (String) ((Object[]) o)[0];
			ScheduleInfo s = (ScheduleInfo) ((Object[]) o)[1];
			list.add(new ScheduleSimpleInfo(id, s.getScheduleName(), s.getScheduleFile(), s.getOcxTempleteName(), s.getLaunchType(), s.getSendMail()));
		}
		return list.toArray(new ScheduleSimpleInfo[0]);
	}

	public synchronized ScheduleStatus[] getScheduleStatuses(String scid) throws Exception {
		String name = info(scid).getScheduleName();
		List<ScheduleStatus> list = new ArrayList<ScheduleStatus>();
		for (Object o : tables.table(ScheduleTableInfo.SCHEDULELIST)) {
			if (((ScheduleStatus) o).getScheduleName().equals(name)) list.add((ScheduleStatus) o);
		}
		return list.toArray(new ScheduleStatus[0]);
	}

	ScheduleInfo info(String scid) throws Exception {
		return (ScheduleInfo) find(scid)[1];
	}

	public ScheduleInfo getScheduleInfo(String scid) throws Exception {
		return info(scid);
	}

	public synchronized void modifyScheduleInfo(ScheduleInfo info) throws Exception {
		find(info.getId())[1] = info;
	}

	public synchronized String addScheduleInfo(ScheduleInfo info) {
		String id = String.valueOf(++lastId);
		schedules().add(new Object[] { id, info });
		return id;
	}

	public synchronized void deleteScheduleInfo(String scid) throws Exception {
		schedules().remove(find(scid));
	}

	public String getPrinterDriverList() {
		PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < services.length; i++) sb.append(i == 0 ? "" : ",").append(services[i].getName());
		return sb.toString();
	}

	public MrdInfo[] getMrdList() {
		List<MrdInfo> list = new ArrayList<MrdInfo>();
		for (File f : ScheduleFiles.walk(files.root)) {
			if (f.getName().endsWith(".mrd")) {
				list.add(new MrdInfo(files.relative(f), f.getName(), format.format(new Date(f.lastModified())), f.length()));
			}
		}
		return list.toArray(new MrdInfo[0]);
	}

	public ScheduleResult[] getScheduleResults() {
		List<ScheduleResult> list = new ArrayList<ScheduleResult>();
		for (File f : ScheduleFiles.walk(complete)) {
			if (f.isFile()) list.add(new ScheduleResult(f.getParentFile().getName(), f.getName(), format.format(new Date(f.lastModified()))));
		}
		return list.toArray(new ScheduleResult[0]);
	}

	public synchronized String exeServerPause() {
		paused = true;
		fireRunning(false);
		return getServerStatus();
	}

	public synchronized String exeServerRestart() {
		paused = false;
		fireRunning(true);
		return getServerStatus();
	}

	public synchronized String getServerStatus() {
		return paused ? "paused" : "running";
	}

	/** the host's scheduler starts a schedule: a new running task; refused while not in use or paused */
	public synchronized String run(String scid) throws Exception {
		if (!serverInfo.useSchedule()) throw new Exception("schedules are not in use: the licence has no schedule option");
		if (paused) throw new Exception("schedule server is paused");
		ScheduleInfo info = info(scid);
		String taskId = String.valueOf(tables.table(ScheduleTableInfo.SCHEDULELIST).size() + 1);
		tables.table(ScheduleTableInfo.SCHEDULELIST).add(new ScheduleStatus(info.getScheduleName(), taskId, format.format(new Date()), RUNNING));
		fire(scid, true);
		return taskId;
	}

	synchronized void fire(String scid, boolean started) throws Exception {
		if (listener == null) return;
		ScheduleInfo s = info(scid);
		Properties p = new Properties();
		p.setProperty("scid", scid);
		ScheduleStatusEvent e = new ScheduleStatusEvent(this, started, scid, s.getScheduleName(), s.getScheduleFile(), s.getOcxTempleteName(),
				s.getParameters(), s.getOwner(), s.getStartYYYY(), s.getStartMM(), s.getStartDD(), s.getStartHH(), s.getLaunchType(), p);
		if (started) listener.scheduleStarted(e);
		else listener.scheduleStopped(e);
	}

	/** stops the running tasks of a schedule, or only the one given */
	synchronized int stop(String scid, String taskId) throws Exception {
		String name = info(scid).getScheduleName();
		List<Object> tasks = tables.table(ScheduleTableInfo.SCHEDULELIST);
		int stopped = 0;
		for (int i = 0; i < tasks.size(); i++) {
			ScheduleStatus t = (ScheduleStatus) tasks.get(i);
			if (t.getScheduleName().equals(name) && t.getStatus() == RUNNING && (taskId == null || t.getTaskId().equals(taskId))) {
				tasks.set(i, new ScheduleStatus(name, t.getTaskId(), t.getScheduleDate(), STOPPED));
				stopped++;
			}
		}
		if (stopped > 0) fire(scid, false);
		return stopped;
	}

	public String scheduleTaskStop(String scid, String taskId) throws Exception {
		return stop(scid, taskId) + " task stopped";
	}

	public String scheduleStop(String scid) throws Exception {
		return stop(scid, null) + " task stopped";
	}

	public String batchSendMailStart(String targetPath, String title) throws Exception {
		return mailer.start(new File(complete, targetPath), title);
	}

	public String batchSendMailStop() {
		return mailer.stop();
	}

	public DefaultMutableTreeNode getCompleteFileNodes(String directoryName) throws Exception {
		File dir = new File(complete, directoryName);
		if (!dir.isDirectory()) throw new Exception("no such directory: " + directoryName);
		return node(dir);
	}

	DefaultMutableTreeNode node(File f) {
		String parent = f.getParentFile().getName();
		String path = complete.toURI().relativize(f.toURI()).getPath();
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(
				new ScheduleCompleteFile(f.getName(), parent, path, format.format(new Date(f.lastModified())), f.isDirectory()));
		File[] children = f.listFiles();
		for (int i = 0; children != null && i < children.length; i++) node.add(node(children[i]));
		return node;
	}

	public SyncResult deleteFile(String[] fileNames) {
		int deleted = 0;
		for (int i = 0; i < fileNames.length; i++) {
			if (new File(complete, fileNames[i]).delete()) deleted++;
		}
		return new SyncResult(deleted == fileNames.length, deleted + " of " + fileNames.length + " deleted");
	}

	/** on start, reports the running tasks */
	public synchronized void startMonitoring(ScheduleStatusListener listener) {
		this.listener = listener;
		fireRunning(true);
	}

	/** an event for each running task */
	void fireRunning(boolean started) {
		for (Object o : schedules()) {
			try {
				String scid = (String) ((Object[]) o)[0];
				for (ScheduleStatus t : getScheduleStatuses(scid)) {
					if (t.getStatus() == RUNNING) fire(scid, started);
				}
			} catch (Exception e) {
				if (RDServer.debug) e.printStackTrace();
			}
		}
	}

	public synchronized void stopMonitoring(ScheduleStatusListener listener) {
		this.listener = null;
	}
}
