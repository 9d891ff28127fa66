package com.lenovo.anyshare;

/**
 * The texts and choices a dialog builder collects for its controller.
 */
public class DialogParams {
    public String title;
    public String message;
    public String okText;
    public String cancelText;
    public boolean showCancel = true;
    public boolean cancelable = true;
    /**
     * List dialogs: the rows, their optional second lines and, for check lists, the checked rows.
     */
    public String[] items;
    public String[] subItems;
    public boolean[] checkedItems;
    /**
     * Radio dialogs: the row selected when the dialog opens; -1 for none.
     */
    public int selectedIndex = -1;
}
