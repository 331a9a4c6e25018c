/*
 * Walks the Tango database from the top down and prints an indented tree: the domains, then each
 * domain's device classes with their devices, then each class's attribute names. Every load goes
 * through one manager, the sorted one built on the basic one, so each level comes back ordered by
 * name. As the tests show for the sorted manager, an empty result comes back as null rather than
 * as an empty array. That is why every loop checks for null before it checks its bound.
 */
import fr.ixsario.tango.util.entity.data.Attribute;
import fr.ixsario.tango.util.entity.data.DeviceClass;
import fr.ixsario.tango.util.entity.data.Domain;
import fr.ixsario.tango.util.entity.data.Member;
import fr.ixsario.tango.util.entity.datasource.BasicTangoEntitiesSelectionManager;
import fr.ixsario.tango.util.entity.datasource.ITangoEntitiesSelectionManager;
import fr.ixsario.tango.util.entity.datasource.SortedTangoEntitiesSelectionManager;

/**
 * Example: lists the domains of the Tango database that TANGO_HOST names, each device class of
 * those domains with its devices, and the attributes of each class. Its one argument is a domain
 * wildcard; without it, every domain is listed.
 */
public class ListEntities {

    public static void main(String[] args) throws Exception {
	final ITangoEntitiesSelectionManager manager = new SortedTangoEntitiesSelectionManager(
		new BasicTangoEntitiesSelectionManager());
	final Domain[] domains = args.length > 0 ? manager.loadDomains(args[0]) : manager.loadDomains();
	if (domains == null)
	    System.out.println("no domain found");
	for (int i = 0; domains != null && i < domains.length; i++) {
	    System.out.println("domain " + domains[i].getName());
	    final DeviceClass[] classes = manager.loadDeviceClasses(domains[i]);
	    for (int j = 0; classes != null && j < classes.length; j++) {
		System.out.println("  class " + classes[j].getName());
		for (Member device : classes[j].getDevices())
		    System.out.println("    device " + device.getName());
		final Attribute[] attributes = manager.loadAttributes(domains[i], classes[j]);
		// The tests expect null here when no device of the class runs: lab's only TangoTest
		// device, lab/tg_test/2, is registered but never started.
		if (attributes == null)
		    System.out.println("    no device of this class answers");
		for (int k = 0; attributes != null && k < attributes.length; k++)
		    System.out.println("    attribute " + attributes[k].getName());
	    }
	}
	// The Tango client leaves threads running: stop them with the program.
	System.exit(0);
    }
}
