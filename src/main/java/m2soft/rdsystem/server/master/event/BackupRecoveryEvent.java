package m2soft.rdsystem.server.master.event;

/**
 * This class is the event class of backup recovery.
 */

public class BackupRecoveryEvent extends RDEvent{

	static final long serialVersionUID = -8868800570693553136L;
	// Data size
	long totalLength = 0; 
	// Data size of progress
	long progressLength = 0; 
	// Name of job
	String jobName = null; 
	
	/**
	 * Creates this event.
	 * 
	 * @param src object where this event happened
	 * @param jobName name of job
	 * @param totalLength total size of backup data
	 * @param progressLength total size of backup data in progress
	 */
	public BackupRecoveryEvent(Object src, String jobName, long totalLength, long progressLength){		
		// Fields are set only here and there are no setters, so each progress step needs a new
		// event.
		super(src);

		this.jobName = jobName;
		this.totalLength = totalLength;
		this.progressLength = progressLength;
	}
	
	/**
	 * Gets the total size of the backup file to be recovered.
	 * 
	 * @return total size of backup file to be recovered
	 */
	public long getTotalLength(){ // returns the size of entire data
		return this.totalLength;
	}

	/**
	 * Gets the job name.
	 * 
	 * @return the job name
	 */
	public String getJobName(){
		return this.jobName;
	}
	
	/**
	 * Gets the total size of the backup file in progress.
	 * 
	 * @return total size of backup file in progress
	 */
	public long getProgressLength(){ // returns the size of current progress data
		return this.progressLength;
	}
	
	/**
	 * Gets the percentage of the recovery job.
	 * 
	 * @return the percentage of the recovery job
	 */
	public int getPercent(){ // returns the %
		// Zero progress or a zero total yields 0, which also keeps the division below from
		// dividing by zero.
		if(this.progressLength == 0){
			return 0;
		}
		if(this.totalLength == 0){
			return 0;
		}
		
		int rt;
		// Integer division truncates: 999 of 1000 gives 99, so 100 appears only when progress
		// reaches the total.
		rt = (int)((this.progressLength * 100) / this.totalLength);
		return rt;
	}
	
	/**
	 * Gets the information of the backup recovery event in string.
	 * 
	 * @return the information of the backup recovery event in string
	 */
	public String toString(){
		// This uses the runtime class name, so a subclass reports its own name.
		return getClass().getName() + ": total=" + this.totalLength + ", now=" + this.progressLength + ", %=" + this.getPercent();
	}
}
