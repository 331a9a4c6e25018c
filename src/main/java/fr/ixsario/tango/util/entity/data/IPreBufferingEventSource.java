/*
 * Publisher side of the progress callbacks: manages listeners and broadcasts step and completion
 * events to them.
 */
package fr.ixsario.tango.util.entity.data;

public interface IPreBufferingEventSource {
    public void register(IPreBufferingEventListener listener);

    public void unregister(IPreBufferingEventListener listener);

    public void notifyAllDone();

    public void notifyStepDone(int percentage, int delaiAvantProchainCheck);

}
