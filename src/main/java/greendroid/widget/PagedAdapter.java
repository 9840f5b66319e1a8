package greendroid.widget;

import android.widget.BaseAdapter;

/**
 * Supplies the pages of a PagedView: one view per position, as a list adapter does.
 */
public abstract class PagedAdapter extends BaseAdapter {
}
