/*
 * Implements every selection call as a no-op: loaders return null, getLogger returns null and
 * setLogger discards its argument. It serves where a manager is required but nothing should be
 * loaded.
 */
package fr.ixsario.tango.util.entity.datasource;

import fr.ixsario.tango.util.entity.data.Attribute;
import fr.ixsario.tango.util.entity.data.DeviceClass;
import fr.ixsario.tango.util.entity.data.Domain;
import fr.ixsario.tango.util.entity.exception.EntityException;
import fr.ixsario.util.message.ILogger;

/**
 * Classe de base ne faisant strictement rien
 */
public class DummyTangoEntitiesSelectionManager implements ITangoEntitiesSelectionManager {

    public Attribute[] loadAttributes(Domain domain, DeviceClass deviceClass) throws EntityException {
	return null;
    }

    public Attribute[] loadAttributes(DeviceClass deviceClass, Attribute brother) {
	return null;
    }

    public DeviceClass[] loadDeviceClasses(Domain domain) throws EntityException {
	return null;
    }

    public DeviceClass[] loadDeviceClasses(Domain[] domains) throws EntityException {
	return null;
    }

    public Domain[] loadDomains(String domainsRegExp) throws EntityException {
	return null;
    }

    public Domain[] loadDomains() throws EntityException {
	return null;
    }

    public ILogger getLogger() {
	return null;
    }

    /**
     * The logger is not kept, so getLogger stays null afterwards.
     */
    public void setLogger(ILogger iLogger) {
    }
}
