package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * Search of the report log: the dates from and to (yyyyMMdd) and a condition.
 */
public class ReportLogParam implements Serializable {
	static final long serialVersionUID = 8315503478236307452L;
	String startDate = null;
	String endDate = null;
	String condition = null;

	public ReportLogParam(String startDate, String endDate, String condition) {
		this.startDate = startDate;
		this.endDate = endDate;
		this.condition = condition;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getCondition() {
		return condition;
	}
}
