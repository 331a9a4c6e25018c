/*
 * Holds one device class: its name, the devices that belong to it and an optional link to a
 * domain. Devices live in a Vector kept with at most one entry per non-null name, because
 * addDevice evicts same-named entries before adding. addDevices feeds each element through that
 * same rule.
 */
package fr.ixsario.tango.util.entity.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class DeviceClass extends Entity {
    private static final long serialVersionUID = 6825059842396315648L;

    /**
     * Live list shared with callers through getDevices and replaced wholesale by setDevices; the
     * constructor starts it empty, never null.
     */
    private Vector<Member>    devices;

    private Domain            domain;

    public DeviceClass(String name) {
	super(name);
	devices = new Vector<Member>();
    }

    /**
     * Replaces rather than duplicates: any stored device whose non-null name equals the new one's
     * is dropped first, so adding "a/b/c" twice leaves one entry. A null member is ignored. A
     * member with a null name matches nothing and is always appended.
     */
    public void addDevice(Member memberTmp) {
	if(memberTmp == null)return;
	// Matches are gathered first and removed afterwards, so the index loop never runs over a
	// Vector that shrinks under it.
	ArrayList<Member> memberToRemove = new ArrayList<Member>();
	for (int i = 0; i < devices.size(); i++) {
	    if (devices.get(i) != null && devices.get(i).getName()!=null && devices.get(i).getName().equals(memberTmp.getName())) {
		memberToRemove.add(devices.get(i));
	    }
	}
	devices.removeAll(memberToRemove);
	memberToRemove.clear();
	memberToRemove = null;
	
	devices.add(memberTmp);
    }

    public Vector<Member> getDevices() {
	return devices;
    }

    public void setDevices(Vector<Member> devices) {
	this.devices = devices;
    }

    public Domain getDomain() {
	return domain;
    }

    public void setDomain(Domain domain) {
	this.domain = domain;
    }

    /**
     * A null vector is a no-op; null elements inside it are skipped by addDevice.
     */
    public void addDevices(Vector<Member> membersToAdd) {
	if (membersToAdd == null)
	    return;
	Iterator<Member> it = membersToAdd.iterator();
	while (it.hasNext()) {
	    addDevice(it.next());
	}
    }

}
