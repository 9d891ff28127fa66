package com.talnero.live.launch.apptask;

import android.app.Application;

import com.lenovo.anyshare.Finishable;
import com.lenovo.anyshare.RouterInitializer;
import com.talnero.taskdispatcher.task.impl.MainThreadTask;

import java.util.ArrayList;
import java.util.List;

public class InitRouterTask extends MainThreadTask {
    @Override
    public boolean onlyInMainProcess() {
        return false;
    }

    /**
     * Router init runs only after InitLotusTask has finished, in every process.
     */
    @Override
    public List<Class<? extends Finishable>> dependsOn() {
        List<Class<? extends Finishable>> dependsOf = new ArrayList<>();
        dependsOf.add(InitLotusTask.class);
        return dependsOf;
    }

    @Override
    public void run() {
        // The cast requires this task's context to be the Application.
        RouterInitializer.init((Application) context);
    }
}
