/*
 * Checks the in-memory tree without any Tango host. A Family creates members on demand through
 * addAttribute and links each member to its parent. The text forms indent each level four spaces
 * deeper, and a DeviceClass keeps one device per name.
 */
package fr.ixsario.tango.util.entity.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Vector;

import org.junit.Test;

/**
 * The in-memory model of families, members, attributes and device classes.
 */
public class EntityModelTest {
    private static final String LS = System.getProperty("line.separator");

    @Test
    public void familyBuildsItsMembersAndTheirAttributes() {
	final Family family = new Family("tg_test");
	family.addAttribute("1", "ampli");
	final Member member = family.getMember("1");
	assertSame(family, member.getFamily());
	assertSame(member, member.getAttribute("ampli").getMember());
	// toString indents family, member and attribute by four, eight and twelve spaces;
	// getDescription uses eight, twelve and sixteen and ends with two line separators.
	assertEquals("    tg_test" + LS + "        1" + LS + "            ampli", family.toString());
	assertEquals("        tg_test" + LS + "            1" + LS + "                ampli" + LS + LS, family.getDescription());
	family.addAttribute("1", "wave");
	assertSame(member, family.getMember("1"));
	assertEquals(2, member.getAttributes().size());
	member.removeAttribute("ampli");
	// Removing an attribute that is already gone must do nothing.
	member.removeAttribute("ampli");
	assertNull(member.getAttribute("ampli"));
	assertEquals("        1" + LS + "            wave", member.toString());
	final Member other = new Member("1");
	family.addMember(other);
	// Adding a member whose name is already present replaces the old one instead of adding a
	// second.
	assertSame(other, family.getMember("1"));
	assertEquals(1, family.getMembers().size());
    }

    @Test
    public void deviceClassKeepsOneDevicePerName() {
	final DeviceClass deviceClass = new DeviceClass("TangoTest");
	deviceClass.addDevice(new Member("sys/tg_test/1"));
	deviceClass.addDevice(null);
	final Vector<Member> devices = new Vector<Member>();
	final Member replacement = new Member("sys/tg_test/1");
	devices.add(new Member("lab/tg_test/2"));
	devices.add(replacement);
	deviceClass.addDevices(devices);
	deviceClass.addDevices(null);
	assertEquals(2, deviceClass.getDevices().size());
	// The test expects a replacing device to move to the end: after addDevices, lab/tg_test/2 sits
	// at index 0 and the new sys/tg_test/1 at index 1. A null device and a null list add nothing.
	assertSame(replacement, deviceClass.getDevices().get(1));
	assertEquals("lab/tg_test/2", deviceClass.getDevices().get(0).getName());
    }
}
