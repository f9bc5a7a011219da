/*
 * Declares the one callback a backup listener implements. backedUp receives the event and may
 * throw any exception back to its caller.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Listens for backup events.</b> <br>
 ******************************************************************************/
public interface BackupListener
{
  void backedUp(BackupEvent backupEvent) throws Exception;
}
