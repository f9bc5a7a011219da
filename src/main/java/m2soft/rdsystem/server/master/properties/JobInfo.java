package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * Job 실행을 위해 필요한 정보들을 포함하는 클래스
 * jobInfo란 Jndi, methodName, input값등을 포함하는 Job 실행을 위해 필요한 정보들이다..
 */
public abstract class JobInfo implements Serializable{
	
	static final long serialVersionUID = 1238322218696489229L;
	
	protected String name; // job name.
	/**
	 * Both fields start null. nextJob refers to another job by its name, not by an object
	 * reference.
	 */
	protected String nextJob; //다음 실행 job name.
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getNextJob() {
		return nextJob;
	}
	public void setNextJob(String nextJob) {
		this.nextJob = nextJob;
	}
		
	
}
