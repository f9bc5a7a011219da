/*
 * Declares backup and rollback operations. Each reports progress through a BackupListener and
 * problems through an ErrorListener passed on the call, and a third method lists the backups.
 */
package m2soft.rdsystem.server.master.manager;

import java.util.Vector;

import m2soft.rdsystem.server.master.event.BackupListener;
import m2soft.rdsystem.server.master.event.ErrorListener;

public interface BackupManager
{
  public void BackupServer(BackupListener listener, ErrorListener ErrorListener);

  public void RollbackServer(BackupListener listener, ErrorListener ErrorListener, String FileName);

  public Vector getBackupList();
}
