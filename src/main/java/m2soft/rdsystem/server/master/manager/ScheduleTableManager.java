/*
 * Declares deleting or clearing the schedule table for an int user and listing the table entries.
 * Results come back as CommandResult, and no method declares a checked exception.
 */
package m2soft.rdsystem.server.master.manager;

import m2soft.rdsystem.server.master.properties.CommandResult;
import m2soft.rdsystem.server.master.properties.ScheduleTableInfo;

public interface ScheduleTableManager
{
  public CommandResult deleteScheduleTable(int iuser) ;

  public CommandResult clearScheduleTable(int iuser) ;

  public ScheduleTableInfo[] getScheduleTableInfos() ;

}
