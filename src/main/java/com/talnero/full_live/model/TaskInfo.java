/*
 * Holds a page of task groups, each with its own task list, and works out what to display from
 * them. allTaskNum counts the tasks across groups, and getTaskByGroup picks one group's list to
 * show based on which groups have all their tasks completed. A task counts as completed when its
 * completionIndex is non-zero. Each task formats its own progress text and label from its type,
 * count and condition.
 */
package com.talnero.full_live.model;

import android.content.Context;

import com.star.live.R;

import java.util.ArrayList;
import java.util.List;

public class TaskInfo {
    public List<ItemsDTO> items;
    public Boolean hasNext;

    /**
     * Sums list sizes, skipping null groups and null or empty lists; e.g. groups holding 3 tasks,
     * no list and 2 tasks give 5. items itself must be non-null.
     */
    public int allTaskNum() {
        int all = 0;
        for (ItemsDTO item : items) {
            if (item == null) {
                continue;
            }
            List<ItemsDTO.TaskListDTO> taskList = item.taskList;
            if (taskList == null || taskList.size() == 0) {
                continue;
            }
            all += taskList.size();
        }
        return all;
    }

    /**
     * Returns null when no group has tasks or every kept group is finished, otherwise one group's
     * task list. Positions below index the filtered list, not items.
     */
    public List<ItemsDTO.TaskListDTO> getTaskByGroup() {
        List<ItemsDTO> tasks = new ArrayList<>();
        List<ItemsDTO.TaskListDTO> showTasks = null;
        for (ItemsDTO item : items) {
            //过滤无任务的分组
            if (item != null && item.taskList != null && item.taskList.size() != 0) {
                tasks.add(item);
            }
        }
        if (tasks.size() == 0) {
            // showTasks is still null here.
            return showTasks;
        }
        //显示任务逻辑
        int size = tasks.size();
        int lastFinishGroupPos = -1;
        int firstFinishGroupPos = -1;
        // finished[i] is true only when every task in group i has a non-zero completionIndex.
        boolean[] finished = new boolean[size];
        for (int i = 0; i < size; i++) {
            ItemsDTO itemsDTO = tasks.get(i);
            boolean allFinished = true;
            for (ItemsDTO.TaskListDTO dto : itemsDTO.taskList) {
                if (dto.completionIndex == 0) {
                    allFinished = false;
                    break;
                }
            }
            finished[i] = allFinished;
            if (allFinished && firstFinishGroupPos == -1) {
                //record first group pos that has finished all tasks
                firstFinishGroupPos = i;
            }
            if (allFinished) {
                //record last group pos that has finished all tasks
                lastFinishGroupPos = i;
            }
        }
        int showPos;
        // Shows the group right after the last finished one, wrapping to the start. If that lands
        // on a finished group, the next unfinished one is used. Example: with size 4 and groups 0 and
        // 3 finished, position 0 is finished, so group 1 is shown.
        if (lastFinishGroupPos != firstFinishGroupPos) {//at least two groups finished
            showPos = (lastFinishGroupPos + 1) % size;
            // Steps forward past finished groups until it finds an unfinished one or comes back to
            // lastFinishGroupPos.
            while (showPos != lastFinishGroupPos && finished[showPos]) {
                showPos++;
            }
            //all tasks has finished
            if (showPos == lastFinishGroupPos) {
                showPos = -1;
            }
        } else {//at most one group finished
            // With nothing finished, firstFinishGroupPos is -1 so group 0 is shown; with size 4
            // and only group 2 finished, group 3 is shown; with size 1 and that group finished,
            // (0+1)%1 = 0 equals the finished position, giving -1.
            showPos = (firstFinishGroupPos + 1) % size;
            //all tasks has finished
            if (showPos == firstFinishGroupPos) {
                showPos = -1;
            }
        }
        if (showPos != -1) {
            showTasks = tasks.get(showPos).taskList;
        }
        return showTasks;
    }

    public static class ItemsDTO {

        public Integer id;
        public String name;
        public String des;
        public Integer sort;
        public boolean groupCompleted = true;
        public List<TaskInfo.ItemsDTO.TaskListDTO> taskList;
        public Integer status;

        public Integer rewards;
        public String taskIds;

        public static class TaskListDTO {

            public Long createTime;
            public Integer id;
            public String name;
            public String hiddenAgency;
            public String completionCondition;
            public Integer type;
            /**
             * 0 means the task is not done; getTaskByGroup tests only this value.
             */
            public Integer completionIndex;
            public Integer status;
            public Long updateTime;
            public Integer cycle;
            public Integer completionCount;

            /**
             * Returns a two-element array: progress text first, task label second.
             */
            public String[] getProgressStringAndTaskName(Context context) {
                String taskProgress = "", taskName = "";
                switch (type) {
                    case 1:
                        // Counting types show completionCount/completionCondition followed by a
                        // unit string, e.g. 3 and "10" give "3/10" plus the users string.
                        taskProgress = completionCount + "/" + completionCondition + context.getResources().getString(R.string.users);
                        taskName = context.getResources().getString(R.string.comment);
                        break;
                    case 8:
                        taskProgress = completionCount + "/" + completionCondition + context.getResources().getString(R.string.streamers);
                        taskName = context.getResources().getString(R.string.pk_name);
                        break;
                    case 2:
                        // Treats both values as milliseconds and turns them into whole minutes by
                        // integer division, e.g. 125000 and "1800000" give "2/30" plus the min
                        // string.
                        taskProgress = completionCount / 1000 / 60 + "/" + Long.parseLong(completionCondition) / 1000 / 60 + context.getResources().getString(R.string.min);
                        taskName = context.getResources().getString(R.string.live_time);
                        break;
                    case 7:
                        taskProgress = completionCount + "/" + completionCondition + context.getResources().getString(R.string.gold);
                        taskName = context.getResources().getString(R.string.gold_received);
                        break;
                    case 6:
                        taskProgress = completionCount + "/" + completionCondition + context.getResources().getString(R.string.users);
                        taskName = context.getResources().getString(R.string.gift_send);
                        break;
                    case 5:
                        taskProgress = completionCount + "/" + completionCondition + context.getResources().getString(R.string.users);
                        taskName = context.getResources().getString(R.string.guest_live);
                        break;
                    case 4:
                        taskProgress = completionCount + "/" + completionCondition + context.getResources().getString(R.string.users);
                        taskName = context.getResources().getString(R.string.like);
                        break;
                    case 3:
                        taskProgress = completionCount + "/" + completionCondition + context.getResources().getString(R.string.users);
                        taskName = context.getResources().getString(R.string.follower);
                        break;
                    default:
                        // Any unlisted type shows the version_to_low string with an empty label.
                        taskProgress = context.getResources().getString(R.string.version_to_low);
                        taskName = "";
                        break;
                }
                return new String[]{taskProgress, taskName};
            }
        }
    }
}
