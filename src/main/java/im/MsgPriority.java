/*
 * Ranks messages as High, Mid or Low with weights 10, 5 and 1.
 */
package im;

public enum  MsgPriority {
    High(10),
    Mid(5),
    Low(1);

    public int priority;
    MsgPriority(int prio){
        priority = prio;
    }

    public int getPriority() {
        return priority;
    }
}
