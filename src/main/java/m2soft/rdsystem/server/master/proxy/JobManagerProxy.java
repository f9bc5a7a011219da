/*
 * Puts the JobManager operations in front of a MasterProxy. Each method wraps an operation name
 * ("add_job", "delete_job", "update_job", "invoke_job", "get_job", "get_joblist") and its argument
 * in a JobSyncCommand. It sends the command through the proxy's synchronous channel and returns
 * the reply cast to the expected type. A reply of any other type is logged to stdout by class name
 * and gives null, while exceptions from the send reach the caller unchanged.
 */
package m2soft.rdsystem.server.master.proxy;

import java.util.ArrayList;

import m2soft.rdsystem.server.master.event.JobSyncCommand;
import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.manager.JobManager;
import m2soft.rdsystem.server.master.properties.JobInfo;

public class JobManagerProxy implements JobManager
{
    MasterProxy proxy = null;

    public JobManagerProxy(MasterProxy proxy)
    {
	this.proxy = proxy;
    }

    /**
     * Returns the server's SyncResult for the added job, or null if the reply was some other type.
     */
    public SyncResult addJob(JobInfo info) throws Exception
    {
	SyncResult result = null;

	JobSyncCommand cmd = new JobSyncCommand("add_job", info);
	Object obj = sendSyncCommand(cmd);
	if (obj instanceof SyncResult)
	    result = (SyncResult) obj;
	else
	{
	    System.out.println("JobManagerProxy: addJob: unknown class : " + obj.getClass().getName());
	}
	return result;
    }

    public SyncResult deleteJob(String name) throws Exception
    {
	SyncResult result = null;

	JobSyncCommand cmd = new JobSyncCommand("delete_job", name);
	Object obj = sendSyncCommand(cmd);
	if (obj instanceof SyncResult)
	    result = (SyncResult) obj;
	else
	{
	    System.out.println("JobManagerProxy: deleteJob: unknown class : " + obj.getClass().getName());
	}
	return result;
    }

    public SyncResult updateJob(JobInfo info) throws Exception
    {
	SyncResult result = null;

	JobSyncCommand cmd = new JobSyncCommand("update_job", info);
	Object obj = sendSyncCommand(cmd);
	if (obj instanceof SyncResult)
	    result = (SyncResult) obj;
	else
	{
	    System.out.println("JobManagerProxy: updateJob: unknown class : " + obj.getClass().getName());
	}
	return result;
    }

    public SyncResult invokeJob(String name) throws Exception
    {
	SyncResult result = null;

	JobSyncCommand cmd = new JobSyncCommand("invoke_job", name);
	Object obj = sendSyncCommand(cmd);
	if (obj instanceof SyncResult)
	    result = (SyncResult) obj;
	else
	{
	    System.out.println("JobManagerProxy: invokeJob: unknown class : " + obj.getClass().getName());
	}
	return result;
    }

    /**
     * Returns null if the reply is not a JobInfo, as well as when the server sends none.
     */
    public JobInfo getJob(String name) throws Exception
    {
	JobInfo result = null;

	JobSyncCommand cmd = new JobSyncCommand("get_job", name);
	Object obj = sendSyncCommand(cmd);
	if (obj instanceof JobInfo)
	    result = (JobInfo) obj;
	else
	{
	    System.out.println("JobManagerProxy: getJob: unknown class : " + obj.getClass().getName());
	}
	return result;
    }

    /**
     * Sends no argument; the reply must be an ArrayList, and its element type is not checked here.
     */
    public ArrayList getJobList() throws Exception
    {
	ArrayList result = null;

	JobSyncCommand cmd = new JobSyncCommand("get_joblist");
	Object obj = sendSyncCommand(cmd);
	if (obj instanceof ArrayList)
	    result = (ArrayList) obj;
	else
	{
	    System.out.println("JobManagerProxy: getJobList: unknown class : " + obj.getClass().getName());
	}
	return result;
    }

    /**
     * The single point where every job command reaches the MasterProxy.
     */
    Object sendSyncCommand(JobSyncCommand cmd) throws Exception
    {
	return proxy.sendSyncCommand(cmd);
    }
}
