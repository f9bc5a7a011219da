/*
 * Stand-in of the RD report server: its four log files under <folder>/log,
 * <kind>.log for the current log and <kind>.<yyyyMMdd>.log for each day.
 */
package rdserver;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.manager.LogManager;
import m2soft.rdsystem.server.master.properties.LogFileProperties;

public class LogFiles implements LogManager {
	File dir = null;

	public LogFiles(File folder) {
		dir = new File(folder, "log");
		dir.mkdirs();
	}

	LogFileProperties read(String name) throws Exception {
		File f = new File(dir, name);
		if (!f.exists()) throw new Exception("no log file: " + name);
		return new LogFileProperties(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
	}

	/** the days of a month (yyyyMM) that have a log file, one a line */
	LogFileProperties dates(String kind, int month) {
		String[] names = dir.list();
		Arrays.sort(names);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < names.length; i++) {
			if (names[i].startsWith(kind + "." + month) && names[i].endsWith(".log")) {
				sb.append(names[i].substring(kind.length() + 1, kind.length() + 9)).append("\n");
			}
		}
		return new LogFileProperties(sb.toString());
	}

	SyncResult delete(String kind) {
		boolean deleted = new File(dir, kind + ".log").delete();
		return new SyncResult(deleted, kind + ".log");
	}

	public LogFileProperties getErrorLogFile() throws Exception { return read("error.log"); }
	public LogFileProperties getErrorLogFile(int day) throws Exception { return read("error." + day + ".log"); }
	public LogFileProperties getReportLogFile() throws Exception { return read("report.log"); }
	public LogFileProperties getReportLogFile(int day) throws Exception { return read("report." + day + ".log"); }
	public LogFileProperties getScheduleLogFile() throws Exception { return read("schedule.log"); }
	public LogFileProperties getScheduleLogFile(int day) throws Exception { return read("schedule." + day + ".log"); }
	public LogFileProperties getDBPoolLogFile() throws Exception { return read("dbpool.log"); }
	public LogFileProperties getDBPoolLogFile(int day) throws Exception { return read("dbpool." + day + ".log"); }
	public SyncResult deleteErroLogFile() { return delete("error"); }
	public SyncResult deleteReportLogFile() { return delete("report"); }
	public SyncResult deleteScheduleLogFile() { return delete("schedule"); }
	public SyncResult deleteDBPoolLogFile() { return delete("dbpool"); }
	public LogFileProperties getErrorLogDate(int month) { return dates("error", month); }
	public LogFileProperties getReportLogDate(int month) { return dates("report", month); }
	public LogFileProperties getScheduleLogDate(int month) { return dates("schedule", month); }
	public LogFileProperties getDBPoolLogDate(int month) { return dates("dbpool", month); }
}
