/*
 * Groups a title and description with an optional list of PopupScenesTask entries. Equality and
 * hash combine title, desc and the list, and the list compares element by element through
 * PopupScenesTask.equals, so task state is ignored.
 */
package app.popup.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PopupScenesTaskData {
    private final String title;
    private final String desc;
    private final List<PopupScenesTask> taskList;

    public PopupScenesTaskData(String title, String desc, List<PopupScenesTask> taskList) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.title = title;
        this.desc = desc;
        // taskList is not null-checked and may be null. The caller's list is kept by reference, so
        // later changes to it show through getTaskList and alter equality and hash.
        this.taskList = taskList;
    }


    public final List<PopupScenesTask> getTaskList() {
        return this.taskList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PopupScenesTaskData) {
                PopupScenesTaskData popupScenesTaskData = (PopupScenesTaskData) obj;
                if (Intrinsics.areEqual(this.title, popupScenesTaskData.title) && Intrinsics.areEqual(this.desc, popupScenesTaskData.desc) && Intrinsics.areEqual(this.taskList, popupScenesTaskData.taskList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        int taskListHash = 0;
        int titleHash = (title != null ? title.hashCode() : 0) * 31;
        String desc = this.desc;
        // The hash is (h(title)*31 + h(desc))*31 + h(taskList), and a null list adds 0: title hash
        // 1, desc hash 2 and a null list give (31+2)*31 = 1023.
        int withDesc = (titleHash + (desc != null ? desc.hashCode() : 0)) * 31;
        List<PopupScenesTask> taskList = this.taskList;
        if (taskList != null) {
            taskListHash = taskList.hashCode();
        }
        return withDesc + taskListHash;
    }

    @Override
    public String toString() {
        return "PopupScenesTaskData(title=" + this.title + ", desc=" + this.desc + ", taskList=" + this.taskList + ")";
    }
}
