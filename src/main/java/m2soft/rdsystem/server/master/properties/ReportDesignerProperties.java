/*
 * Declares the save-mode contract for settings objects: a plain flag and its ciphered inverse,
 * which subclasses here keep as one boolean.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

abstract public class ReportDesignerProperties implements Serializable {
	static final long serialVersionUID = 2231699111825960368L;
	
	abstract public void setPlainSaveMode(boolean plainSaveMode);
	
	abstract public boolean isPlainSaveMode();

	abstract public boolean isCipheredSaveMode();

	abstract public void setCipheredSaveMode(boolean isCipheredSaveMode);

}
