/*
 * Contract for loading Tango entities top-down: domains, optionally filtered by a pattern, then
 * device classes per domain or domain set, then attributes per class. Implementations may return
 * null.
 */
package fr.ixsario.tango.util.entity.datasource;

import fr.ixsario.tango.util.entity.data.Attribute;
import fr.ixsario.tango.util.entity.data.DeviceClass;
import fr.ixsario.tango.util.entity.data.Domain;
import fr.ixsario.tango.util.entity.exception.EntityException;
import fr.ixsario.util.message.ILogger;

/**
 * Interface permettant de charger des entites tango
 */
public interface ITangoEntitiesSelectionManager {

    public Domain[] loadDomains(String domainsRegExp) throws EntityException;

    public Domain[] loadDomains() throws EntityException;

    public DeviceClass[] loadDeviceClasses(Domain domain) throws EntityException;

    public DeviceClass[] loadDeviceClasses(final Domain[] domains) throws EntityException;

    /**
     * Attributes of one class inside one domain.
     */
    public Attribute[] loadAttributes(final Domain domain, final DeviceClass deviceClass) throws EntityException;

    /**
     * Builds one attribute per device of the class, all carrying the name of the given brother
     * attribute.
     */
    public Attribute[] loadAttributes(final DeviceClass deviceClass, final Attribute brother);

    public ILogger getLogger();

    public void setLogger(final ILogger iLogger);
}
