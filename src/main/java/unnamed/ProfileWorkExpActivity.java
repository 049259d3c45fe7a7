package unnamed;

import tw.com.fenrilor.PublicActivity;

/**
 * The work-experience editor a resume form opens under request code 40, with the entry's index in
 * "pos" (-1 for a new entry).
 */
public class ProfileWorkExpActivity extends PublicActivity {
}
