/*
 * Declares adding, updating, deleting by user id, clearing and listing user table records. Changes
 * return a CommandResult, and no method declares a checked exception.
 */
package m2soft.rdsystem.server.master.manager;

import m2soft.rdsystem.server.master.properties.CommandResult;
import m2soft.rdsystem.server.master.properties.UserTableRecord;

public interface UserManager
{
  public CommandResult addUserTableRecord(UserTableRecord usertablerecord) ;

  public CommandResult updateUserTableRecord(UserTableRecord usertablerecord) ;

  public CommandResult clearUserTableRecords() ;

  public CommandResult deleteUserTableRecord(String userId) ;

  public UserTableRecord[] getUserTableRecords() ;

}
