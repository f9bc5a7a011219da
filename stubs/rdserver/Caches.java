/*
 * Stand-in of the RD report server: its query cache, files under
 * <folder>/cache whose first line is the cached query; the update options
 * are kept in memory.
 */
package rdserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import m2soft.rdsystem.server.master.manager.CacheTableManager;
import m2soft.rdsystem.server.master.properties.CacheTable;

public class Caches implements CacheTableManager {
	static SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
	File dir = null;
	Map<String, String> options = new HashMap<String, String>();

	public Caches(File folder) {
		dir = new File(folder, "cache");
		dir.mkdirs();
	}

	/** cache file name: its entry */
	public synchronized Hashtable getCacheTable() throws Exception {
		Hashtable<String, CacheTable> table = new Hashtable<String, CacheTable>();
		File[] files = dir.listFiles();
		for (int i = 0; i < files.length; i++) {
			CacheTable entry = new CacheTable();
			entry.setCacheFileName(files[i].getName());
			entry.setFolder(dir.getName());
			BufferedReader in = new BufferedReader(new FileReader(files[i]));
			entry.setQuery(in.readLine());
			in.close();
			entry.setStartDate(format.format(new Date(files[i].lastModified())));
			entry.setUpdateOption(options.get(files[i].getName()));
			table.put(files[i].getName(), entry);
		}
		return table;
	}

	public Vector getAllQuery() throws Exception {
		Vector<String> queries = new Vector<String>();
		for (Object entry : getCacheTable().values()) queries.add(((CacheTable) entry).getQuery());
		return queries;
	}

	/** renews the cache files named, separated by commas */
	public synchronized Hashtable updateCacheFile(String fileNames) throws Exception {
		String[] names = fileNames.split("\\s*,\\s*");
		for (int i = 0; i < names.length; i++) {
			File f = new File(dir, names[i]);
			if (!f.isFile()) throw new Exception("no such cache file: " + names[i]);
			f.setLastModified(System.currentTimeMillis());
		}
		return getCacheTable();
	}

	/** cache file name: its update option */
	public synchronized Hashtable updateCacheOption(Hashtable hashtable) throws Exception {
		options.putAll(hashtable);
		return getCacheTable();
	}
}
