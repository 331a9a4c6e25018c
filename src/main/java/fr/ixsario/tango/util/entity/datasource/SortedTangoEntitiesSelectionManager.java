/*
 * Decorates another manager so every loaded array comes back ordered by EntitiesComparator. Each
 * override calls the filtering parent, which forwards to the wrapped manager, then sorts the
 * returned array in place. A null or empty result becomes null.
 */
package fr.ixsario.tango.util.entity.datasource;

import fr.ixsario.tango.util.entity.data.Attribute;
import fr.ixsario.tango.util.entity.data.DeviceClass;
import fr.ixsario.tango.util.entity.data.Domain;
import fr.ixsario.tango.util.entity.exception.EntityException;
import fr.ixsario.tango.util.entity.ui.comparator.EntitiesComparator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Classe de base permettant de charger des entites tango triees.
 */
public class SortedTangoEntitiesSelectionManager extends FilteredTangoEntitiesSelectionManager {
    /**
     * One comparator instance shared by all six sort calls.
     */
    private EntitiesComparator comparator = new EntitiesComparator();

    public SortedTangoEntitiesSelectionManager(final ITangoEntitiesSelectionManager _tasm) {
	super(_tasm);
    }

    /**
     * Arrays.asList is backed by the array, so sorting the list reorders the delegate's array
     * itself. toArray then copies into that same array, which already has the right length. For
     * example, classes [B, A] come back as the same array now holding [A, B].
     */
    public DeviceClass[] loadDeviceClasses(Domain domain) throws EntityException {
	DeviceClass[] unorderedValues = super.loadDeviceClasses(domain);
	if(unorderedValues==null || unorderedValues.length==0)return null;
	List<DeviceClass> list = Arrays.asList(unorderedValues);
	Collections.sort(list, comparator);
	return list.toArray(unorderedValues);
    }

    /**
     * super here resolves to the abstract parent's implementation, since
     * FilteredTangoEntitiesSelectionManager does not forward this overload.
     */
    public DeviceClass[] loadDeviceClasses(Domain[] domains) throws EntityException {
	DeviceClass[] unorderedValues = super.loadDeviceClasses(domains);
	if(unorderedValues==null || unorderedValues.length==0)return null;
	List<DeviceClass> list = Arrays.asList(unorderedValues);
	Collections.sort(list, comparator);
	return list.toArray(unorderedValues);
    }

    public Attribute[] loadAttributes(Domain domain, DeviceClass deviceClass) throws EntityException {
	Attribute[] unorderedValues = super.loadAttributes(domain, deviceClass);
	if(unorderedValues==null || unorderedValues.length==0)return null;
	List<Attribute> list = Arrays.asList(unorderedValues);
	Collections.sort(list, comparator);
	return list.toArray(unorderedValues);
    }

    /**
     * Same in-place sort as the class loaders, applied to all domains.
     */
    public Domain[] loadDomains() throws EntityException {
	Domain[] unorderedValues = super.loadDomains();
	if(unorderedValues==null || unorderedValues.length==0)return null;
	List<Domain> list = Arrays.asList(unorderedValues);
	Collections.sort(list, comparator);
	return list.toArray(unorderedValues);
    }

    /**
     * The derived attributes share one name, so the order comes from whatever else
     * EntitiesComparator compares.
     */
    public Attribute[] loadAttributes(final DeviceClass deviceClass, final Attribute brother) {
	Attribute[] unorderedValues = super.loadAttributes(deviceClass, brother);
	if(unorderedValues==null || unorderedValues.length==0)return null;
	List<Attribute> list = Arrays.asList(unorderedValues);
	Collections.sort(list, comparator);
	return list.toArray(unorderedValues);
    }
    
    public Domain[] loadDomains(String domainsRegExp) throws EntityException {
	Domain[] unorderedValues = super.loadDomains(domainsRegExp);
	if(unorderedValues==null || unorderedValues.length==0)return null;
	List<Domain> list = Arrays.asList(unorderedValues);
	Collections.sort(list, comparator);
	return list.toArray(unorderedValues);
    }
}
