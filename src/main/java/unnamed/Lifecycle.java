/*
 * Declares start, stop and release callbacks for implementers.
 */
package unnamed;

public interface Lifecycle { 
    public void onStart();

    public void onStop();

    public void onRelease();
}
