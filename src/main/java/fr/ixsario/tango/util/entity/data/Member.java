/*
 * One named member holding its attributes keyed by attribute name, plus a back-reference to its
 * family. addAttribute sets each attribute's member back-reference before storing it. The text
 * renderings are one indentation level deeper than Family's and delegate each line to Attribute.
 */
package fr.ixsario.tango.util.entity.data;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class Member extends Entity {
    private static final long      serialVersionUID = 3638883539715474064L;

    private Hashtable<String, Attribute> attributes;

    private Family                 family;

    public Member(final String name) {
	super(name);
	attributes = new Hashtable<String, Attribute>();
    }

    /**
     * A later attribute with the same name replaces the earlier one. A null attribute fails before
     * anything is stored, and a null attribute name is rejected by Hashtable.
     */
    public void addAttribute(final Attribute attributeToAdd) {
	attributeToAdd.setMember(this);
	attributes.put(attributeToAdd.getName(), attributeToAdd);

    }

    public Map<String, Attribute> getAttributes() {
	return attributes;
    }

    public Attribute getAttribute(String attrName) {
	return attributes.get(attrName);
    }

    /**
     * Eight-space indent for the name, then one line per attribute in Hashtable order.
     */
    public String toString() {
	final StringBuffer buffer = new StringBuffer("        ");
	buffer.append(getName());
	if (attributes == null)
	    return buffer.toString();
	Iterator<Attribute> enumeration = attributes.values().iterator();
	while (enumeration.hasNext()) {
	    buffer.append(System.getProperty("line.separator"));
	    final Attribute nextAttribute = enumeration.next();
	    buffer.append(nextAttribute.toString());
	}
	return buffer.toString();
    }

    /**
     * Unknown names are a no-op; a null name throws, as Hashtable does.
     */
    public void removeAttribute(String attrToRemove) {
	attributes.remove(attrToRemove);
    }

    /**
     * Twelve-space indented name, then each attribute's description followed by a line separator.
     */
    public String getDescription() {
	final StringBuffer buff = new StringBuffer();
	buff.append("            " + getName());
	buff.append(System.getProperty("line.separator"));
	final Iterator<String> keysIterator = attributes.keySet().iterator();
	while (keysIterator.hasNext()) {
	    final String nextKey = keysIterator.next();
	    final Attribute nextAttribute = attributes.get(nextKey);
	    buff.append(nextAttribute.getDescription());
	    buff.append(System.getProperty("line.separator"));
	}
	return buff.toString();
    }

    public Family getFamily() {
	return family;
    }

    public void setFamily(Family family) {
	this.family = family;
    }

}
