/*
 * Stand-in of the RD report server: the server information of this JVM and
 * its settings. Schedules are in use only when the settings say so and the
 * licence has the schedule option, which the stand-in's licence never has.
 */
package rdserver;

import java.util.Properties;

import m2soft.rdsystem.server.master.manager.ServerInfoManager;
import m2soft.rdsystem.server.master.properties.ServerInformation;
import m2soft.rdsystem.server.master.properties.UsescheduleInformation;

public class ServerInfo implements ServerInfoManager {
	Properties settings = null;
	Updates licence = null;

	public ServerInfo(Properties settings, Updates licence) {
		this.settings = settings;
		this.licence = licence;
	}

	boolean useSchedule() {
		return Boolean.valueOf(settings.getProperty("schedule.use", "false")).booleanValue() && licence.getLicenceProperties().getIsUseSchedule();
	}

	public UsescheduleInformation getUsescheduleInformation() {
		return new UsescheduleInformation(useSchedule());
	}

	public ServerInformation getServerInformation() {
		ServerInformation info = new ServerInformation();
		info.setServerServicePort(Integer.parseInt(settings.getProperty("master.port", "8089")));
		info.setUseSchedule(useSchedule());
		info.setServerVersion(licence.getLocalVersion().getFullVersion());
		return info;
	}
}
