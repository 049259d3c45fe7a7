// Stands in for the Play-services clock interface that ElapsedRealtimeClock implements; no file or served library holds it.
package unnamed;

public interface Clock {
    long elapsedRealtime();
}
