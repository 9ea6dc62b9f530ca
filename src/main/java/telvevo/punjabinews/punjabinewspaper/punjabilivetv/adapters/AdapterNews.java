/*
 * Binds a list of News items to RecyclerView rows. Each row is inflated from item_news, and
 * binding fills its title and URL text views from the item at that position. The list is held by
 * reference, and the item count is always its current size.
 */
package telvevo.punjabinews.punjabinewspaper.punjabilivetv.adapters;

import telvevo.punjabinews.punjabinewspaper.punjabilivetv.R;
import telvevo.punjabinews.punjabinewspaper.punjabilivetv.models.News;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterNews extends RecyclerView.Adapter<AdapterNews.MyViewHolder>{
    List<News> newsList;
    Context context;

    public AdapterNews(List<News> newsList, Context context) {
        this.newsList = newsList;
        this.context=context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false for attachToRoot leaves attaching the row to the RecyclerView while still
        // applying the parent's layout params to the inflated view.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.tvTitle.setText(newsList.get(position).getTitle());
        holder.tvUrl.setText(newsList.get(position).getUrl());

    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle,tvUrl;


        public MyViewHolder(View view) {
            super(view);
            // Both text views are looked up once per holder, so each bind only sets text on
            // recycled rows.
            tvTitle=view.findViewById(R.id.tvTitle);
            tvUrl=view.findViewById(R.id.tvUrl);

        }
    }

}
