/*
 * Binds PopupScenesTask items to task rows for a multitype RecyclerView adapter, showing the task
 * name and an indicator chosen by state: a progress bar for state 2, a state icon for state 3, and
 * neither otherwise. The holder resolves its three views once at creation, so each bind only sets
 * text and visibility.
 */
package app.scenes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.popup.model.PopupScenesTask;

import com.drakeet.multitype.ItemViewBinder;
import com.tz.gg.newsfeed.R;

public final class TaskItemBinder extends ItemViewBinder<PopupScenesTask, TaskItemBinder.TaskViewHolder> {


    @Override
    public void onBindViewHolder(TaskViewHolder holder, PopupScenesTask item) {
        holder.getNameView().setText(item.getName());
        // Every branch sets both views because holders are recycled. For example, a row that last
        // showed state 2 and is rebound to a state-1 task would keep a visible progress bar if the
        // default case skipped it.
        switch (item.getState()) {
            case 2:
                holder.getStateIcon().setVisibility(View.GONE);
                holder.getProgressBar().setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.getStateIcon().setVisibility(View.VISIBLE);
                holder.getProgressBar().setVisibility(View.GONE);
                break;
            default:
                holder.getStateIcon().setVisibility(View.GONE);
                holder.getProgressBar().setVisibility(View.GONE);
                break;
        }
    }

    public final class TaskViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final ImageView stateIcon;
        private final ProgressBar progressBar;

        public final TextView getNameView() {
            return this.nameView;
        }

        public final ImageView getStateIcon() {
            return this.stateIcon;
        }

        public final ProgressBar getProgressBar() {
            return this.progressBar;
        }

        /**
         * Views are found by id once here. A missing id yields null, which fails only when the row
         * is bound.
         */
        public TaskViewHolder( View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.task_name_tv);
            nameView = (TextView)view;
            view = itemView.findViewById(R.id.task_state_iv);
            stateIcon = (ImageView)view;
            view = itemView.findViewById(R.id.task_state_pb);
            progressBar = (ProgressBar)view;
        }
    }

    @Override
    public TaskViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.news_item_scenes_task, parent, false);
        return new TaskViewHolder(view);
    }
}
