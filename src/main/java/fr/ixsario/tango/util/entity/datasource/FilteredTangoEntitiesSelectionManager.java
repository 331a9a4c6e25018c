/*
 * Forwards the five domain, class and attribute loading calls unchanged to the manager given at
 * construction. Subclasses override these to post-process results. loadDeviceClasses(Domain[]) and
 * the logger accessors are not overridden here, so they come from the abstract parent rather than
 * the wrapped manager.
 */
package fr.ixsario.tango.util.entity.datasource;

import fr.ixsario.tango.util.entity.data.Attribute;
import fr.ixsario.tango.util.entity.data.DeviceClass;
import fr.ixsario.tango.util.entity.data.Domain;
import fr.ixsario.tango.util.entity.exception.EntityException;

/**
 * Classe de base permettant de charger des entites tango en deleguant a un autre gestionnaire
 */
public class FilteredTangoEntitiesSelectionManager extends AbstractTangoEntitiesSelectionManager {
    /**
     * Set once by the constructor; a null here makes every forwarded call throw
     * NullPointerException.
     */
    private ITangoEntitiesSelectionManager wrappedTasm;

    public FilteredTangoEntitiesSelectionManager(final ITangoEntitiesSelectionManager _tasm) {
	this.wrappedTasm = _tasm;
    }

    public Domain[] loadDomains(String domainsRegExp) throws EntityException {
	return wrappedTasm.loadDomains(domainsRegExp);
    }

    public Domain[] loadDomains() throws EntityException {
	return wrappedTasm.loadDomains();
    }

    public DeviceClass[] loadDeviceClasses(Domain domain) throws EntityException {
	return wrappedTasm.loadDeviceClasses(domain);
    }

    public Attribute[] loadAttributes(Domain domain, DeviceClass deviceClass) throws EntityException {
	return wrappedTasm.loadAttributes(domain, deviceClass);
    }

    public Attribute[] loadAttributes(DeviceClass deviceClass, Attribute brother) {
	return wrappedTasm.loadAttributes(deviceClass, brother);
    }

    public ITangoEntitiesSelectionManager getWrappedTasm() {
	return wrappedTasm;
    }

}
