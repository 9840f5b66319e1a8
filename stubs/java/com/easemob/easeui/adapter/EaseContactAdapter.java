// Stand-in for the old EaseUI 2.x source module (com.easemob.easeui), which no registry serves.
package com.easemob.easeui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.easemob.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts sorted under their initial letter: each row shows the letter (first of its section),
 * the name, and is indexed for EaseSidebar. The row layout names its views "header" and "name".
 */
public class EaseContactAdapter extends ArrayAdapter<EaseUser> implements SectionIndexer {
    private final int resource;
    private final LayoutInflater inflater;
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionStarts = new ArrayList<>();

    public EaseContactAdapter(Context context, int resource, List<EaseUser> objects) {
        super(context, resource, objects);
        this.resource = resource;
        this.inflater = LayoutInflater.from(context);
    }

    private static String headerOf(EaseUser user) {
        return user.getInitialLetter();
    }

    private int viewId(String name) {
        return getContext().getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(resource, parent, false);
        EaseUser user = getItem(position);
        String header = headerOf(user);
        TextView headerView = (TextView) view.findViewById(viewId("header"));
        if (headerView != null) {
            boolean first = position == 0 || !header.equals(headerOf(getItem(position - 1)));
            headerView.setText(header);
            headerView.setVisibility(first ? View.VISIBLE : View.GONE);
        }
        // Only the nick is shown in the "name" view and no avatar is loaded, whereas EaseUI's
        // adapter also puts the user's avatar in the row.
        TextView nameView = (TextView) view.findViewById(viewId("name"));
        if (nameView != null) {
            nameView.setText(user.getNick());
        }
        return view;
    }

    @Override
    public Object[] getSections() {
        sections.clear();
        sectionStarts.clear();
        for (int i = 0; i < getCount(); i++) {
            String header = headerOf(getItem(i));
            if (sections.isEmpty() || !sections.get(sections.size() - 1).equals(header)) {
                sections.add(header);
                sectionStarts.add(i);
            }
        }
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        return section < sectionStarts.size() ? sectionStarts.get(section) : 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        for (int i = sectionStarts.size() - 1; i >= 0; i--) {
            if (sectionStarts.get(i) <= position) {
                return i;
            }
        }
        return 0;
    }
}
