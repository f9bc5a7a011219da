/* Stand-in of the RD report server: the server information of this JVM and its settings. */
package rdserver;

import java.util.Properties;

import m2soft.rdsystem.server.master.manager.ServerInfoManager;
import m2soft.rdsystem.server.master.properties.ServerInformation;
import m2soft.rdsystem.server.master.properties.UsescheduleInformation;

public class ServerInfo implements ServerInfoManager {
	Properties settings = null;

	public ServerInfo(Properties settings) {
		this.settings = settings;
	}

	boolean useSchedule() {
		return Boolean.valueOf(settings.getProperty("schedule.use", "false")).booleanValue();
	}

	public UsescheduleInformation getUsescheduleInformation() {
		return new UsescheduleInformation(useSchedule());
	}

	public ServerInformation getServerInformation() {
		ServerInformation info = new ServerInformation();
		info.setServerServicePort(Integer.parseInt(settings.getProperty("master.port", "8089")));
		info.setUseSchedule(useSchedule());
		return info;
	}
}
