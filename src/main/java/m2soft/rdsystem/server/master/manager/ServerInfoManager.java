/*
 * Declares two read-only queries, one for schedule-usage information and one for general server
 * information, and each may throw Exception.
 */
package m2soft.rdsystem.server.master.manager;

import m2soft.rdsystem.server.master.properties.ServerInformation;
import m2soft.rdsystem.server.master.properties.UsescheduleInformation;

public interface ServerInfoManager
{
  public UsescheduleInformation getUsescheduleInformation()throws Exception;

  public ServerInformation getServerInformation()throws Exception;

}
