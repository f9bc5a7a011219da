/*
 * Holds one scheduled task's state under a parent schedule: the schedule name, task id, date
 * string and an integer status code, all set only by the constructor because the class has no
 * setters.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

public class ScheduleStatus implements Serializable
{
	static final long serialVersionUID = -8111238481210374296L;

	String scheduleDate = null;
	int status = 0;
	String parentScName;
	String taskId;
	
	public ScheduleStatus(String parentScName, String taskId, String scheduleDate, int s)
	{
		this.parentScName = parentScName;
		this.taskId = taskId;
		this.scheduleDate = scheduleDate;
		this.status = s;
	}
	public String getScheduleDate()
	{
		return scheduleDate;
	}
	public int getStatus()
	{
		return status;
	}
	
	/**
	 * Any status other than 2, including the default 0, reports not complete.
	 */
	public boolean isComplete()
	{
		// status 2 means the schedule has completed
		if(status == 2)
			return true;
		
		return false;
	}
	
	public String getScheduleName()
	{
		return parentScName;
	}
	public String getTaskId()
	{
		return taskId;
	}
}
