package unnamed;

import android.os.Bundle;

import tw.com.fenrilor.ProFileNew;

/**
 * The work-experience editor a resume form opens under request code 40, with the entry's index in
 * "pos" (-1 for a new entry): the resume page in its sub-page mode, which hands the entry back to
 * the form with result 40, as a new entry or as the entry at that index. The form sends only the
 * index, so an entry to edit is entered anew.
 */
public class ProfileWorkExpActivity extends ProFileNew {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int pos = getIntent().getIntExtra("pos", -1);
        getIntent().putExtra("is_sub_page", true).putExtra("field_name", "work_exp")
                .putExtra("edit_type", pos < 0 ? "new" : "edit").putExtra("work_exp_pos", String.valueOf(pos));
        super.onCreate(savedInstanceState);
    }
}
