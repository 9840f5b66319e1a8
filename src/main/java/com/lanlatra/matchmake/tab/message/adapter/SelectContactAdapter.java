/*
 * Shows friends in rows built from a layout the caller chooses, each row with a name and an
 * optional check box, and records which friends are ticked. A tick adds the friend's id to pl and
 * the friend to people, an untick removes both, and each change reports the new number of ids to
 * the listener. Check box visibility comes from a static flag that isShow sets for every instance.
 */
package com.lanlatra.matchmake.tab.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lanlatra.matchmake.item.FriendInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends with a check box each, for picking who gets a mass message. The check boxes show only
 * while selection is on (isShow); the picked friends are in people, their ids in pl.
 */
public class SelectContactAdapter extends ArrayAdapter<FriendInfo> {

    public interface OnSelectedItemChanged {
        void selectedItemChange(int count);
    }

    /**
     * Static, so switching it for one list switches it for all of them; rows already drawn change
     * only when they are redrawn.
     */
    private static boolean showCheckBox;

    /** The picked friends. */
    public List<FriendInfo> people = new ArrayList<>();
    /** The ids of the picked friends. */
    public List<String> pl = new ArrayList<>();

    private final int resource;
    private final String type;
    private final OnSelectedItemChanged onSelectedItemChanged;

    public SelectContactAdapter(Context context, int resource, List<FriendInfo> objects, String type,
                                OnSelectedItemChanged onSelectedItemChanged) {
        super(context, resource, objects);
        this.resource = resource;
        this.type = type;
        this.onSelectedItemChanged = onSelectedItemChanged;
    }

    /** Turns the check boxes on or off for every list. */
    public static void isShow(boolean show) {
        showCheckBox = show;
    }

    /**
     * Looks views up by resource name at run time, so the layout passed in only needs views whose
     * ids are named name and checkbox; the null checks below allow either one to be absent.
     */
    private int viewId(String name) {
        return getContext().getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        final FriendInfo friend = getItem(position);
        TextView name = (TextView) view.findViewById(viewId("name"));
        if (name != null) {
            name.setText(friend.getPetName());
        }
        CheckBox checkBox = (CheckBox) view.findViewById(viewId("checkbox"));
        if (checkBox != null) {
            checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
            // Cleared first because a recycled row still holds the previous friend's listener, and
            // setChecked would otherwise fire it and tick or untick the wrong friend.
            checkBox.setOnCheckedChangeListener(null);
            // The tick is read from pl, not from the view, so a friend scrolled out of sight and
            // back keeps its tick.
            checkBox.setChecked(pl.contains(friend.getId()));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The contains check stops a friend from being added twice if the box is set
                    // to checked again.
                    if (isChecked && !pl.contains(friend.getId())) {
                        pl.add(friend.getId());
                        people.add(friend);
                    } else if (!isChecked) {
                        pl.remove(friend.getId());
                        people.remove(friend);
                    }
                    if (onSelectedItemChanged != null) {
                        onSelectedItemChanged.selectedItemChange(pl.size());
                    }
                }
            });
        }
        return view;
    }
}
