/*
 * Binds PopupScenesTitle items to title rows for a multitype RecyclerView adapter, putting each
 * item's title into the row's text view.
 */
package app.scenes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.popup.model.PopupScenesTitle;

import com.drakeet.multitype.ItemViewBinder;
import com.tz.gg.newsfeed.R;

public final class TitleItemBinder extends ItemViewBinder<PopupScenesTitle, TitleItemBinder.TitleViewHolder> {

    @Override
    public void onBindViewHolder(TitleViewHolder holder, PopupScenesTitle item) {
        holder.getNameView().setText(item.getTitle());
    }

    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;

        public final TextView getNameView() {
            return this.nameView;
        }

        /**
         * Reads the same view id as the description row, so both layouts must define a TextView
         * under that id.
         */
        public TitleViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.func_name_tv);
            nameView = (TextView)view;
        }
    }

    @Override
    public TitleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates without attaching, because the RecyclerView adds the row to its parent itself.
        View view = inflater.inflate(R.layout.news_item_scenes_title, parent, false);
        return new TitleViewHolder(view);
    }
}
