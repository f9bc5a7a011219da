/*
 * Declares a set of Properties records together with four date strings. Every accessor may throw
 * IO, class-not-found or general exceptions.
 */
package m2soft.rdsystem.server.master.manager;

import java.io.IOException;
import java.util.Properties;

public interface ReportSet{
	public Properties[] select() throws IOException, ClassNotFoundException, Exception;
	public String startDate() throws IOException, ClassNotFoundException, Exception;
	public String endDate() throws IOException, ClassNotFoundException, Exception;
	public String nextDate() throws IOException, ClassNotFoundException, Exception;
	public String finalDate() throws IOException, ClassNotFoundException, Exception;

}
