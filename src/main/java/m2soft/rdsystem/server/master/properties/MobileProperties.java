/*
 * Declares a serializable class whose only member is its serialization version.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

public class MobileProperties implements Serializable{

	static final long serialVersionUID = -3158337696324043155L;

	
}
