/*
 * Carries the ArrayList<SearchMenuItem> generic type so Gson can parse menu JSON into that list.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import tw.com.fenrilor.ModelItem.SearchMenuItem

class SearchMenuItemListToken : TypeToken<ArrayList<SearchMenuItem>>()
