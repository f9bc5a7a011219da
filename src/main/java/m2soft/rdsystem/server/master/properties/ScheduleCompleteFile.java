/*
 * Models finished schedule output as nested nodes. Each node holds its name, parent folder,
 * download path, creation date text and a directory flag. It also keeps a list of child
 * ScheduleCompleteFile objects appended through addFile. toString returns the node name, so any
 * code that renders the object as text shows that name.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;
import java.util.Vector;

public class ScheduleCompleteFile implements Serializable {	
	static final long serialVersionUID = -5789279202617482485L;
	
	String parentDir;
	String downPath;
	String createdDateStr;
	String nodeName;
	boolean directory;
	Vector fileList;
	
	public ScheduleCompleteFile(String nodeName, String parentDir, String downPath, String createdDateStr, boolean isDirectory)
	{
		this.nodeName = nodeName;
		this.parentDir = parentDir;
		this.downPath = downPath;
		this.createdDateStr = createdDateStr;
		this.directory = isDirectory;
		this.fileList = new Vector();
	}
	
	public String getParentDirName(){
		return this.parentDir;
	}
	
	public String getDownLoadURL(){
		return this.downPath;
	}
	
	public String getCreateDateStr(){
		return this.createdDateStr;
	}
	
	public boolean isDirectory(){
		return directory;
	}
	
	public String toString(){
		return this.nodeName;
	}
	
	public void addFile(ScheduleCompleteFile cfile){
		if(fileList != null)
			fileList.add(cfile);
	}
	
	/**
	 * Returns the node's own child Vector, not a copy, so changes a caller makes to it change this
	 * node's children.
	 */
	public Vector getFiles(){
		return this.fileList;
	}
}
