/*
 * Declares schedule file handling: listing files for a login user or a directory, upload,
 * download, deleting one or several files, and a Swing tree of MRD files. It also covers making,
 * deleting and renaming directories and managing which users belong to a directory. Uploads,
 * deletes, directory changes and user changes take a ScheduleFileParams and return a SyncResult,
 * and every method may throw Exception.
 */
package m2soft.rdsystem.server.master.manager;

import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.properties.ScheduleFileInfo;
import m2soft.rdsystem.server.master.properties.ScheduleFileParams;

public interface ScheduleFileManager
{
  public ScheduleFileInfo[] getScheduleFiles(String loginUser)
    throws Exception;

  public ScheduleFileInfo[] getScheduleFile(String dirpath)
    throws Exception;

  public SyncResult uploadFile(ScheduleFileParams schedulefileparams)
    throws Exception;

  /**
   * Returns the whole file as one byte array, so its size is bounded by memory and by the maximum
   * Java array length.
   */
  public byte[] downloadFile(ScheduleFileParams schedulefileparams)
    throws Exception;

  public SyncResult deleteFile(ScheduleFileParams schedulefileparams)
    throws Exception;

  public SyncResult deleteFiles(ScheduleFileParams schedulefileparams)
    throws Exception;

  public DefaultMutableTreeNode getMrdFileNodes(String dir)
    throws Exception;

  public SyncResult makeDirectory(ScheduleFileParams schedulefileparams)
    throws Exception;

  public SyncResult deleteDirectory(ScheduleFileParams schedulefileparams)
    throws Exception;
  
  public SyncResult renameDirectory(ScheduleFileParams schedulefileparams)
    throws Exception;
  
  /**
   * Both user lookups here take a name and return raw Vectors, so callers cast each element.
   */
  public Vector getDirectoryUser(String sName) 
  throws Exception;
  
  public Vector getNoDirectoryUser(String sName)
    throws Exception;

  public SyncResult insertUsers(ScheduleFileParams schedulefileparams)
    throws Exception;

  public SyncResult deleteUsers(ScheduleFileParams schedulefileparams)
    throws Exception;

}
