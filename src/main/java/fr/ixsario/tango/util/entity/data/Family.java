/*
 * Groups members under a family name, keyed by member name, and renders the tree as text. Adding a
 * member, directly or through addAttribute, also sets the member's back-reference to this family.
 * toString and getDescription walk the table and delegate each line to Member, so output order
 * follows Hashtable iteration and is not sorted.
 */
package fr.ixsario.tango.util.entity.data;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class Family extends Entity {
    private static final long  serialVersionUID = -6610144539128459396L;

    /**
     * Name-to-member table; Hashtable rejects null keys, so a member with a null name cannot be
     * stored.
     */
    private Hashtable<String, Member> members;

    private Domain             domain;

    public Family(final String name) {
	super(name);
	members = new Hashtable<String, Member>();
    }

    /**
     * A later member with the same name replaces the earlier one in the table. A null argument
     * fails on the setFamily call before anything is stored.
     */
    public void addMember(final Member memberToAdd) {
	memberToAdd.setFamily(this);
	members.put(memberToAdd.getName(), memberToAdd);

    }

    public Map<String, Member> getMembers() {
	return members;
    }

    public Member getMember(String memberName) {
	return members.get(memberName);
    }

    /**
     * Four-space indent, then the name, then each member's own toString on a new line.
     */
    public String toString() {
	final StringBuffer buff = new StringBuffer("    ");
	buff.append(getName());
	if (members == null)
	    return buff.toString();
	Iterator<Member> enumeration = members.values().iterator();
	while (enumeration.hasNext()) {
	    buff.append(System.getProperty("line.separator"));
	    final Member nextMember = enumeration.next();
	    buff.append(nextMember.toString());
	}
	return buff.toString();
    }

    /**
     * Finds or creates the named member, registering a new one via addMember, then attaches a
     * fresh attribute; repeated calls with the same member name reuse one Member.
     */
    public void addAttribute(String memberName, String attributeName) {
	Member theMember = getMember(memberName);
	if (theMember == null) {
	    theMember = new Member(memberName);
	    addMember(theMember);
	}
	theMember.addAttribute(new Attribute(attributeName));
    }

    /**
     * Eight-space indented name, then each member's description, each followed by a line
     * separator, so the text ends with a separator.
     */
    public String getDescription() {
	final StringBuffer buff = new StringBuffer("        ");
	buff.append(getName());
	buff.append(System.getProperty("line.separator"));
	final Iterator<String> keysIterator = members.keySet().iterator();
	while (keysIterator.hasNext()) {
	    final String nextKey = keysIterator.next();
	    final Member nextMember = members.get(nextKey);
	    buff.append(nextMember.getDescription());
	    buff.append(System.getProperty("line.separator"));
	}
	return buff.toString();
    }

    /**
     * @return the domain
     */
    public Domain getDomain() {
	return domain;
    }

    /**
     * @param domain
     *                the domain to set
     */
    public void setDomain(Domain domain) {
	this.domain = domain;
    }
}
