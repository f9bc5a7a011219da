/*
 * Summarizes one schedule: id, name, path, output file, type and mail-sending mode, all strings
 * fixed by the constructor and read through getters, with no checks.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

public class ScheduleSimpleInfo implements Serializable {

	static final long serialVersionUID = -9097844040321565550L;

	String scheduleId;
	String name;
	String path;
	String outputFile;
	String type;
	String mailSendingMode;

	/**
	 * The argument order matches the getters; since all six are strings, a swapped pair compiles
	 * and is stored as given.
	 */
	public ScheduleSimpleInfo(String scheduleId, String name, String path, String outputFile, String type, String mailSendingMode) {
		this.scheduleId = scheduleId;
		this.name = name;
		this.path = path;
		this.outputFile = outputFile;
		this.type = type;		
		this.mailSendingMode = mailSendingMode;

	}
	
	public String getScheduleId(){
		return this.scheduleId;
	}

	public String getName() {
		return this.name;
	}

	public String getPath() {
		return this.path;
	}

	public String getOutputFile() {
		return this.outputFile;
	}

	public String getType() {
		return this.type;
	}

	public String getMailSendingMode() {
		return this.mailSendingMode;
	}	
}
