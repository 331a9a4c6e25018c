/*
 * Runs the basic, sorted, filtered and dummy managers against a live Tango database, so a Tango
 * host must be reachable. Before any test, two extra TangoTest devices are registered under one
 * server name: sys/tg_test/0, never started, and lab/tg_test/2, which creates the lab domain.
 * After all tests, deleting that server removes both. The expected lists name every domain, class
 * and device, so the tests depend on the database holding nothing beyond these entries.
 */
package fr.ixsario.tango.util.entity.datasource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.esrf.Tango.DevFailed;
import fr.esrf.TangoApi.ApiUtil;
import fr.esrf.TangoApi.Database;
import fr.ixsario.tango.util.entity.data.Attribute;
import fr.ixsario.tango.util.entity.data.DeviceClass;
import fr.ixsario.tango.util.entity.data.Domain;
import fr.ixsario.tango.util.entity.data.Entity;
import fr.ixsario.tango.util.entity.data.Member;
import fr.ixsario.tango.util.entity.exception.EntityException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the managers against the Tango host that .ci/tango-host starts: the database as the
 * packages register it (domain sys, with TangoTest's sys/tg_test/1 running), plus a second domain,
 * lab, and a TangoTest device in sys that does not run, both registered here.
 */
public class TangoEntitiesSelectionManagersTest {
    private static final String                      SERVER = "TangoTest/entitiestest";

    private static final Domain                      SYS    = new Domain("sys");

    private static final Domain                      LAB    = new Domain("lab");

    private final BasicTangoEntitiesSelectionManager basic  = new BasicTangoEntitiesSelectionManager();

    private final SortedTangoEntitiesSelectionManager sorted = new SortedTangoEntitiesSelectionManager(basic);

    @BeforeClass
    public static void registerDevices() throws DevFailed {
	final Database database = ApiUtil.get_db_obj();
	// The server name is the only handle cleanup needs, since delete_server removes every device
	// registered under it.
	database.add_device("sys/tg_test/0", "TangoTest", SERVER);
	database.add_device("lab/tg_test/2", "TangoTest", SERVER);
    }

    @AfterClass
    public static void deleteDevices() throws DevFailed {
	ApiUtil.get_db_obj().delete_server(SERVER);
    }

    /**
     * Keeps the array's order, for checks where the order itself is under test; a null array
     * throws NullPointerException, so tests expecting null use assertNull instead.
     */
    private static List<String> names(Entity[] entities) {
	final List<String> names = new ArrayList<String>();
	for (int i = 0; i < entities.length; i++)
	    names.add(entities[i].getName());
	return names;
    }

    /**
     * Sorts with String's case-sensitive order, for results whose order is not under test;
     * DataBase, TangoAccessControl, TangoRestServer and TangoTest come out the same with or
     * without case.
     */
    private static List<String> sortedNames(Entity[] entities) {
	final List<String> names = names(entities);
	Collections.sort(names);
	return names;
    }

    /**
     * Returns null for an absent name, and callers dereference the result, so a missing class
     * shows up as a NullPointerException.
     */
    private static DeviceClass find(DeviceClass[] classes, String name) {
	for (int i = 0; i < classes.length; i++)
	    if (classes[i].getName().equals(name))
		return classes[i];
	return null;
    }

    @Test
    public void loadDomainsGivesEveryDomainButDserver() throws EntityException {
	// Only lab and sys are expected, so any other domain, dserver included, must be left out;
	// sortedNames is used because the basic manager's order is not checked.
	assertEquals(Arrays.asList("lab", "sys"), sortedNames(basic.loadDomains()));
    }

    @Test
    public void loadDomainsKeepsTheDomainsMatchingTheWildcard() throws EntityException {
	assertEquals(Arrays.asList("lab"), names(basic.loadDomains("l*")));
    }

    @Test
    public void getDomainsLeavesDserverOut() throws EntityException {
	assertEquals(Arrays.asList("lab", "sys"), basic.getDomains("*s*"));
    }

    @Test
    public void loadDeviceClassesGivesEachClassOfTheDomainWithItsDevices() throws EntityException {
	final DeviceClass[] classes = basic.loadDeviceClasses(SYS);
	// TangoTest is expected to list the running sys/tg_test/1 and also sys/tg_test/0, which is
	// only registered, because the class table takes every registered device.
	assertEquals(Arrays.asList("DataBase", "TangoAccessControl", "TangoRestServer", "TangoTest"), sortedNames(classes));
	assertEquals(Arrays.asList("sys/tg_test/0", "sys/tg_test/1"), sortedNames(find(classes, "TangoTest").getDevices().toArray(new Member[0])));
	assertEquals(Arrays.asList("sys/database/2"), names(find(classes, "DataBase").getDevices().toArray(new Member[0])));
    }

    @Test
    public void loadDeviceClassesOfSeveralDomainsMergesClassesOfOneName() throws EntityException {
	final DeviceClass[] classes = basic.loadDeviceClasses(new Domain[] { SYS, LAB });
	// The two domains together still give four classes, because lab's only class, TangoTest,
	// merges into the one from sys.
	assertEquals(4, classes.length);
	assertEquals(Arrays.asList("lab/tg_test/2", "sys/tg_test/0", "sys/tg_test/1"), sortedNames(find(classes, "TangoTest").getDevices().toArray(new Member[0])));
	// The cast selects the array overload. An unknown domain gives an empty array from the
	// one-domain load, so the merge map stays empty and null comes back.
	assertNull(basic.loadDeviceClasses((Domain[]) null));
	assertNull(basic.loadDeviceClasses(new Domain[] { new Domain("nosuchdomain") }));
    }

    @Test
    public void loadAttributesAsksTheFirstDeviceOfTheClassThatRuns() throws EntityException {
	// The class passed in carries no devices, so the manager is expected to find them by domain
	// and class name; sys/tg_test/0 cannot answer, so the names come from sys/tg_test/1.
	final Attribute[] loaded = basic.loadAttributes(SYS, new DeviceClass("TangoTest"));
	final List<String> attributes = names(loaded);
	assertTrue(attributes.contains("double_scalar"));
	assertTrue(attributes.contains("State"));
	assertEquals("TangoTest", loaded[0].getDeviceClass());
	assertNull(basic.loadAttributes(SYS, new DeviceClass("TangoRestServer")));
	assertNull(basic.loadAttributes(LAB, new DeviceClass("TangoTest")));
    }

    @Test
    public void loadAttributesGivesTheBrotherOfEachDevice() throws EntityException {
	// Given a class and one attribute, the manager is expected to return a same-named attribute
	// for each device of the class, with its complete name split into parts; one lab device gives
	// one attribute, lab/tg_test/2/ampli.
	final Attribute[] attributes = basic.loadAttributes(find(basic.loadDeviceClasses(LAB), "TangoTest"), new Attribute("ampli"));
	assertEquals(1, attributes.length);
	assertEquals("ampli", attributes[0].getName());
	assertEquals("lab/tg_test/2/ampli", attributes[0].getCompleteName());
	assertEquals("lab", attributes[0].getDomain());
	assertEquals("tg_test", attributes[0].getFamily());
	assertEquals("2", attributes[0].getDevice());
	assertEquals("2", attributes[0].getMemberName());
	assertEquals("TangoTest", attributes[0].getDeviceClass());
    }

    @Test
    public void sortedLoadsAreOrderedByNameIgnoringCase() throws EntityException {
	// names, not sortedNames, is used here because producing the order is what the sorted manager
	// is tested for.
	assertEquals(Arrays.asList("lab", "sys"), names(sorted.loadDomains()));
	assertEquals(Arrays.asList("lab", "sys"), names(sorted.loadDomains("*")));
	final List<String> classes = Arrays.asList("DataBase", "TangoAccessControl", "TangoRestServer", "TangoTest");
	assertEquals(classes, names(sorted.loadDeviceClasses(SYS)));
	// Giving the domains as lab then sys does not change the result, because the merged classes
	// are sorted again.
	assertEquals(classes, names(sorted.loadDeviceClasses(new Domain[] { LAB, SYS })));
	final List<String> attributes = names(sorted.loadAttributes(SYS, new DeviceClass("TangoTest")));
	final List<String> expected = new ArrayList<String>(attributes);
	Collections.sort(expected, String.CASE_INSENSITIVE_ORDER);
	assertEquals(expected, attributes);
	// Sorted ignoring case, ampli comes first; a case-sensitive sort would put capitalised names
	// such as State before it, since 'S' precedes 'a'.
	assertEquals("ampli", attributes.get(0));
	final Attribute[] brothers = sorted.loadAttributes(find(basic.loadDeviceClasses(SYS), "TangoTest"), new Attribute("ampli"));
	// The two sys TangoTest devices give two attributes even though sys/tg_test/0 never runs, so
	// this load is expected to need no device to answer.
	assertEquals(2, brothers.length);
    }

    @Test
    public void sortedLoadGivesNullForAnEmptyResult() throws EntityException {
	// The basic manager gives an empty array for an unknown domain, while the sorted one turns
	// that into null, so callers of each must handle a different empty result.
	assertEquals(0, basic.loadDeviceClasses(new Domain("nosuchdomain")).length);
	assertNull(sorted.loadDeviceClasses(new Domain("nosuchdomain")));
	// A wildcard that matches nothing also gives null from the sorted manager.
	assertNull(sorted.loadDomains("nosuchdomain*"));
	assertNull(sorted.loadAttributes(LAB, new DeviceClass("TangoTest")));
    }

    @Test
    public void filteredPassesLoadsThroughAndDummyGivesNull() throws EntityException {
	final FilteredTangoEntitiesSelectionManager filtered = new FilteredTangoEntitiesSelectionManager(basic);
	assertEquals(Arrays.asList("lab"), names(filtered.loadDomains("l*")));
	// The filtered manager is expected to pass results through unchanged: lab's single class holds
	// only lab/tg_test/2.
	assertEquals(Arrays.asList("lab/tg_test/2"), names(filtered.loadDeviceClasses(LAB)[0].getDevices().toArray(new Member[0])));
	final ITangoEntitiesSelectionManager dummy = new SortedTangoEntitiesSelectionManager(new DummyTangoEntitiesSelectionManager());
	// The dummy manager loads nothing, and through the sorted wrapper both the domain load and the
	// several-domain class load are expected to be null.
	assertNull(dummy.loadDomains());
	assertNull(dummy.loadDeviceClasses(new Domain[] { SYS }));
    }
}
