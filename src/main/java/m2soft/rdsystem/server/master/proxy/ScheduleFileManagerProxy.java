/*
 * Implements ScheduleFileManager on the client by turning each call into a ScheduleFileSyncCommand
 * made of an operation string and one argument, sending it through MasterProxy.sendSyncCommand and
 * checking the class of the reply. Every method starts from a default result (null,
 * SyncResult(false) or an empty Vector) and replaces it only when the reply has the expected
 * class. Otherwise it keeps the default and, when debug is on, prints the reply's class name.
 * Exceptions from the proxy call propagate unchanged to the caller.
 */
package m2soft.rdsystem.server.master.proxy;

import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

import m2soft.rdsystem.server.master.event.ScheduleFileSyncCommand;
import m2soft.rdsystem.server.master.event.SyncCommand;
import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.manager.ScheduleFileManager;
import m2soft.rdsystem.server.master.properties.ScheduleFileInfo;
import m2soft.rdsystem.server.master.properties.ScheduleFileParams;

public class ScheduleFileManagerProxy implements ScheduleFileManager{
	/**
	 * Every command goes through this proxy; the class keeps no other state.
	 */
	MasterProxy proxy = null;
	/**
	 * Static switch shared by all instances that only gates the trace of unexpected reply classes.
	 */
	public static boolean debug = false;
	
	public ScheduleFileManagerProxy(MasterProxy proxy){
		this.proxy = proxy;
	}

	/**
	 * Returns null unless the reply is a ScheduleFileInfo array.
	 */
	public ScheduleFileInfo[] getScheduleFiles(String loginUser)throws Exception{
		ScheduleFileInfo[] result = null;
		SyncCommand cmd = new ScheduleFileSyncCommand("get_schedule_files",loginUser);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof ScheduleFileInfo[]){
			result = (ScheduleFileInfo[])obj;
		}
		else{
			if(debug){
				System.out.println("ScheduleFileManagerProxy: getScheduleFiles(): unknown class : "+obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * Sends the directory path as the argument; a reply of any other class gives null.
	 */
	public ScheduleFileInfo[] getScheduleFile(String dirpath)throws Exception{
		ScheduleFileInfo[] result = null;
		SyncCommand cmd = new ScheduleFileSyncCommand("get_schedule_file",dirpath);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof ScheduleFileInfo[]){
			result = (ScheduleFileInfo[])obj;
		}
		else{
			if(debug){
				System.out.println("ScheduleFileManagerProxy: getScheduleFile(): unknown class : "+obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * Starting from SyncResult(false) means a reply of the wrong class reads as a failed upload
	 * rather than null.
	 */
	public SyncResult uploadFile(ScheduleFileParams param)throws Exception{
		SyncResult result = new SyncResult(false);
		SyncCommand cmd = new ScheduleFileSyncCommand("exe_mrdfileupload",param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof SyncResult){
			result = (SyncResult)obj;
		}
		else{
			if(debug){
				System.out.println("ScheduleFileManagerProxy: uploadFile(): unknown class : "+obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * Only a byte[] reply counts as file content; anything else returns null.
	 */
	public byte[] downloadFile(ScheduleFileParams param)throws Exception{
		byte[] result = null;
		SyncCommand cmd = new ScheduleFileSyncCommand("exe_mrdfiledownload",param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof byte[]){
			result = (byte[])obj;
		}
		else{
			if(debug){
				System.out.println("ScheduleFileManagerProxy: downloadFile(): unknown class : "+obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * Same pattern as uploadFile: a reply that is not a SyncResult reads as false.
	 */
	public SyncResult deleteFile(ScheduleFileParams param)throws Exception{
		SyncResult result = new SyncResult(false);
		SyncCommand cmd = new ScheduleFileSyncCommand("exe_mrdfiledelete",param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof SyncResult){
			result = (SyncResult)obj;
		}
		else{
			if(debug){
				System.out.println("ScheduleFileManagerProxy: deleteFile(): unknown class : "+obj.getClass().getName());
			}
		}
		return result;
	}
	
	/**
	 * Uses its own operation string, distinct from the single deleteFile.
	 */
	public SyncResult deleteFiles(ScheduleFileParams param)throws Exception{
		SyncResult result = new SyncResult(false);
		SyncCommand cmd = new ScheduleFileSyncCommand("delete_files",param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof SyncResult){
			result = (SyncResult)obj;
		}
		else{
			if(debug){
				System.out.println("ScheduleFileManagerProxy: deleteFiles(): unknown class : "+obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * The tree is accepted only as a DefaultMutableTreeNode; any other reply gives null.
	 */
	public DefaultMutableTreeNode getMrdFileNodes(String param)throws Exception{
		DefaultMutableTreeNode result = null;
		SyncCommand cmd = new ScheduleFileSyncCommand("get_mrdfilenode",param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof DefaultMutableTreeNode){
			result = (DefaultMutableTreeNode)obj;
		}
		else{
			if(debug){
				System.out.println("ScheduleFileManagerProxy: getMrdFileNodes(): unknown class : "+obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * A reply that is not a SyncResult gives the false default.
	 */
	public SyncResult makeDirectory(ScheduleFileParams param)throws Exception{
		SyncResult result = new SyncResult(false);
		SyncCommand cmd = new ScheduleFileSyncCommand("make_directory",param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof SyncResult){
			result = (SyncResult)obj;
		}
		else{
			if(debug){
				System.out.println("ScheduleFileManagerProxy: makeDirectory(): unknown class : "+obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * Same SyncResult(false) fallback as the other directory operations.
	 */
	public SyncResult deleteDirectory(ScheduleFileParams param)throws Exception{
		SyncResult result = new SyncResult(false);
		SyncCommand cmd = new ScheduleFileSyncCommand("delete_directory",param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof SyncResult){
			result = (SyncResult)obj;
		}
		else{
			if(debug){
				System.out.println("ScheduleFileManagerProxy: deleteDirectory(): unknown class : "+obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * The rename details travel inside param; only the reply type is checked here.
	 */
	public SyncResult renameDirectory(ScheduleFileParams param)throws Exception{
		SyncResult result = new SyncResult(false);
		SyncCommand cmd = new ScheduleFileSyncCommand("rename_directory",param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof SyncResult){
			result = (SyncResult)obj;
		}
		else{
			if(debug){
				System.out.println("ScheduleFileManagerProxy: renameDirectory(): unknown class : "+obj.getClass().getName());
			}
		}
		return result;
	}

	/**
	 * Starts from an empty Vector, so callers get an empty list, not null, when the reply has the
	 * wrong class.
	 */
	public Vector getDirectoryUser(String dirPath)throws Exception{
		Vector result = new Vector();
		SyncCommand cmd = new ScheduleFileSyncCommand("get_directory_user",dirPath);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof Vector){
			result = (Vector)obj;
		}
		else{
			if(debug){
				System.out.println("ScheduleFileManagerProxy: getDirectoryUser(): unknown class : "+obj.getClass().getName());
			}
		}
		return result;
	}
	/**
	 * Same empty-Vector fallback as getDirectoryUser, with its own operation string.
	 */
	public Vector getNoDirectoryUser(String dirPath)throws Exception{
		Vector result = new Vector();
		SyncCommand cmd = new ScheduleFileSyncCommand("get_nodirectory_user",dirPath);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof Vector){
			result = (Vector)obj;
		}
		else{
			if(debug){
				System.out.println("ScheduleFileManagerProxy: getNoDirectoryUser(): unknown class : "+obj.getClass().getName());
			}
		}
		return result;
	}
	
	/**
	 * A reply that is not a SyncResult reads as a failed insert.
	 */
	public SyncResult insertUsers(ScheduleFileParams param)throws Exception{
		SyncResult result = new SyncResult(false);
		SyncCommand cmd = new ScheduleFileSyncCommand("insert_users",param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof SyncResult){
			result = (SyncResult)obj;
		}
		else{
			if(debug){
				System.out.println("ScheduleFileManagerProxy: insertUsers(): unknown class : "+obj.getClass().getName());
			}
		}
		return result;
	}
	/**
	 * Mirrors insertUsers with the delete operation string and the same false fallback.
	 */
	public SyncResult deleteUsers(ScheduleFileParams param)throws Exception{
		SyncResult result = new SyncResult(false);
		SyncCommand cmd = new ScheduleFileSyncCommand("delete_users",param);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof SyncResult){
			result = (SyncResult)obj;
		}
		else{
			if(debug){
				System.out.println("ScheduleFileManagerProxy: deleteUsers(): unknown class : "+obj.getClass().getName());
			}
		}
		return result;
	}
	
	/**
	 * Single point where every method reaches the proxy, so the transport for the whole class can
	 * be changed here.
	 */
	Object sendSyncCommand(SyncCommand cmd)throws Exception{
		return proxy.sendSyncCommand(cmd);
	}
}
