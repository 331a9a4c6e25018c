/*
 * Gives every model class one mutable name, set at construction and changeable later;
 * EntitiesComparator orders entities by it, so it must be non-null when sorting.
 */
package fr.ixsario.tango.util.entity.data;

import java.io.Serializable;

/**
 * Base of every Tango entity: a name that can be serialized.
 */
public abstract class Entity implements Serializable {
    private static final long serialVersionUID = -2285512487353706640L;

    private String            name;

    public Entity(String name) {
	this.name = name;
    }

    public String getName() {
	return name;
    }

    public void setName(String name) {
	this.name = name;
    }
}
