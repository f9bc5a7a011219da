/*
 * Describes one listed schedule file: its directory, name, modification time and size, all
 * preformatted strings fixed at construction, plus an editable description and a public selection
 * flag.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

public class ScheduleFileInfo implements Serializable{	
	static final long serialVersionUID = 5324326416772539558L;
	
	String absDirPath = null;
	String name = null;
	String lastmodified = null;
	String ksize = "";
	
	String desc = "";
	/**
	 * A public boxed flag that starts FALSE and is read and written directly, since it has no
	 * accessor.
	 */
	public Boolean selected = Boolean.FALSE;
	
	public ScheduleFileInfo(String absDirPath, String name, String lastmodified, String ksize){
		this.absDirPath = absDirPath;
		this.name = name;
		this.lastmodified = lastmodified;
		this.ksize = ksize;
	}
	
	public String getDir(){
		return this.absDirPath;
	}
	
	public String getName(){
		return this.name;
	}
	
	public String getLastModified(){
		return this.lastmodified;
	}
	
	public String getKBSizeString(){
		return this.ksize;
	}
	
	public String getDesc(){
		return this.desc;
	}
	
	public void setDesc(String desc){
		this.desc = desc;
	}
}
