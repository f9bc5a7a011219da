/*
 * Declares schedule administration, with schedules addressed by a String id. It lists summaries,
 * reads statuses and full info, and adds, modifies and deletes schedules. It also pauses and
 * restarts the server, reports its status, starts and stops batch mail, stops a schedule or one of
 * its tasks, and browses and deletes completed files through a Swing tree. Server, mail and stop
 * controls return a String, and every method may throw Exception.
 */
package m2soft.rdsystem.server.master.manager;

import javax.swing.tree.DefaultMutableTreeNode;

import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.properties.MrdInfo;
import m2soft.rdsystem.server.master.properties.ScheduleInfo;
import m2soft.rdsystem.server.master.properties.ScheduleResult;
import m2soft.rdsystem.server.master.properties.ScheduleSimpleInfo;
import m2soft.rdsystem.server.master.properties.ScheduleStatus;

public interface ScheduleManager
{
  public ScheduleSimpleInfo[] getScheduleSimpleInfos()throws Exception;

  public ScheduleStatus[] getScheduleStatuses(String scid)throws Exception;

  public ScheduleInfo getScheduleInfo(String scid)throws Exception;

  public void modifyScheduleInfo(ScheduleInfo scheduleinfo)throws Exception;

  /**
   * Returns a String, while modify and delete return void.
   */
  public String addScheduleInfo(ScheduleInfo scheduleinfo)throws Exception;

  public void deleteScheduleInfo(String scid)throws Exception;

  public String getPrinterDriverList()throws Exception;

  public MrdInfo[] getMrdList()throws Exception;

  public ScheduleResult[] getScheduleResults()throws Exception;

  public String exeServerPause()throws Exception;

  public String exeServerRestart()throws Exception;

  public String getServerStatus()throws Exception;

  public String batchSendMailStart(String from, String to)throws Exception;

  public String batchSendMailStop()throws Exception;

  public String scheduleTaskStop(String sSchedule, String iTaskId) throws Exception;

  public String scheduleStop(String sSchedule)throws Exception;

  public DefaultMutableTreeNode getCompleteFileNodes(String directoryName)throws Exception;

  /**
   * Unlike the other control methods here, it returns a SyncResult, and it takes an array of names
   * so several files go in one call.
   */
  public  SyncResult deleteFile(String fileNames[])throws Exception;

}
