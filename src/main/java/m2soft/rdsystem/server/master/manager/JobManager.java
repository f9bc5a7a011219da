/*
 * Declares creating, updating, deleting, running and looking up jobs. Jobs are addressed by a
 * String name, while add and update take a full JobInfo.
 */
package m2soft.rdsystem.server.master.manager;

import java.util.ArrayList;

import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.properties.JobInfo;

public interface JobManager
{
  public SyncResult addJob(JobInfo jobinfo) throws Exception;

  public SyncResult deleteJob(String name)throws Exception;

  public SyncResult updateJob(JobInfo jobinfo)throws Exception;

  public SyncResult invokeJob(String name)throws Exception;

  public JobInfo getJob(String name)throws Exception;

  /**
   * Returns a raw ArrayList, so callers must cast each element themselves.
   */
  public ArrayList getJobList()throws Exception;
}
