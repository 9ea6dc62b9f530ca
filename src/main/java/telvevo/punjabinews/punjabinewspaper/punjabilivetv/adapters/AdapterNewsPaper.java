/*
 * Binds a list of NewsPaper items to RecyclerView rows built from item_newspaper, showing each
 * paper's name and a "new" marker. The holder finds the name and marker views once.
 * onBindViewHolder sets the name and decides the marker's visibility from getIs_new. The list is
 * held by reference, and its size is the row count.
 */
package telvevo.punjabinews.punjabinewspaper.punjabilivetv.adapters;

import telvevo.punjabinews.punjabinewspaper.punjabilivetv.R;
import telvevo.punjabinews.punjabinewspaper.punjabilivetv.models.NewsPaper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterNewsPaper extends RecyclerView.Adapter<AdapterNewsPaper.MyViewHolder>{
    List<NewsPaper> newsPaperList;
    Context context;

    public AdapterNewsPaper(List<NewsPaper> newsPaperList, Context context) {
        this.newsPaperList = newsPaperList;
        this.context=context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_newspaper, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Despite its id, the view shows the paper's name as text, not an image.
        String name=newsPaperList.get(position).getName();
        Log.d("name",""+name);

       holder.tvNewsPaper.setText(name);

           // The marker is shown only when is_new equals "Y" ignoring case, so "y" also counts;
           // null or any other value hides it. Every branch sets visibility explicitly because a
           // recycled row would otherwise keep the marker state of the item it showed before.
           if (newsPaperList.get(position).getIs_new() == null) {
               holder.imgIsNew.setVisibility(View.GONE);
           }
           else {
               if (newsPaperList.get(position).getIs_new().equalsIgnoreCase("Y"))
                   holder.imgIsNew.setVisibility(View.VISIBLE);
               else
                   holder.imgIsNew.setVisibility(View.GONE);
           }
    }

    @Override
    public int getItemCount() {
        return newsPaperList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNewsPaper;
        public ImageView imgIsNew;

        public MyViewHolder(View view) {
            super(view);
          // The view with id imgNewsPaper is assigned to a TextView field, so item_newspaper must
          // declare that id on a TextView or the assignment fails with a ClassCastException when
          // the holder is built.
          tvNewsPaper=view.findViewById(R.id.imgNewsPaper);
            imgIsNew=view.findViewById(R.id.imgIsNew);
        }
    }

}
