package tw.com.fenrilor;

/**
 * The map screen a booking address row opens.
 */
public class GoogleMap_gps extends GoogleMap_base {
}
