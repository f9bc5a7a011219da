package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>This interface is for listening to whether schedules are running.</b> <br>
 ******************************************************************************/
public interface ScheduleStatusListener
{
	/**
	 * Declared to throw any exception, so whoever dispatches the event must catch it.
	 */
	void scheduleStarted(ScheduleStatusEvent scheduleStatusEvent) throws Exception;

	void scheduleStopped(ScheduleStatusEvent scheduleStatusEvent) throws Exception;
}
