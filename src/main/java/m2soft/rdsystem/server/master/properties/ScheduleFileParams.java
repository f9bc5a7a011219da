/*
 * Collects the inputs for a file operation on schedule output. Callers fill it through setters
 * with the session user, a file name, old and new paths, a description, raw bytes, and a directory
 * path with its user string. They can also append paths to fileList. Getters return the stored
 * values unchanged, including the list and the byte array.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;
import java.util.ArrayList;

public class ScheduleFileParams implements Serializable {	
	static final long serialVersionUID = 4379276943866009129L;
	
	String loginUser = null;
	String fileName = null;	
	/**
	 * filePath, filePathNew and description start empty rather than null, while loginUser,
	 * fileName and the dir fields start null.
	 */
	String filePath = "";
	String filePathNew = "";
	String description = "";
	
	String dirPath = null;
	String dirUsers = null;
	
	ArrayList fileList = null;
	
	
	/**
	 * Stored and returned as the same array reference; it stays null until setFileData is called.
	 */
	byte [] fileDatas;
	
	/**
	 * The list is created here so that insertFileList and getFileListSize work on a fresh
	 * instance, where the size starts at 0.
	 */
	public ScheduleFileParams(){
		fileList = new ArrayList();
	}
	
	public void setSessionUser(String loginUser){
		this.loginUser = loginUser;
	}
	
	public void setFileName(String fname){
		this.fileName = fname;
	}
	
	public void setFilePath(String fpath){
		this.filePath = fpath;
	}
	
	public void setFilePathNew(String fpath){
		this.filePathNew = fpath;
	}
	
	public void setFileData(byte[] datas){
		this.fileDatas = datas;
	}	
	
	public void setDescription(String uploadFileDesc){
		this.description = uploadFileDesc;
	}
	
	public void setDirUsers(String dirUsers){
		this.dirUsers = dirUsers;
	}
	
	public void setDirPath(String dirPath){
		this.dirPath = dirPath;
	}
	
	public void insertFileList(String filePath){		
		fileList.add(filePath);		
	}
	
	public String getFileDescription(){
		return this.description;
	}
	
	public String getSessionUser(){
		return this.loginUser;
	}
	
	public String getFileName(){
		return this.fileName;
	}
	
	public String getFilePath(){
		return this.filePath;
	}
	
	public String getFilePathNew(){
		return this.filePathNew;
	}
	
	public byte[] getFileData(){
		return this.fileDatas;
	}
	
	public String getDirUsers(){
		return this.dirUsers;
	}
	
	public String getDirPath(){
		return this.dirPath;
	}
	
	public ArrayList getFileList(){
		return fileList;
	}
	
	public int getFileListSize(){		
		return fileList.size();		
	}	
}
