/*
 * Stand-in of the RD report server: the part of its web application that
 * this project's clients call, on an embedded Jetty. Each servlet does what
 * the server's JSP at that path does.
 */
package rdserver;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import m2soft.rdsystem.server.master.manager.MasterManager;
import m2soft.rdsystem.server.master.service.MasterHttpHandler;

public class WebApp {
	public static final String MASTER_JSP = "/rd/master.jsp";

	Server server = null;

	/** the master JSP: hands the request to MasterHttpHandler */
	static class MasterJsp extends HttpServlet {
		MasterManager masterManager = null;

		MasterJsp(MasterManager masterManager) {
			this.masterManager = masterManager;
		}

		protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
			try {
				new MasterHttpHandler(masterManager, request, response).process();
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				throw new ServletException(e);
			}
		}
	}

	public WebApp(int port, MasterManager masterManager) {
		server = new Server(port);
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(new ServletHolder(new MasterJsp(masterManager)), MASTER_JSP);
		server.setHandler(context);
	}

	public void start() throws Exception {
		server.start();
	}

	public void stop() throws Exception {
		server.stop();
	}
}
