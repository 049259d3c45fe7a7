// Stands in for the Play-services callback interface that FusedLocationCallbackProxy implements; no file or served library holds it.
package unnamed;

public interface ProxyInterface {
}
