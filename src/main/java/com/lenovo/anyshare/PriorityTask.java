/*
 * Runnable carrying a MsgPriority and ordered so that larger priority numbers sort first. For
 * example, 5 against 2 gives -1, so a sort or PriorityQueue yields higher priority first.
 */
package com.lenovo.anyshare;

import im.MsgPriority;

abstract class PriorityTask implements Comparable, Runnable {

    public MsgPriority priority;


    @Override
    public int compareTo(Object another) {
        return compareByPriority((PriorityTask) another);
    }

    public PriorityTask(MsgPriority priority) {
        this.priority = priority;
    }
    public int compareByPriority(PriorityTask another) {
        if (priority.priority < another.priority.priority) {
            return 1;
        } else if (priority.priority > another.priority.priority) {
            return -1;
        } else {
            return 0;
        }
    }
}
