/*
 * Stand-in of the RD report server: its report log, records kept in memory.
 * A record is a Properties with its day under "date" (yyyyMMdd); a condition
 * is "key=value", and an empty condition takes every record.
 */
package rdserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import m2soft.rdsystem.server.master.manager.ReportLogWriter;
import m2soft.rdsystem.server.master.manager.ReportSet;
import m2soft.rdsystem.server.master.manager.ReportSetImpl;
import m2soft.rdsystem.server.master.properties.ReportLogParam;

public class ReportLogs implements ReportLogWriter {
	List<Properties> records = new ArrayList<Properties>();
	Properties[] current = new Properties[0];

	public synchronized boolean log(Properties properties) {
		return records.add(properties);
	}

	static boolean matches(Properties p, String condition) {
		if (condition == null || condition.trim().equals("")) return true;
		int i = condition.indexOf('=');
		if (i < 0) return false;
		return condition.substring(i + 1).trim().equals(p.getProperty(condition.substring(0, i).trim()));
	}

	/** the records of the days from..to (inclusive, null for open) that match every condition */
	synchronized Properties[] find(String from, String to, String[] conditions) {
		List<Properties> found = new ArrayList<Properties>();
		for (Properties p : records) {
			String date = p.getProperty("date", "");
			boolean ok = (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0);
			for (int i = 0; ok && i < conditions.length; i++) ok = matches(p, conditions[i]);
			if (ok) found.add(p);
		}
		current = found.toArray(new Properties[0]);
		return current;
	}

	public Properties[] select(String condition) { return find(null, null, new String[] { condition }); }
	public Properties[] select(String[] query) { return find(null, null, query); }
	public Properties[] selectByDate(String date) { return find(date, date, new String[0]); }
	public synchronized Properties[] getCurrentSearchResult() { return current; }

	public synchronized String[] getLoggedDates() {
		TreeSet<String> dates = new TreeSet<String>();
		for (Properties p : records) dates.add(p.getProperty("date", ""));
		return dates.toArray(new String[0]);
	}

	/** one page: the days asked for, with the next logged day after them and the last logged day */
	public synchronized ReportSet select(ReportLogParam params) {
		Properties[] results = find(params.getStartDate(), params.getEndDate(), new String[] { params.getCondition() });
		TreeSet<String> dates = new TreeSet<String>(java.util.Arrays.asList(getLoggedDates()));
		String next = params.getEndDate() == null ? null : dates.higher(params.getEndDate());
		String last = dates.isEmpty() ? null : dates.last();
		return new ReportSetImpl(results, params.getStartDate(), params.getEndDate(), next, last);
	}
}
