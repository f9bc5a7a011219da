/*
 * Declares listing the current sessions and destroying one by passing back a SessionItemInfo, the
 * same type the listing returns.
 */
package m2soft.rdsystem.server.master.manager;

import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.properties.SessionItemInfo;

public interface SessionManager
{
  public SessionItemInfo[] getCurrentSessionItems()throws Exception;

  public SyncResult destroySessionInfo(SessionItemInfo sessionItemInfo)throws Exception;
}
