/*
 * Declares the document-area operations: an access tree, directory create, delete and rename,
 * access-group queries and assignment, file info, and two batch calls. Each call takes a
 * DocumentCommandInfo describing the request, or an array of them for the batch calls. The
 * mutating calls return a SyncResult, the reads return arrays or a Swing tree node, and any call
 * may throw Exception.
 */
package m2soft.rdsystem.server.master.manager;

import javax.swing.tree.DefaultMutableTreeNode;

import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.properties.DocumentCommandInfo;
import m2soft.rdsystem.server.master.properties.DocumentFileInfo;

public interface DocumentManager
{
  /**
   * Returns a Swing DefaultMutableTreeNode, so the result is the root of a tree whose entries are
   * reached through the node's child methods.
   */
  public DefaultMutableTreeNode getAccessTreeModel(DocumentCommandInfo documentcommandinfo)
    throws Exception;

  public SyncResult createDirectory(DocumentCommandInfo documentcommandinfo)
    throws Exception;

  public SyncResult deleteDirectory(DocumentCommandInfo documentcommandinfo)
    throws Exception;

  public SyncResult renameDirectory(DocumentCommandInfo documentcommandinfo)
    throws Exception;

  public String[] getAccessDirectories(DocumentCommandInfo documentcommandinfo)
    throws Exception;

  public SyncResult setAccessGroup(DocumentCommandInfo documentcommandinfo)
    throws Exception;

  public String[] getAccessGroups(DocumentCommandInfo documentcommandinfo)
    throws Exception;

  public DocumentFileInfo[] getDocumentFileInfo(DocumentCommandInfo documentcommandinfo)
    throws Exception;

  /**
   * Takes an array so that several commands travel in one call and come back as a single
   * SyncResult.
   */
  public SyncResult setEnabledGroups(DocumentCommandInfo adocumentcommandinfo[])
    throws Exception;

  public SyncResult setUndoCheckOut(DocumentCommandInfo adocumentcommandinfo[])
    throws Exception;

}
