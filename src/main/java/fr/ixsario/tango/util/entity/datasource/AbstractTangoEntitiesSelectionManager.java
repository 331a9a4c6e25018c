/*
 * Supplies the parts every selection manager shares: a database search object created with the
 * instance, a logger set from outside, and the several-domain class load. That load calls the
 * subclass's one-domain loadDeviceClasses for each domain in turn and merges what comes back.
 */
package fr.ixsario.tango.util.entity.datasource;

import fr.ixsario.tango.util.entity.data.DeviceClass;
import fr.ixsario.tango.util.entity.data.Domain;
import fr.ixsario.tango.util.entity.exception.EntityException;
import fr.ixsario.util.message.ILogger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the logger and the database search, and loads the classes of several domains through the
 * one-domain load.
 */
public abstract class AbstractTangoEntitiesSelectionManager implements ITangoEntitiesSelectionManager {

    protected TangoDbSearch wrappedTangoDbSearch = new TangoDbSearch();

    private ILogger         logger;

    /**
     * Classes of the same name in several domains are merged into one, with the devices of all of
     * them. Returns null for null input or when no class is found.
     */
    public DeviceClass[] loadDeviceClasses(final Domain[] domains) throws EntityException {
	if (domains == null)
	    return null;
	// Keeps the first-seen order of class names. For example, sys then lab gives sys's classes
	// first, and lab's TangoTest devices are added into the TangoTest object returned for sys, so
	// that object is changed in place.
	final Map<String, DeviceClass> classes = new LinkedHashMap<String, DeviceClass>();
	for (int i = 0; i < domains.length; i++) {
	    final DeviceClass[] domainClasses = loadDeviceClasses(domains[i]);
	    if (domainClasses == null)
		continue;
	    for (int j = 0; j < domainClasses.length; j++) {
		final DeviceClass known = classes.get(domainClasses[j].getName());
		if (known == null)
		    classes.put(domainClasses[j].getName(), domainClasses[j]);
		else
		    known.addDevices(domainClasses[j].getDevices());
	    }
	}
	// Empty when every domain gave null or no classes, as an unknown domain does.
	if (classes.isEmpty())
	    return null;
	return classes.values().toArray(new DeviceClass[classes.size()]);
    }

    public ILogger getLogger() {
	return logger;
    }

    public void setLogger(final ILogger iLogger) {
	this.logger = iLogger;
    }
}
