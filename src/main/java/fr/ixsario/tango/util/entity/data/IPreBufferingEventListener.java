/*
 * Callback contract for progress reports: intermediate percentage steps, then one completion
 * signal.
 */
package fr.ixsario.tango.util.entity.data;

public interface IPreBufferingEventListener {
    public void stepDone(int percentage, int delaiAvantProchainCheck);

    public void allDone();

    public String getName();
}
