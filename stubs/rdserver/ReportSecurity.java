/* Stand-in of the RD report server: its report security (groups, SAP groups, users, URL users), in memory. */
package rdserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m2soft.rdsystem.server.master.manager.ReportSecurityManager;

public class ReportSecurity implements ReportSecurityManager {
	Map<String, String[]> groups = new LinkedHashMap<String, String[]>();
	Map<String, String[]> sapGroups = new LinkedHashMap<String, String[]>();
	Map<String, String[]> users = new LinkedHashMap<String, String[]>();	// id: password, group, etc
	Map<String, String> urlUsers = new LinkedHashMap<String, String>();	// url: default group

	static String[] names(Map<String, String[]> groups) {
		Set<String> all = new LinkedHashSet<String>();
		for (String[] services : groups.values()) all.addAll(Arrays.asList(services));
		return all.toArray(new String[0]);
	}

	static String[] get(Map<String, String[]> map, String key, String what) throws Exception {
		String[] value = map.get(key);
		if (value == null) throw new Exception("no such " + what + ": " + key);
		return value;
	}

	public synchronized String[] getGroupNames() { return groups.keySet().toArray(new String[0]); }
	public synchronized String[] getServiceNames() { return names(groups); }
	public synchronized String[] getSapServiceNames() { return names(sapGroups); }
	public synchronized String[] getServiceList(String groupName) throws Exception { return get(groups, groupName, "group"); }
	public synchronized String[] getSapServiceList(String groupName) throws Exception { return get(sapGroups, groupName, "SAP group"); }
	public synchronized String[] getUserIds() { return users.keySet().toArray(new String[0]); }

	public synchronized String[] getUserIds(String[] groupNames) {
		List<String> ids = new ArrayList<String>();
		List<String> wanted = Arrays.asList(groupNames);
		for (Map.Entry<String, String[]> e : users.entrySet()) {
			if (wanted.contains(e.getValue()[1])) ids.add(e.getKey());
		}
		return ids.toArray(new String[0]);
	}

	public synchronized String getUserPassword(String userId) throws Exception { return get(users, userId, "user")[0]; }
	public synchronized String getUserGroup(String userId) throws Exception { return get(users, userId, "user")[1]; }
	public synchronized String getUserEtc(String userId) throws Exception { return get(users, userId, "user")[2]; }
	public synchronized void addGroup(String groupName, String[] serviceNames) { groups.put(groupName, serviceNames); }
	public synchronized void addSapGroup(String groupName, String[] sapServiceNames) { sapGroups.put(groupName, sapServiceNames); }

	public synchronized void deleteGroup(String groupName) throws Exception {
		get(groups, groupName, "group");
		groups.remove(groupName);
	}

	public synchronized void addUser(String userId, String password, String userGroup, String etc) throws Exception {
		get(groups, userGroup, "group");
		users.put(userId, new String[] { password, userGroup, etc });
	}

	public synchronized void deleteUser(String userId) throws Exception {
		get(users, userId, "user");
		users.remove(userId);
	}

	public synchronized void deleteUsers(String[] userIds) throws Exception {
		for (int i = 0; i < userIds.length; i++) deleteUser(userIds[i]);
	}

	public synchronized void addUserForUrl(String url, String defaultGroup) { urlUsers.put(url, defaultGroup); }

	public synchronized void deleteUserForUrl(String url) throws Exception {
		if (urlUsers.remove(url) == null) throw new Exception("no such url: " + url);
	}

	/** the stand-in keeps its users in memory: renewing them is counting them */
	public synchronized String renewUser() {
		return users.size() + " users, " + urlUsers.size() + " url users";
	}
}
