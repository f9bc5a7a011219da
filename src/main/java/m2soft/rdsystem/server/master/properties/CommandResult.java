/*
 * Serializable pair of a success flag and a message. Both are fixed at construction and read back
 * only through the getters.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * Result of a command on the user and schedule tables.
 */
public class CommandResult implements Serializable {
	static final long serialVersionUID = -2637906331497390424L;
	boolean ok = false;
	String message = null;

	public CommandResult(boolean ok, String message) {
		this.ok = ok;
		this.message = message;
	}

	public boolean isOK() {
		return ok;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Example: new CommandResult(true, null) prints as "ok=true, message=null".
	 */
	public String toString() {
		return "ok=" + ok + ", message=" + message;
	}
}
