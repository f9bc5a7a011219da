package m2soft.rdsystem.server.master.event;

import m2soft.rdsystem.server.master.properties.UpgradeRecoveryInfo;

/**
 * This class is the event of upgrade recovery.
 */

public class UpgradeRecoveryEvent extends RDEvent{
	static final long serialVersionUID = -6427182983329136360L;
	
	// Data size of file to be recovered
	long totalLength = 0; 
	// Data size of file being recovered
	long progressLength = 0; 
	// Name of job
	String jobName = null; 
	// Data structure that manages the upgrade recovery
	UpgradeRecoveryInfo info = null;
	
	/**
	 * Creates this event.
	 * 
	 * @param src object where this event happened
	 * @param jobName name of job
	 * @param totalLength size of file to be recovered 
	 * @param progressLength size of file being recovered
	 */
	public UpgradeRecoveryEvent(Object src, String jobName, long totalLength, long progressLength){		
		// Delegates with null info, so hasUpgradeRecoveryInfo is false for events built this way.
		this(src, jobName, totalLength, progressLength, null);
	}

	/**
	 * Creates this event.
	 * 
	 * @param src object where this event happened
	 * @param jobName name of job
	 * @param totalLength size of file to be recovered 
	 * @param progressLength size of file being recovered
	 * @param info the information of upgrade recovery
	 */	
	public UpgradeRecoveryEvent(Object src, String jobName, long totalLength, long progressLength, UpgradeRecoveryInfo info){		
		// All fields are set only in this constructor and there are no setters, so each progress
		// step needs a new event.
		super(src);

		this.jobName = jobName;
		this.totalLength = totalLength;
		this.progressLength = progressLength;
		this.info = info;
	}
	
	/**
	 * Gets the upgrade recovery information.
	 * 
	 * @return the upgrade recovery information
	 */
	public UpgradeRecoveryInfo getUpgradeRecoveryInfo(){
		return this.info;
	}
	
	/**
	 * Checks whether the upgrade recovery information is set.
	 * 
	 * @return true if the upgrade recovery information is set, false otherwise
	 */
	public boolean hasUpgradeRecoveryInfo(){
		// getUpgradeRecoveryInfo returns null exactly when this returns false.
		if(this.info == null){
			return false;
		}
		return true;
	}
	
	/**
	 * Gets the total size of file to be recovered.
	 * 
	 * @return the total size of file to be recovered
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
	 * Gets the size of the file being recovered
	 * 
	 * @return the size of the file being recovered
	 */
	public long getProgressLength(){ // returns the size of current progress data
		return this.progressLength;
	}
	
	/**
	 * Gets the percentage of the upgrade recovery in progress.
	 * 
	 * @return the percentage of the upgrade recovery in progress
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
	 * Gets the upgrade recovery information in string.
	 * 
	 * @return the upgrade recovery information in string
	 */
	public String toString(){
		// This prefix is a fixed literal rather than the class name, so a subclass prints the same
		// text.
		return "RecoveryEvnet: total=" + this.totalLength + ", now=" + this.progressLength + ", %=" + this.getPercent();
	}
}
