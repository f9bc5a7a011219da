/*
 * Declares a start and stop pair of monitoring calls, each given a ScheduleStatusListener instead
 * of returning data.
 */
package m2soft.rdsystem.server.master.manager;

import m2soft.rdsystem.server.master.event.ScheduleStatusListener;

public interface ScheduleStatusManager
{
  public void startMonitoring(ScheduleStatusListener schedulestatuslistener);

  public void stopMonitoring(ScheduleStatusListener schedulestatuslistener);
}
