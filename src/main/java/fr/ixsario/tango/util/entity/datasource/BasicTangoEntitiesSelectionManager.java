/*
 * Builds domain, device-class and attribute objects from Tango data. Domain names come straight
 * from the Tango database via ApiUtil, with "dserver" left out. Classes and attributes come from
 * the inherited wrappedTangoDbSearch class-to-devices table. Attributes can also be derived
 * without any lookup by pairing a class's devices with one sibling attribute name.
 */
package fr.ixsario.tango.util.entity.datasource;

import fr.esrf.Tango.DevFailed;
import fr.esrf.Tango.ErrSeverity;
import fr.esrf.TangoApi.ApiUtil;
import fr.esrf.TangoApi.Database;
import fr.ixsario.tango.util.entity.data.Attribute;
import fr.ixsario.tango.util.entity.data.DeviceClass;
import fr.ixsario.tango.util.entity.data.Domain;
import fr.ixsario.tango.util.entity.data.Member;
import fr.ixsario.tango.util.entity.exception.EntityException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Classe de base permettant de charger des entites tango
 */
public class BasicTangoEntitiesSelectionManager extends AbstractTangoEntitiesSelectionManager {

    /**
     * One DeviceClass per key of the domain's class-to-devices table, each filled with a Member
     * per device name; null domain or table gives null.
     */
    public DeviceClass[] loadDeviceClasses(final Domain domain) throws EntityException {
	if (domain == null)
	    return null;
	final String domainName = domain.getName();
	final Hashtable<String,Vector<String>> hashtable = wrappedTangoDbSearch.getClassAndDevices(domainName);
	if (hashtable==null) return null;
	// Sized from the table so j ends exactly at the array length; array order follows the
	// Hashtable's key enumeration.
	final DeviceClass[] ret = new DeviceClass[hashtable.size()];
	int j = 0;
	Enumeration<String> enumeration = hashtable.keys();
	while(enumeration.hasMoreElements()){
	    String nextClass= enumeration.nextElement();
	    ret[j]=new DeviceClass(nextClass);
	    Vector<String> devices = hashtable.get(nextClass);
	    for (int i = 0; i < devices.size(); i++) {
		String dev = devices.elementAt(i);
		// Going through addDevice drops repeated device names within one class.
		ret[j].addDevice(new Member(dev));
	    }
	    j++;
	}
	return ret;
    }

    /**
     * Fetches the domain's table again to find this class's devices. Returns null when the domain,
     * class, table, device list or attribute names are missing.
     */
    public Attribute[] loadAttributes(final Domain domain, final DeviceClass deviceClass) throws EntityException {
	if (domain == null || deviceClass == null)
	    return null;

	final String domainName = domain.getName();
	final String deviceClassName = deviceClass.getName();

	final Hashtable<String,Vector<String>> hashtable = wrappedTangoDbSearch.getClassAndDevices(domainName);
	if (hashtable==null) return null;
	Vector<String> devicesList = hashtable.get(deviceClassName);
	if (devicesList==null) return null;
	// Each returned name becomes an Attribute tagged with this class name; domain, family and
	// member are left unset here.
	String[] att=wrappedTangoDbSearch.getAttributesForClass(deviceClassName, devicesList);
	if (att == null) return null;
	final Attribute[] ret = new Attribute[att.length];
	for (int i = 0; i <att.length; i++) {
		ret[i] = new Attribute();
		ret[i].setName(att[i]);
		ret[i].setDeviceClass(deviceClass.getName());
	    }
	return ret;
    }

    /**
     * The "*" pattern asks for every domain; an empty result gives an empty array, not null.
     */
    public Domain[] loadDomains() throws EntityException {
	final Vector<String> domains = getDomains("*");
	if (domains==null) return null;
	final Domain[] ret = new Domain[domains.size()];
	for (int i = 0; i < ret.length; i++) {
	    ret[i] = new Domain(domains.get(i));
	}
	return ret;
    }

    /**
     * Pairs a known attribute name with each device of the class, without querying Tango. Each
     * device name must split on "/" into at least three tokens, otherwise nextToken throws
     * NoSuchElementException. For example, device "sys/tg_test/1" and brother "ampli" give domain
     * "sys", family "tg_test", device and member "1", and complete name "sys/tg_test/1/ampli".
     */
    public Attribute[] loadAttributes(final DeviceClass deviceClass, final Attribute brother) {
	if (brother == null || deviceClass == null)
	    return null;
	final Vector<Member> members = deviceClass.getDevices();
	final Attribute[] ret = new Attribute[members.size()];
	for (int i = 0; i < members.size(); i++) {
	    final Member nextDevice = members.get(i);
	    final StringTokenizer st = new StringTokenizer(nextDevice.getName(), "/");
	    final String domainName = st.nextToken();
	    final String familyName = st.nextToken();
	    final String memberName = st.nextToken();
	    final String completeName = nextDevice.getName() + "/" + brother.getName();
	    ret[i] = new Attribute();
	    ret[i].setDomain(domainName);
	    ret[i].setFamily(familyName);
	    ret[i].setDevice(memberName);
	    ret[i].setMember(memberName);
	    ret[i].setName(brother.getName());
	    ret[i].setCompleteName(completeName);
	    ret[i].setDeviceClass(deviceClass.getName());
	}
	return ret;
    }

    public Domain[] loadDomains(final String domainsRegExp) throws EntityException {
	final Vector<String> domains = getDomains(domainsRegExp);
	if (domains==null) return null;
	final Domain[] ret = new Domain[domains.size()];
	for (int i = 0; i < ret.length; i++) {
	    ret[i] = new Domain(domains.get(i));
	}
	return ret;
    }

    /**
     * Runs the pattern through get_device_domain and keeps every returned name except "dserver". A
     * Tango DevFailed is logged to stdout and rethrown as an EntityException with WARN severity,
     * keeping the original as cause.
     */
    public Vector<String> getDomains(String domainsRegExp) throws EntityException{
	try {
		final Database mArchivingDatabase = ApiUtil.get_db_obj();
		final Vector<String> domains = new Vector<String>();
		final String[] res_domains = mArchivingDatabase.get_device_domain(domainsRegExp);
		for (int i = 0;  i< res_domains.length; i++) {
		final String res_domain = res_domains[i];
		    if (res_domain.equals("dserver")) {
			continue;
		    }
		    domains.add(res_domain);
		}
		return domains;
	    }catch (DevFailed devFailed) {
		System.out.println("ArchivingManagerApi.getDomains");
		    final String message = "ARCHIVING ERROR : ";
		    final String reason = "Tango communication error";
		    final String desc = "Failed while executing ArchivingManagerApi.getDomains() method...";
		    throw new EntityException(message, reason, ErrSeverity.WARN, desc, "", devFailed);
	    }
    }
   
   
}
