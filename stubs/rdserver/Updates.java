/*
 * Stand-in of the RD report server: its update and licence answers. The
 * update package is a folder, <folder>/update: "version" (major.minor.build),
 * "changes" (one change a line) and files/. The licence check always refuses
 * and no option is licensed: no key or setting passes it, so an update is
 * refused with an error event.
 */
package rdserver;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import m2soft.rdsystem.server.master.event.ErrorEvent;
import m2soft.rdsystem.server.master.event.ErrorListener;
import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.event.UpdateEvent;
import m2soft.rdsystem.server.master.event.UpdateListener;
import m2soft.rdsystem.server.master.manager.LicenceManager;
import m2soft.rdsystem.server.master.manager.UpdateManager;
import m2soft.rdsystem.server.master.properties.LicenceProperties;
import m2soft.rdsystem.server.master.properties.Version;

public class Updates implements UpdateManager, LicenceManager {
	Properties settings = null;
	File dir = null;

	public Updates(Properties settings, File folder) {
		this.settings = settings;
		this.dir = new File(folder, "update");
	}

	static Version version(String s) {
		Version v = new Version();
		String[] parts = s.trim().split("\\.");
		v.setMajorVersion(parts[0]);
		if (parts.length > 1) v.setMinorVersion(parts[1]);
		if (parts.length > 2) v.setBuildNumber(parts[2]);
		return v;
	}

	List<String> lines(String name) {
		try {
			return Files.readAllLines(new File(dir, name).toPath());
		} catch (Exception e) {
			return new ArrayList<String>();
		}
	}

	public Version getLocalVersion() {
		return version(settings.getProperty("version", "0.0"));
	}

	/** null when there is no update package */
	public Version getRemoteVersion() {
		List<String> v = lines("version");
		return v.isEmpty() ? null : version(v.get(0));
	}

	public boolean checkLicense() {
		return false;
	}

	public LicenceProperties getLicenceProperties() {
		return new LicenceProperties();
	}

	public SyncResult makeUpdateFileList() {
		ArrayList list = getUpdateList();
		try {
			Files.write(new File(dir, "filelist").toPath(), list);
			return new SyncResult(true, list.size() + " files");
		} catch (Exception e) {
			return new SyncResult(false, e.toString());
		}
	}

	public ArrayList getChangeList() {
		return new ArrayList<String>(lines("changes"));
	}

	public ArrayList getUpdateList() {
		ArrayList<String> names = new ArrayList<String>();
		for (File f : ScheduleFiles.walk(new File(dir, "files"))) {
			if (f.isFile()) names.add(new File(dir, "files").toURI().relativize(f.toURI()).getPath());
		}
		return names;
	}

	public void updateServer(UpdateListener updateListener, ErrorListener errorListener) {
		try {
			Version remote = getRemoteVersion();
			if (remote == null) {
				errorListener.errorOccurred(new ErrorEvent(this, "no update package"));
				return;
			}
			updateListener.updated(new UpdateEvent(this, "update to " + remote.getFullVersion() + ": checking the licence"));
			if (!checkLicense()) errorListener.errorOccurred(new ErrorEvent(this, "update refused: no licence"));
		} catch (Exception e) {
			if (RDServer.debug) e.printStackTrace();
		}
	}
}
