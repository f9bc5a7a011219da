/*
 * Declares administration of report-access groups and users. It lists group, service, SAP service
 * and user names, reads one user's group, password and extra field, and adds or deletes groups and
 * users. Every method may throw Exception, and the add and delete methods return void, so their
 * failures show only as thrown exceptions.
 */
package m2soft.rdsystem.server.master.manager;

public interface ReportSecurityManager{
	public String[] getGroupNames() throws Exception;
	public String[] getServiceNames() throws Exception;
	public String[] getSapServiceNames() throws Exception;
	public String[] getServiceList(String groupName) throws Exception;
	public String[] getSapServiceList(String groupName) throws Exception;
	public String[] getUserIds() throws Exception;
	/**
	 * This overload restricts the listing to the given group names rather than listing every user.
	 */
	public String[] getUserIds(String[] groupNames) throws Exception;
	public String getUserGroup(String userId) throws Exception;
	public String getUserPassword(String userId) throws Exception;
	public String getUserEtc(String userId) throws Exception;
	public void addGroup(String groupName, String[] serviceNames)throws Exception;
	/**
	 * SAP groups are added separately with SAP service names, but group deletion has a single
	 * method with no SAP-specific form.
	 */
	public void addSapGroup(String groupName, String[] sapServiceNames)throws Exception;
	public void deleteGroup(String groupName)throws Exception;
	public void addUser(String userId, String password, String userGroup, String etc)throws Exception;
	public void deleteUser(String userId)throws Exception;
	public void deleteUsers(String[] userIds)throws Exception;
	public void addUserForUrl(String userId, String time)throws Exception;
	public void deleteUserForUrl(String userId)throws Exception;
	public String renewUser()throws Exception;
}
