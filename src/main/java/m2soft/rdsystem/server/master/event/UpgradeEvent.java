package m2soft.rdsystem.server.master.event;

/**
 * This class is the event class of server upgrade.
 */

public class UpgradeEvent extends RDEvent{
	
	static final long serialVersionUID = -1349910958071447410L;
	
	// Data size of file to be upgraded
	long totalLength = 0; 
	// Data size of file that is being upgraded
	long progressLength = 0; 
	// Name of job
	String jobName = null; 
	
	/**
	 * Creates this event.
	 * 
	 * @param src object where this event happened
	 * @param jobName job name
	 * @param totalLength size of file to be upgraded
	 * @param progressLength size of file that is being upgraded
	 */
	public UpgradeEvent(Object src, String jobName, long totalLength, long progressLength){		
		// Fields are set only here and there are no setters, so each progress step needs a new
		// event.
		super(src);

		this.jobName = jobName;
		this.totalLength = totalLength;
		this.progressLength = progressLength;
	}
	
	/**
	 * Gets the size of file to be upgraded.
	 * 
	 * @return size of file to be upgraded
	 */
	public long getTotalLength(){ // returns the size of entire data
		return this.totalLength;
	}

	/**
	 * Gets the job name.
	 * 
	 * @return job name
	 */
	public String getJobName(){
		return this.jobName;
	}
	
	/**
	 * Gets the size of file that is being upgraded.
	 * 
	 * @return size of file that is being upgraded.
	 */
	public long getProgressLength(){ // returns the size of current progress data
		return this.progressLength;
	}
	
	/**
	 * Gets the percentage of the upgrade.
	 * 
	 * @return the percentage of the upgrade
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
		// Integer division truncates: 250 of 1000 gives 25, and 999 of 1000 gives 99, not 100.
		rt = (int)((this.progressLength * 100) / this.totalLength);
		return rt;
	}
	
	/**
	 * Gets a upgrade event information in string.
	 * 
	 * @return upgrade event information in string
	 */
	public String toString(){
		// This prefix is a fixed literal rather than the class name, so a subclass prints the same
		// text.
		return "UpgradeEvnet: total=" + this.totalLength + ", now=" + this.progressLength + ", %=" + this.getPercent();
	}
}
