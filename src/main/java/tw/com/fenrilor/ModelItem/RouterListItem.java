/*
 * Stores one route step's road, time and coordinates as strings. The constructor overwrites every
 * "" default, so null arguments leave null fields.
 */
package tw.com.fenrilor.ModelItem;

public class RouterListItem {
    public String road = "";
    public String time = "";
    public String lat = "";
    public String lng = "";

    public RouterListItem(String road, String time, String lat, String lng) {
        this.road = road;
        this.time = time;
        this.lat = lat;
        this.lng = lng;
    }
}
