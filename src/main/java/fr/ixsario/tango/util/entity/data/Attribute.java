/*
 * Holds one device attribute as plain mutable state: its name from Entity, a link to its owning
 * Member, the separate parts of its complete name and its class name, all null until set. Nothing
 * here keeps these fields consistent with each other or with completeName, so whoever fills them
 * must set each one. The two text forms indent the name more deeply than a member's, so that
 * families, members and attributes print as a tree.
 */
package fr.ixsario.tango.util.entity.data;

/**
 * An attribute of a device, known by its name and, once loaded, by the parts of its complete
 * name "domain/family/member/attribute".
 */
public class Attribute extends Entity {
    private static final long serialVersionUID = -3829154072458716011L;

    private Member            member;

    private String            domain;

    private String            family;

    private String            device;

    private String            memberName;

    private String            completeName;

    private String            deviceClass;

    public Attribute() {
	this(null);
    }

    public Attribute(String name) {
	super(name);
    }

    /**
     * The twelve-space indent nests under Member.toString, which uses eight.
     */
    public String toString() {
	return "            " + getName();
    }

    /**
     * Sixteen-space indent, under Member.getDescription, which uses twelve.
     */
    public String getDescription() {
	return "                " + getName();
    }

    public Member getMember() {
	return member;
    }

    public void setMember(Member member) {
	this.member = member;
    }

    public String getMemberName() {
	return memberName;
    }

    /**
     * Overloads setMember on the argument type: a String sets only memberName and leaves the
     * Member link as it was, while a bare null argument is ambiguous and needs a cast to compile.
     */
    public void setMember(String memberName) {
	this.memberName = memberName;
    }

    public String getDomain() {
	return domain;
    }

    public void setDomain(String domain) {
	this.domain = domain;
    }

    public String getFamily() {
	return family;
    }

    public void setFamily(String family) {
	this.family = family;
    }

    public String getDevice() {
	return device;
    }

    public void setDevice(String device) {
	this.device = device;
    }

    public String getCompleteName() {
	return completeName;
    }

    public void setCompleteName(String completeName) {
	this.completeName = completeName;
    }

    public String getDeviceClass() {
	return deviceClass;
    }

    public void setDeviceClass(String deviceClass) {
	this.deviceClass = deviceClass;
    }
}
