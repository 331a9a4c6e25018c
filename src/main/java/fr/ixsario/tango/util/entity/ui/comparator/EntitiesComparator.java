/*
 * Compares entity names ignoring case, so "DataBase" sorts before "TangoTest"; a null name throws
 * NullPointerException.
 */
package fr.ixsario.tango.util.entity.ui.comparator;

import fr.ixsario.tango.util.entity.data.Entity;

import java.util.Comparator;

/**
 * Orders entities by name, ignoring case.
 */
public class EntitiesComparator implements Comparator<Entity> {

    public int compare(Entity entity1, Entity entity2) {
	return entity1.getName().compareToIgnoreCase(entity2.getName());
    }
}
