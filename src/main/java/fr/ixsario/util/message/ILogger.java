package fr.ixsario.util.message;

/**
 * Logger handed to the selection managers.
 */
public interface ILogger {
}
