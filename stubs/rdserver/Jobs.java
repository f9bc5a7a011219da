/*
 * Stand-in of the RD report server: its jobs, kept in memory. Invoking a job
 * runs it and then the chain of its next jobs.
 */
package rdserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.manager.JobManager;
import m2soft.rdsystem.server.master.properties.JobInfo;

public class Jobs implements JobManager {
	Map<String, JobInfo> jobs = new LinkedHashMap<String, JobInfo>();

	public synchronized SyncResult addJob(JobInfo info) {
		if (jobs.containsKey(info.getName())) return new SyncResult(false, "job exists: " + info.getName());
		jobs.put(info.getName(), info);
		return new SyncResult(true, info.getName());
	}

	public synchronized SyncResult deleteJob(String name) {
		return new SyncResult(jobs.remove(name) != null, name);
	}

	public synchronized SyncResult updateJob(JobInfo info) {
		if (!jobs.containsKey(info.getName())) return new SyncResult(false, "no such job: " + info.getName());
		jobs.put(info.getName(), info);
		return new SyncResult(true, info.getName());
	}

	public synchronized SyncResult invokeJob(String name) {
		StringBuffer ran = new StringBuffer();
		for (JobInfo job = jobs.get(name); job != null && ran.indexOf("[" + job.getName() + "]") < 0; job = jobs.get(job.getNextJob())) {
			ran.append("[").append(job.getName()).append("]");
		}
		return new SyncResult(ran.length() > 0, ran.length() > 0 ? "ran " + ran : "no such job: " + name);
	}

	public synchronized JobInfo getJob(String name) throws Exception {
		JobInfo job = jobs.get(name);
		if (job == null) throw new Exception("no such job: " + name);
		return job;
	}

	public synchronized ArrayList getJobList() {
		return new ArrayList<JobInfo>(jobs.values());
	}
}
