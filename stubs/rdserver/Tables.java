/*
 * Stand-in of the RD report server: its schedule tables, in memory. The user
 * table (SCUSER) holds the user table records; the schedule manager keeps its
 * schedules in the SCHEDULE table.
 */
package rdserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import m2soft.rdsystem.server.master.manager.ScheduleTableManager;
import m2soft.rdsystem.server.master.manager.UserManager;
import m2soft.rdsystem.server.master.properties.CommandResult;
import m2soft.rdsystem.server.master.properties.ScheduleTableInfo;
import m2soft.rdsystem.server.master.properties.UserTableRecord;

public class Tables implements UserManager, ScheduleTableManager {
	static final String[] NAMES = { null, "SCUSER", "SCDIRECTORY", "SCFILEDESC", "SCHEDULE", "SCHEDULELIST" };
	static final int[] COLUMNS = { 0, 2, 2, 2, 2, 4 };	// user: id, password; schedule: id, info; task: name, id, date, status

	Map<Integer, List<Object>> tables = new LinkedHashMap<Integer, List<Object>>();

	public Tables() {
		for (int i = 1; i < NAMES.length; i++) {
			tables.put(i, new ArrayList<Object>());
		}
	}

	/** the records of a table, created again if it was deleted */
	synchronized List<Object> table(int index) {
		List<Object> t = tables.get(index);
		if (t == null) {
			t = new ArrayList<Object>();
			tables.put(index, t);
		}
		return t;
	}

	synchronized UserTableRecord findUser(String userId) {
		for (Object o : table(ScheduleTableInfo.SCUSER)) {
			UserTableRecord r = (UserTableRecord) o;
			if (r.getUserId().equals(userId)) return r;
		}
		return null;
	}

	public synchronized CommandResult addUserTableRecord(UserTableRecord record) {
		if (findUser(record.getUserId()) != null) return new CommandResult(false, "user exists: " + record.getUserId());
		table(ScheduleTableInfo.SCUSER).add(record);
		return new CommandResult(true, "user added: " + record.getUserId());
	}

	public synchronized CommandResult updateUserTableRecord(UserTableRecord record) {
		UserTableRecord old = findUser(record.getUserId());
		if (old == null) return new CommandResult(false, "no such user: " + record.getUserId());
		List<Object> t = table(ScheduleTableInfo.SCUSER);
		t.set(t.indexOf(old), record);
		return new CommandResult(true, "user updated: " + record.getUserId());
	}

	public synchronized CommandResult deleteUserTableRecord(String userId) {
		UserTableRecord old = findUser(userId);
		if (old == null) return new CommandResult(false, "no such user: " + userId);
		table(ScheduleTableInfo.SCUSER).remove(old);
		return new CommandResult(true, "user deleted: " + userId);
	}

	public synchronized CommandResult clearUserTableRecords() {
		return clearScheduleTable(ScheduleTableInfo.SCUSER);
	}

	public synchronized UserTableRecord[] getUserTableRecords() {
		return table(ScheduleTableInfo.SCUSER).toArray(new UserTableRecord[0]);
	}

	public synchronized CommandResult deleteScheduleTable(int index) {
		if (tables.remove(index) == null) return new CommandResult(false, "no such table: " + index);
		return new CommandResult(true, NAMES[index] + " deleted");
	}

	public synchronized CommandResult clearScheduleTable(int index) {
		if (!tables.containsKey(index)) return new CommandResult(false, "no such table: " + index);
		tables.get(index).clear();
		return new CommandResult(true, NAMES[index] + " cleared");
	}

	public synchronized ScheduleTableInfo[] getScheduleTableInfos() {
		List<ScheduleTableInfo> infos = new ArrayList<ScheduleTableInfo>();
		for (Map.Entry<Integer, List<Object>> e : tables.entrySet()) {
			infos.add(new ScheduleTableInfo(NAMES[e.getKey()], COLUMNS[e.getKey()], e.getValue().size()));
		}
		return infos.toArray(new ScheduleTableInfo[0]);
	}
}
