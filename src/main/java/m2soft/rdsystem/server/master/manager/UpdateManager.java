/*
 * Declares reading the local and remote versions, a licence check, building the change and update
 * lists, and running the update. The update reports through an UpdateListener and an ErrorListener
 * rather than a return value.
 */
package m2soft.rdsystem.server.master.manager;

import java.util.ArrayList;

import m2soft.rdsystem.server.master.event.ErrorListener;
import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.event.UpdateListener;
import m2soft.rdsystem.server.master.properties.Version;

public interface UpdateManager
{
  public Version getLocalVersion();

  public Version getRemoteVersion();

  public boolean checkLicense();

  public SyncResult makeUpdateFileList();

  /**
   * Both lists are raw ArrayLists, so element types are not checked at compile time.
   */
  public ArrayList getChangeList();

  public ArrayList getUpdateList();

  public void updateServer(UpdateListener updatelistener, ErrorListener ErrorListener);

}
