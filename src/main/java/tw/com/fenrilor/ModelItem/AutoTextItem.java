/*
 * Plain holder for one suggestion entry. year defaults to "4" and the company fields default to
 * empty strings.
 */
package tw.com.fenrilor.ModelItem;

public class AutoTextItem {
    public String key, name, id, year = "4", company_number = "", company_address = "";
}
