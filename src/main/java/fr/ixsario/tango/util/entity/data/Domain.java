/*
 * Names one Tango domain and carries no state beyond the name kept by Entity.
 */
package fr.ixsario.tango.util.entity.data;

/**
 * A Tango domain, the first part of a device name.
 */
public class Domain extends Entity {
    private static final long serialVersionUID = 4160522457215787466L;

    public Domain(String name) {
	super(name);
    }
}
