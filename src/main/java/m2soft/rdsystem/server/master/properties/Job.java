package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

import m2soft.rdsystem.server.master.event.SyncResult;

/**
 * The no-argument invoke runs the work set by setJobInfo. invoke(Object) takes its input directly
 * instead.
 */
public interface Job extends Serializable{
	static final long serialVersionUID = -8376337088826302976L;
	/**
	 * <code>getJobInfo()</code> 메소드는 jobInfo 객체를  반환한다. 
	 */
	public JobInfo getJobInfo() throws Exception;
	
	/**
	 * <code>setJobInfo()</code> 메소드는 jobInfo 객체를  전달받아 job 객체에 설정한다. 
	 */
	public void setJobInfo(JobInfo ji)throws Exception;
	
	/**
	 * <code>invoke()</code> 메소드는 setJobInfo() 메소드에서 설정된 작업을 수행한다. 
	 */
	public SyncResult invoke() throws Exception;	
	
	
	/**
	 * 전달받은 객체를 인자로 작업을 수행한다.
	 */	
	public SyncResult invoke(Object ji) throws Exception;	
}
