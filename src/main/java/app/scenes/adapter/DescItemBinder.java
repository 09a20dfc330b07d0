/*
 * Binds PopupScenesDesc items to description rows for a multitype RecyclerView adapter, writing
 * each item's description text into the row's single text view.
 */
package app.scenes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.popup.model.PopupScenesDesc;

import com.drakeet.multitype.ItemViewBinder;
import com.tz.gg.newsfeed.R;

public final class DescItemBinder extends ItemViewBinder<PopupScenesDesc, DescItemBinder.DescViewHolder> {

    @Override
    public  void onBindViewHolder(DescViewHolder holder, PopupScenesDesc item) {
        holder.getNameView().setText(item.getDesc());
    }

    @Override
    public DescViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while passing
        // parent still lets the layout's own params apply.
        View view = inflater.inflate(R.layout.news_item_scenes_desc, parent, false);
        return new DescViewHolder(view);
    }

    public final class DescViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;

        public final TextView getNameView() {
            return this.nameView;
        }

        /**
         * The text view is found once per holder, so each bind only sets text. A missing id leaves
         * the field null and fails only at bind time.
         */
        public DescViewHolder( View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.func_name_tv);
            nameView = (TextView)view;
        }
    }
}
