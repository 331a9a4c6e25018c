/*
 * Wraps a Tango failure in a checked exception whose message joins message, reason and
 * description; the severity and origin arguments are accepted but not kept.
 */
package fr.ixsario.tango.util.entity.exception;

import fr.esrf.Tango.DevFailed;
import fr.esrf.Tango.ErrSeverity;

/**
 * Thrown when Tango entities cannot be loaded; the cause is the Tango failure.
 */
public class EntityException extends Exception {
    private static final long serialVersionUID = 7521083936043290548L;

    public EntityException(String message, String reason, ErrSeverity severity, String description, String origin,
	    DevFailed devFailed) {
	super(message + reason + " - " + description, devFailed);
    }
}
