/*
 * Declares login and logout notifications carried as Properties, plus a start and stop pair for a
 * UserStatusListener.
 */
package m2soft.rdsystem.server.master.manager;

import java.util.Properties;

import m2soft.rdsystem.server.master.event.UserStatusListener;

public interface UserStatusManager
{
  public void loggedIn(Properties prop);
  
  public void loggedOut(Properties prop);

  public void startMonitoring(UserStatusListener userstatuslistener);

  public void stopMonitoring(UserStatusListener userstatuslistener);
}
