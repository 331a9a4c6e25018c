/*
 * Reaches the Tango database and devices through the Tango Java API in two steps.
 * getClassAndDevices groups a domain's registered device names by class name.
 * getAttributesForClass takes one such device list and returns the attribute names of the first
 * device that can be reached. No state is kept between calls, and each search fetches the database
 * object again.
 */
package fr.ixsario.tango.util.entity.datasource;

import fr.esrf.Tango.DevFailed;
import fr.esrf.Tango.ErrSeverity;
import fr.esrf.TangoApi.ApiUtil;
import fr.esrf.TangoApi.Database;
import fr.esrf.TangoApi.DeviceProxy;
import fr.ixsario.tango.util.entity.exception.EntityException;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Searches the Tango database for the classes and devices of a domain, and asks the devices for
 * their attributes. The database is reached only when a search is made.
 */
public class TangoDbSearch {

    /**
     * Every device of the domain in the database, exported or not, under its class name. An
     * unknown domain gives an empty table.
     */
    public Hashtable<String, Vector<String>> getClassAndDevices(final String domain) throws EntityException {
	try {
	    final Database database = ApiUtil.get_db_obj();
	    final Hashtable<String, Vector<String>> ret = new Hashtable<String, Vector<String>>();
	    final String[] devices = database.get_device_list(domain + "/*");
	    for (int i = 0; i < devices.length; i++) {
		final String className = database.get_class_for_device(devices[i]);
		Vector<String> classDevices = ret.get(className);
		if (classDevices == null) {
		    classDevices = new Vector<String>();
		    ret.put(className, classDevices);
		}
		classDevices.add(devices[i]);
	    }
	    return ret;
	} catch (DevFailed devFailed) {
	    final String message = "ENTITY ERROR : ";
	    final String reason = "Tango communication error";
	    final String desc = "Failed while executing TangoDbSearch.getClassAndDevices() method...";
	    // The Tango failure becomes the cause, and a single failing class lookup discards the
	    // whole table.
	    throw new EntityException(message, reason, ErrSeverity.WARN, desc, "", devFailed);
	}
    }

    /**
     * The attribute names of the class, read from the first of its devices that answers. Returns
     * null when none answers.
     */
    public String[] getAttributesForClass(final String className, final Vector<String> devices) {
	// A null list throws NullPointerException, and an empty list returns null without contacting
	// any device.
	for (int i = 0; i < devices.size(); i++) {
	    try {
		return new DeviceProxy(devices.get(i)).get_attribute_list();
	    } catch (DevFailed devFailed) {
		// This device does not run: the next one is asked.
	    }
	}
	return null;
    }
}
