/*
 * Binds NewsItem rows into one news_item layout and chooses what each row shows by the item's type
 * field. A type-0 item shows its header and gets no click action. Any other type shows its title
 * and gets an AppLinkClickListener that holds the row's position. getItemViewType returns that
 * same type, so RecyclerView keeps the two kinds of holder in separate pools, even though both
 * inflate the same layout.
 */
package app.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerex.iluncher.iosluncher.luncher.R;

import java.util.ArrayList;

/**
 * The news widget's rows: a type-0 row shows its header, a type-1 row its story's title and opens
 * the story's link when tapped.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {
    public Context context;
    public ArrayList<NewsItem> items;

    public NewsAdapter(Context context, ArrayList<NewsItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Only 0 marks a header, and onBindViewHolder treats any other value, not just 1, as a
        // story.
        return items.get(position).type;
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        NewsItem item = items.get(position);
        holder.iconView.setImageDrawable(item.icon);
        if (item.type == 0) {
            holder.headlineView.setText(item.header);
            // Removing the listener means a tap on a header row does nothing.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.headlineView.setText(item.title);
            // The listener keeps the bind-time position, so rows must be rebound whenever items
            // shifts, or a tap opens the wrong story.
            holder.itemView.setOnClickListener(new AppLinkClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NewsHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView headlineView;

        public NewsHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.news_icon);
            headlineView = itemView.findViewById(R.id.news_text);
        }
    }
}
