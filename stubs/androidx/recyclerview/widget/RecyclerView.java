// Stand-in: built on ListView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager lm) {
        setStackFromBottom(lm.stackFromEnd == 1);
    }

    public void setAdapter(final Adapter a) {
        a.bridge = new BaseAdapter() {
            @Override
            public int getCount() {
                return a.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = convertView == null ? null : (ViewHolder) convertView.getTag();
                if (holder == null) {
                    // viewType is always 0, whereas RecyclerView passes getItemViewType(position).
                    holder = a.onCreateViewHolder(parent, 0);
                    holder.itemView.setTag(holder);
                }
                a.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };
        setAdapter(a.bridge);
    }

    public void scrollToPosition(int position) {
        setSelection(position);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        BaseAdapter bridge;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            if (bridge != null) {
                bridge.notifyDataSetChanged();
            }
        }

        public void notifyItemInserted(int position) {
            // Rebinds every row, whereas RecyclerView's version reports only an insert at that
            // position.
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
