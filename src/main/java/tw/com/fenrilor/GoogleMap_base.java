/*
 * Base activity that, on creation, calls AppUtils2.collectGarbage and then putStringPref with
 * eventCategory, eventAction and "no"; a subclass can reassign the two fields to record under
 * other keys.
 */
package tw.com.fenrilor;

import android.os.Bundle;

import tw.com.fenrilor.ModelItem.JobResumeData;

import unnamed.AppUtils2;

public class GoogleMap_base extends PublicActivity {
   public String eventCategory = "GoogleMap_new";
   public String eventAction = "resumeEdit";

   public GoogleMap_base() {
      new JobResumeData();
   }

   public void logEvent() {
      putStringPref(eventCategory, eventAction, "no");
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AppUtils2.collectGarbage();
      logEvent();
   }

   @Override
   public void onResume() {
      super.onResume();
   }
}
