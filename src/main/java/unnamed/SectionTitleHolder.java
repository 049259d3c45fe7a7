package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.fenrilor.ModelItem.ContactListItem;

/**
 * Chat row of view type 23: a section title carrying the message's content.
 */
public class SectionTitleHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public SectionTitleHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.id_title);
    }

    public void bind(ContactListItem item) {
        title.setText(item.content);
    }
}
