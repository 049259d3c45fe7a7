/*
 * View holder that looks up the name, age and photo views once in its constructor and refills them
 * from a contact item on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.fenrilor.ModelItem.ContactListItem;
import tw.com.fenrilor.PublicActivity;

/**
 * Chat row of view type 22: the card of the other side's profile (name, age, photo).
 */
public class ProfileCardHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public TextView age;
    public ImageView photo;

    public ProfileCardHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.id_name);
        age = itemView.findViewById(R.id.id_age);
        photo = itemView.findViewById(R.id.id_resume_photo);
    }

    public void bind(ContactListItem item, int position, PublicActivity activity) {
        name.setText(item.resume_name);
        // The age is shown with the 歲 suffix, so 25 becomes "25歲".
        age.setText(item.resume_age + "歲");
        // The photo load is skipped while the activity is finishing, so no image request starts
        // for a closing screen.
        if (!activity.isFinishing()) {
            ImageLoader2.with(activity).load(item.photo).into(photo);
        }
    }
}
