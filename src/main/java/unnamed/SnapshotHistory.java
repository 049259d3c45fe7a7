/*
 * Tracks a current RequestSnapshot, a previous snapshot and a growing list of recorded entries.
 * Both construction and reset keep current by reference and make previous an independent clone of
 * it; addEntry appends to the list, and reset also clears it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SnapshotHistory {
   public RequestSnapshot current;
   public RequestSnapshot previous;
   public final List<RequestSnapshot> entries;

   public SnapshotHistory() {
      // Placeholder snapshots with an empty type, time 0 and null extras until reset supplies a
      // real one.
      this.current = new RequestSnapshot("", 0L, null);
      this.previous = new RequestSnapshot("", 0L, null);
      this.entries = new ArrayList<>();
   }

   public final void reset(RequestSnapshot initialCurrent) {
      this.current = initialCurrent;
      this.previous = initialCurrent.clone();
      this.entries.clear();
   }

   @Override
   public final Object clone() {
      // The copy's previous is a clone of the current, made by the constructor, not a copy of this
      // object's previous; entries are cloned one by one, so the copy holds no snapshot object of
      // this one.
      SnapshotHistory copy = new SnapshotHistory(this.current.clone());
      for (RequestSnapshot entry : this.entries) {
         copy.entries.add(entry.clone());
      }
      return copy;
   }

   public final void addEntry(String type, long time, Map<String, Object> extras) {
      this.entries.add(new RequestSnapshot(type, time, extras));
   }

   public SnapshotHistory(RequestSnapshot initialCurrent) {
      this.current = initialCurrent;
      this.previous = initialCurrent.clone();
      this.entries = new ArrayList<>();
   }

   public final RequestSnapshot getCurrent() {
      return this.current;
   }

   public final RequestSnapshot getPrevious() {
      return this.previous;
   }

   public final void setPrevious(RequestSnapshot previous) {
      this.previous = previous;
   }

   /**
    * Returns the live list, so changes made by the caller affect this history.
    */
   public final List<RequestSnapshot> getEntries() {
      return this.entries;
   }
}
