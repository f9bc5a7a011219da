package m2soft.rdsystem.server.master.proxy;

import javax.swing.tree.DefaultMutableTreeNode;

import m2soft.rdsystem.server.master.event.DocumentSyncCommand;
import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.manager.DocumentManager;
import m2soft.rdsystem.server.master.properties.DocumentCommandInfo;
import m2soft.rdsystem.server.master.properties.DocumentFileInfo;

/**
 * Client-side DocumentManager. Each call becomes a DocumentSyncCommand named by an action string,
 * is sent through the MasterProxy, and has its reply type checked.
 */
public class DocumentManagerProxy implements DocumentManager
{
	MasterProxy proxy = null;
	public static boolean debug = false;

	/**
	 * Stored as given. Every method later calls through it, so it must be set before any request
	 * is made.
	 */
	public DocumentManagerProxy(MasterProxy proxy)
	{
		this.proxy = proxy;
	}	
	
	/**
	 * Returns a document access directory model.
	 * @param param DocumentCommandInfo
	 * @return DefaultMutableTreeNode
	 * @throws Exception
	 */
	public DefaultMutableTreeNode getAccessTreeModel(DocumentCommandInfo param) throws Exception
	{
		// Only this method's trace depends on debug; the other methods print unexpected replies
		// unconditionally.
		if(debug) System.out.println("DocumentManagerProxy -- getAccessTreeModel()");
		DefaultMutableTreeNode result = null;
		// Command names are sent verbatim, so each must stay exactly as written, spelling
		// included.
		DocumentSyncCommand cmd = new DocumentSyncCommand("get_directorys", param);
		Object obj = this.sendSyncCommand(cmd);
		// A reply of any other type is logged and gives a null result, so callers must handle
		// null.
		if(obj instanceof DefaultMutableTreeNode)
		{
			result = (DefaultMutableTreeNode)obj;
		}
		else
		{
			if(debug) System.out.println("DocumentManagerProxy: getAccessTreeModel(): unknown class : " + obj.getClass().getName());
		}		
		return result;
	}

	/**
	 * Create a directory in the document access directory tree.
	 * @param param DocumentCommandInfo
	 * @return SyncResult
	 * @throws Exception
	 */
	public SyncResult createDirectory(DocumentCommandInfo param) throws Exception
	{
		SyncResult result = null;
		// The SyncResult is returned as received; this proxy only checks its type, not its
		// content.
		DocumentSyncCommand cmd = new DocumentSyncCommand("create_directory", param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof SyncResult)
		{
			result = (SyncResult)obj;
		}
		else
		{
			System.out.println("DocumentManagerProxy: createDirectory: unknown class : " + obj.getClass().getName());
		}		
		return result;
	}

	/**
	 * Delete a directory in the document access directory tree.
	 * @param param DocumentCommandInfo
	 * @return SyncResult
	 * @throws Exception
	 */
	public SyncResult deleteDirectory(DocumentCommandInfo param) throws Exception
	{
		SyncResult result = null;
		DocumentSyncCommand cmd = new DocumentSyncCommand("delete_directory", param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof SyncResult)
		{
			result = (SyncResult)obj;
		}
		else
		{
			System.out.println("DocumentManagerProxy: deleteDirectory: unknown class : " + obj.getClass().getName());
		}		
		return result;
	}
	
	/**
	 * Rename a directory in the document access directory tree.
	 * @param param DocumentCommandInfo
	 * @return SyncResult
	 * @throws Exception
	 */
	public SyncResult renameDirectory(DocumentCommandInfo param) throws Exception
	{
		SyncResult result = null;
		DocumentSyncCommand cmd = new DocumentSyncCommand("rename_directory", param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof SyncResult)
		{
			result = (SyncResult)obj;
		}
		else
		{
			System.out.println("DocumentManagerProxy: renameDirectory: unknown class : " + obj.getClass().getName());
		}		
		return result;
	}
	
	/**
	 * Return directory access authority for a user.
	 * @param param DocumentCommandInfo
	 * @return String[]
	 * @throws Exception
	 */
	public String[] getAccessDirectories(DocumentCommandInfo param) throws Exception
	{
		String[] result = null;
		DocumentSyncCommand cmd = new DocumentSyncCommand("get_access_directory", param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof String[])
		{
			result = (String[])obj;
		}
		else
		{
			System.out.println("DocumentManagerProxy: getAccessDirectories: unknown class : " + obj.getClass().getName());
		}
			
		return result;
	}
	
	/**
	 * Set directory access authority for groups.
	 * @param param DocumentCommandInfo
	 * @return SyncResult
	 * @throws Exception
	 */
	public SyncResult setAccessGroup(DocumentCommandInfo param) throws Exception
	{
		SyncResult result = null;
		DocumentSyncCommand cmd = new DocumentSyncCommand("set_group", param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof SyncResult)
		{
			result = (SyncResult)obj;
		}
		else
		{
			System.out.println("DocumentManagerProxy: setAccessGroup: unknown class : " + obj.getClass().getName());
		}		
		return result;
	}
	
	/**
	 * Return directory access authority for groups.
	 * @param param DocumentCommandInfo
	 * @return String[]
	 * @throws Exception
	 */
	public String[] getAccessGroups(DocumentCommandInfo param) throws Exception
	{
		String[] result = null;
		DocumentSyncCommand cmd = new DocumentSyncCommand("get_access_groups", param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof String[])
		{
			result = (String[])obj;
		}
		else
		{
			System.out.println("DocumentManagerProxy: getAccessGroups: unknown class : " + obj.getClass().getName());
		}
			
		return result;
	}
	
	/**
	 * Return document fileinfo descriptor.
	 * @param param DocumentCommandInfo
	 * @return DocumentFileInfo[]
	 * @throws Exception
	 */
	public DocumentFileInfo[] getDocumentFileInfo(DocumentCommandInfo param) throws Exception
	{
		DocumentFileInfo[] result = null;
		DocumentSyncCommand cmd = new DocumentSyncCommand("get_document_fileinfo", param);
		Object obj = this.sendSyncCommand(cmd);
		// Array replies match by exact array type. A reply sent as another array class, such as
		// Object[], fails this check and gives null.
		if(obj instanceof DocumentFileInfo[])
		{
			result = (DocumentFileInfo[])obj;
		}
		else
		{
			System.out.println("DocumentManagerProxy: getDocumentFileInfo: unknown class : " + obj.getClass().getName());
		}
			
		return result;
	}
	
	/** 
	 * Set directory open authority for user.
	 * @param param DocumentCommandInfo[]
	 * @return SyncResult
	 * @throws Exception
	 */
	public SyncResult setEnabledGroups(DocumentCommandInfo[] param) throws Exception
	{
		SyncResult result = null;
		// setEnabledGroups and setUndoCheckOut send a whole array of DocumentCommandInfo as one
		// command payload.
		DocumentSyncCommand cmd = new DocumentSyncCommand("set_enabledgroup", param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof SyncResult)
		{
			result = (SyncResult)obj;
		}
		else
		{
			System.out.println("DocumentManagerProxy: setEnabledGroups: unknown class : " + obj.getClass().getName());
		}
			
		return result;
	}
	/**
	 * Send a synchronized command.
	 * @param cmd  DocumentSyncCommand
	 * @return Object
	 * @throws Exception
	 */
	Object sendSyncCommand(DocumentSyncCommand cmd) throws Exception
	{
		// Every document command uses the shared MasterProxy synchronous channel, and any
		// exception it throws reaches the caller unchanged.
		return proxy.sendSyncCommand(cmd);
	}
	
	/**
	 * Set undo-checkout.
	 * @param param DocumentCommandInfo[]
	 * @return SyncResult
	 * @throws Exception
	 */
	public SyncResult setUndoCheckOut(DocumentCommandInfo[] param) throws Exception
	{
		SyncResult result = null;
		DocumentSyncCommand cmd = new DocumentSyncCommand("set_undocheckout", param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof SyncResult)
		{
			result = (SyncResult)obj;
		}
		else
		{
			System.out.println("DocumentManagerProxy: setUndoCheckOut: unknown class : " + obj.getClass().getName());
		}
		return result;
	}
}
