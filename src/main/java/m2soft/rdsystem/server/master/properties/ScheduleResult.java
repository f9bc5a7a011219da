/*
 * Holds one schedule result as three strings, folder, name and date, set by the constructor and
 * exposed only through getters.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

public class ScheduleResult implements Serializable {
	static final long serialVersionUID = 8728354206478470615L;
	
	String folder;
	String name;
	String date;
	
	public ScheduleResult(String folder, String name, String date)
	{
		this.folder = folder;		
		this.name = name;		
		this.date = date;		
	}
	
	public String getFolder(){
		return this.folder;
	}	
	public String getName(){
		return this.name;
	}	
	public String getDate(){
		return this.date;
	}
}
