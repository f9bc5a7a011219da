/*
 * Declares a start and stop pair of monitoring calls, each given a ConnectionPoolListener instead
 * of returning data.
 */
package m2soft.rdsystem.server.master.manager;

import m2soft.rdsystem.server.master.event.ConnectionPoolListener;

public interface ConnectionPoolManager
{
  public void startMonitoring(ConnectionPoolListener connectionpoollistener);

  public void stopMonitoring(ConnectionPoolListener connectionpoollistener);
}
