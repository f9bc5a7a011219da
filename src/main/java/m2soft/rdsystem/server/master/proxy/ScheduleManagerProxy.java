/*
 * Implements the ScheduleManager operations on the client side by turning each call into a
 * ScheduleSyncCommand and sending it through the MasterProxy. Each command is a fixed command
 * string plus, for some calls, one argument. Every request goes through the single sendSyncCommand
 * helper, so the result is whatever object the server sends back. Each method that returns
 * something checks the reply's runtime type and casts it when it matches. Otherwise it prints the
 * reply's class name and returns null. The class keeps no state beyond the MasterProxy reference.
 */
package m2soft.rdsystem.server.master.proxy;

import javax.swing.tree.DefaultMutableTreeNode;

import m2soft.rdsystem.server.master.event.ScheduleSyncCommand;
import m2soft.rdsystem.server.master.event.SyncCommand;
import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.manager.ScheduleManager;
import m2soft.rdsystem.server.master.properties.MrdInfo;
import m2soft.rdsystem.server.master.properties.ScheduleInfo;
import m2soft.rdsystem.server.master.properties.ScheduleResult;
import m2soft.rdsystem.server.master.properties.ScheduleSimpleInfo;
import m2soft.rdsystem.server.master.properties.ScheduleStatus;

public class ScheduleManagerProxy implements ScheduleManager
{
	/**
	 * Set once by the constructor; if it is null, every request fails with a NullPointerException
	 * inside sendSyncCommand.
	 */
	MasterProxy proxy = null;

	public ScheduleManagerProxy(MasterProxy proxy)
	{
		this.proxy = proxy;
	}

	/**
	 * Requests the summary list of all schedules with no argument. A reply that is not a
	 * ScheduleSimpleInfo[] gives null, so callers have to handle null as well as an empty array.
	 */
	public ScheduleSimpleInfo[] getScheduleSimpleInfos() throws Exception
	{
		ScheduleSimpleInfo[] result = null;

		SyncCommand cmd = new ScheduleSyncCommand("get_schedule_simple_infos");

		Object obj = sendSyncCommand(cmd);

		if (obj instanceof ScheduleSimpleInfo[])
		{
			result = (ScheduleSimpleInfo[]) obj;
		}
		else
		{
			System.out.println("ScheduleManagerProxy: getScheduleSimpleInfos: unknown class : " + obj.getClass().getName());
		}

		return result;
	}

	/**
	 * Asks for the status entries of the schedule whose id is scid, sent as the command's single
	 * argument.
	 */
	public ScheduleStatus[] getScheduleStatuses(String scid) throws Exception
	{
		ScheduleStatus[] result = null;

		SyncCommand cmd = new ScheduleSyncCommand("get_schedule_statuses", scid);

		Object obj = sendSyncCommand(cmd);

		if (obj instanceof ScheduleStatus[])
		{
			result = (ScheduleStatus[]) obj;
		}
		else
		{
			System.out.println("ScheduleManagerProxy: getScheduleStatuses: unknown class : " + obj.getClass().getName());
		}
		
		return result;
	}

	/**
	 * Fetches the full ScheduleInfo for one schedule id, with the same type check and null
	 * fallback as the list requests.
	 */
	public ScheduleInfo getScheduleInfo(String scid) throws Exception
	{
		ScheduleInfo result = null;
		SyncCommand cmd = new ScheduleSyncCommand("get_schedule_info", scid);

		Object obj = sendSyncCommand(cmd);

		if (obj instanceof ScheduleInfo)
		{
			result = (ScheduleInfo) obj;
		}
		else
		{
			System.out.println("ScheduleManagerProxy: getScheduleInfo: unknown class : " + obj.getClass().getName());
		}
		
		return result;
	}

	/**
	 * Sends the edited ScheduleInfo to the server and discards the reply, so only an exception
	 * from the send reports a failure.
	 */
	public void modifyScheduleInfo(ScheduleInfo info) throws Exception
	{
		SyncCommand cmd = new ScheduleSyncCommand("modify_schedule_info", info);
		sendSyncCommand(cmd);
	}

	/**
	 * Submits a new schedule and returns the server's String reply as is; a reply of any other
	 * type returns null.
	 */
	public String addScheduleInfo(ScheduleInfo info) throws Exception
	{
		String result = null;
		SyncCommand cmd = new ScheduleSyncCommand("add_schedule_info", info);
		
		Object obj = sendSyncCommand(cmd);

		if (obj instanceof String)
		{
			result = (String) obj;
		}
		else
		{
			System.out.println("ScheduleManagerProxy: getPrinterDriverList: unknown class : " + obj.getClass().getName());
		}

		return result;
	}
	
	/**
	 * Removes a schedule by id and, like modifyScheduleInfo, ignores the reply.
	 */
	public void deleteScheduleInfo(String scid) throws Exception
	{
		SyncCommand cmd = new ScheduleSyncCommand("delete_schedule_info", scid);
		sendSyncCommand(cmd);
	}

	/**
	 * Returns the printer driver list as one String, formatted as the server sends it; nothing is
	 * parsed here.
	 */
	public String getPrinterDriverList() throws Exception {
		String result = null;

		SyncCommand cmd = new ScheduleSyncCommand("get_printer_driver_list");
		Object obj = sendSyncCommand(cmd);

		if (obj instanceof String) {
			result = (String) obj;
		} else {
			System.out
					.println("ScheduleManagerProxy: getPrinterDriverList: unknown class : "
							+ obj.getClass().getName());
		}

		return result;
	}

	/**
	 * Fetches the MrdInfo list with no argument; the array is returned as received.
	 */
	public MrdInfo[] getMrdList() throws Exception {
		MrdInfo[] result = null;

		SyncCommand cmd = new ScheduleSyncCommand("get_mrd_list");

		Object obj = sendSyncCommand(cmd);

		if (obj instanceof MrdInfo[]) {
			result = (MrdInfo[]) obj;
		} else {
			System.out.println("ScheduleManagerProxy: getMrdList: unknown class : " + obj.getClass().getName());
		}

		return result;
	}

	/**
	 * Fetches the stored schedule results with no argument, returning null when the reply is not a
	 * ScheduleResult[].
	 */
	public ScheduleResult[] getScheduleResults() throws Exception {
		ScheduleResult[] result = null;

		SyncCommand cmd = new ScheduleSyncCommand("get_schedule_results");

		Object obj = sendSyncCommand(cmd);

		if (obj instanceof ScheduleResult[]) {
			result = (ScheduleResult[]) obj;
		} else {
			System.out.println("ScheduleManagerProxy: getScheduleResults: unknown class : " + obj.getClass().getName());
		}

		return result;
	}

	/**
	 * All requests in this class pass through here; it adds nothing to
	 * MasterProxy.sendSyncCommand, and any exception it throws reaches the public method's caller
	 * unchanged.
	 */
	Object  sendSyncCommand(SyncCommand cmd) throws Exception
	{
		return proxy.sendSyncCommand(cmd);
	}

	/**
	 * The server control and status commands that follow (pause, restart, status) carry no
	 * argument and return the server's String reply, or null if the reply is not a String.
	 */
	public String exeServerPause() throws Exception {
		
		String result = null;

		SyncCommand cmd = new ScheduleSyncCommand("exe_server_pause");

		Object obj = sendSyncCommand(cmd);

		if (obj instanceof String) {
			result = (String) obj;
		}
		else {
			System.out.println("ScheduleManagerProxy: exeServerPause(): unknown class : " + obj.getClass().getName());
		}
		
		return result;
	}

	public String exeServerRestart() throws Exception {
		String result = null;
		
		SyncCommand cmd = new ScheduleSyncCommand("exe_server_restart");
		
		Object obj = sendSyncCommand(cmd);
		
		if (obj instanceof String) {
			result = (String) obj;
		}
		else {
			System.out.println("ScheduleManagerProxy: exeServerRestart(): unknown class : " + obj.getClass().getName());
		}
		
		return result;
	}

	public String getServerStatus() throws Exception {
		String result = null;
		
		SyncCommand cmd = new ScheduleSyncCommand("get_server_status");
		
		Object obj = sendSyncCommand(cmd);
		
		if (obj instanceof String) {
			result = (String) obj;
		}
		else {
			System.out.println("ScheduleManagerProxy: getServerStatus(): unknown class : " + obj.getClass().getName());
		}
		return result;
	}

	/**
	 * The two values travel as a String array by position, targetPath at index 0 and title at
	 * index 1, so swapping them changes what the server receives.
	 */
	public String batchSendMailStart(String targetPath, String title) throws Exception {
		String result = null;
		
		String[] param = new String[2];
		param[0] = targetPath;
		param[1] = title;
		
		SyncCommand cmd = new ScheduleSyncCommand("bsendmail_start", param);
		
		Object obj = sendSyncCommand(cmd);
		
		if (obj instanceof String) {
			result = (String) obj;
		}
		else {
			System.out.println("ScheduleManagerProxy: batchSendMailStart(): unknown class : " + obj.getClass().getName());
		}
		return result;
	}

	public String batchSendMailStop() throws Exception {
		String result = null;
		
		SyncCommand cmd = new ScheduleSyncCommand("bsendmail_stop");
		
		Object obj = sendSyncCommand(cmd);
		
		if (obj instanceof String) {
			result = (String) obj;
		}
		else {
			System.out.println("ScheduleManagerProxy: bsendmail_stop(): unknown class : " + obj.getClass().getName());
		}
		return result;
	}

	/**
	 * Sends scid at index 0 and taskid at index 1 to stop one task of a schedule, whereas
	 * scheduleStop sends only the schedule id.
	 */
	public String scheduleTaskStop(String scid, String taskid) throws Exception {
		String result = null;
		
		String[] param = new String[2];
		param[0] = scid;
		param[1] = taskid;
		
		SyncCommand cmd = new ScheduleSyncCommand("schedule_task_stop", param);
		
		Object obj = sendSyncCommand(cmd);
		
		if (obj instanceof String) {
			result = (String) obj;
		}
		else {
			System.out.println("ScheduleManagerProxy: scheduleTaskStop(): unknown class : " + obj.getClass().getName());
		}
		return result;
	}

	public String scheduleStop(String scid) throws Exception {
		String result = null;
		
		SyncCommand cmd = new ScheduleSyncCommand("schedulejob_stop", scid);
		
		Object obj = sendSyncCommand(cmd);
		
		if (obj instanceof String) {
			result = (String) obj;
		}
		else {
			System.out.println("ScheduleManagerProxy: scheduleStop(): unknown class : " + obj.getClass().getName());
		}
		return result;
	}


	/**
	 * Sends the session user as the argument and expects a DefaultMutableTreeNode back, returned
	 * with its tree as received.
	 */
	public DefaultMutableTreeNode getCompleteFileNodes(String sessionUser) throws Exception {
		DefaultMutableTreeNode result = null;
		SyncCommand cmd = new ScheduleSyncCommand("get_server_completefile", sessionUser);
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof DefaultMutableTreeNode) {
			result = (DefaultMutableTreeNode) obj;
		}
		else {
			System.out.println("ScheduleManagerProxy: getCompleteFileNodes(): unknown class : " + obj.getClass().getName());
		}
		return result;
	}

	/**
	 * Sends the whole list array as the single argument; a reply that is not a SyncResult returns
	 * null rather than a failed result.
	 */
	public SyncResult deleteFile(String[] list) throws Exception {
		SyncResult result = null;
		SyncCommand cmd = new ScheduleSyncCommand("delete_server_completefile", list);
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof SyncResult) {
			result = (SyncResult) obj;
		}
		else {
			System.out.println("ScheduleManagerProxy: deleteFile(): unknown class : " + obj.getClass().getName());
		}

		return result;
	}
	

}
